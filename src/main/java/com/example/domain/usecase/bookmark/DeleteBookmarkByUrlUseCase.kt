/*
 * Removes the bookmark for one URL by delegating to deleteByUrl and returning its Resource.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource

class DeleteBookmarkByUrlUseCase(
    private val repository: BookmarkRepository
) {
    suspend operator fun invoke(url: String): Resource<Unit> {
        return repository.deleteByUrl(url)
    }
}
