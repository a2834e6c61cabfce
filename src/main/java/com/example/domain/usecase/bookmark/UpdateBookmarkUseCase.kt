/*
 * Forwards a whole bookmark to updateBookmark and returns its Resource; unlike
 * AddOrUpdateBookmarkUseCase, it calls the update method, not addOrTouchBookmark.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.entities.tab.Bookmark
import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource

class UpdateBookmarkUseCase(
    private val repository: BookmarkRepository
) {
    suspend operator fun invoke(bookmark: Bookmark): Resource<Unit> {
        return repository.updateBookmark(bookmark)
    }
}
