/*
 * Exposes the full bookmark list as the repository's Flow of Resource, passed through without
 * filtering or mapping.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.entities.tab.Bookmark
import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

class GetBookmarksUseCase(
    private val repository: BookmarkRepository
) {
    operator fun invoke(): Flow<Resource<List<Bookmark>>> {
        return repository.getAllBookmarks()
    }
}
