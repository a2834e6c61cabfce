/*
 * Removes one bookmark object by delegating to deleteBookmark and returns the repository's
 * Resource as is.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.entities.tab.Bookmark
import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource

class DeleteBookmarkUseCase(
    private val repository: BookmarkRepository
) {
    suspend operator fun invoke(bookmark: Bookmark): Resource<Unit> {
        return repository.deleteBookmark(bookmark)
    }
}
