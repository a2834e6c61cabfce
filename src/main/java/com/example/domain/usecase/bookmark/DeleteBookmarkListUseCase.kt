/*
 * Removes a batch of bookmarks in one call to deleteList and returns a single Resource for the
 * whole list.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.entities.tab.Bookmark
import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource

class DeleteBookmarkListUseCase(
    private val repository: BookmarkRepository
) {
    suspend operator fun invoke(bookmarks: List<Bookmark>): Resource<Unit> {
        return repository.deleteList(bookmarks)
    }
}
