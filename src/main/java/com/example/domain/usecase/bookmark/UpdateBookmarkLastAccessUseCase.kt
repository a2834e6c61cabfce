/*
 * Sets the last-accessed time of the bookmark with the given URL by forwarding both arguments to
 * updateLastAccessed.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource

class UpdateBookmarkLastAccessUseCase(
    private val repository: BookmarkRepository
) {
    suspend operator fun invoke(url: String, time: Long): Resource<Unit> {
        return repository.updateLastAccessed(url, time)
    }
}
