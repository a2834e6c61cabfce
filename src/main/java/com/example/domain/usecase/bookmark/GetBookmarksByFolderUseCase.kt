/*
 * Returns the repository's Flow of bookmarks for one folder id unchanged. invoke is not suspend,
 * so it can be called outside a coroutine.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.entities.tab.Bookmark
import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

class GetBookmarksByFolderUseCase(
    private val repository: BookmarkRepository
) {
    operator fun invoke(folderId: Long): Flow<Resource<List<Bookmark>>> {
        return repository.getBookmarksByFolder(folderId)
    }
}
