/*
 * Looks up a bookmark by URL through the repository. The Resource holds a nullable Bookmark, so
 * callers must handle a null value.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.entities.tab.Bookmark
import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource

class GetBookmarkByUrlUseCase(
    private val repository: BookmarkRepository
) {
    suspend operator fun invoke(url: String): Resource<Bookmark?> {
        return repository.getBookmarkByUrl(url)
    }
}
