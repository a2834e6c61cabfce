/*
 * Passes a bookmark straight to addOrTouchBookmark and returns its Resource unchanged; the use
 * case adds no logic of its own.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.entities.tab.Bookmark
import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource

class AddOrUpdateBookmarkUseCase(
    private val repository: BookmarkRepository
) {
    suspend operator fun invoke(bookmark: Bookmark): Resource<Unit> {
        return repository.addOrTouchBookmark(bookmark)
    }
}
