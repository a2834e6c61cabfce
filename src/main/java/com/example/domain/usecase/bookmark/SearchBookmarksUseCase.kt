/*
 * Passes the query string unchanged to searchBookmarks and returns the resulting Flow; any
 * matching rules belong to the repository.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.entities.tab.Bookmark
import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

class SearchBookmarksUseCase(
    private val repository: BookmarkRepository
) {
    operator fun invoke(query: String): Flow<Resource<List<Bookmark>>> {
        return repository.searchBookmarks(query)
    }
}
