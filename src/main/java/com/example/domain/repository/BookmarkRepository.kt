/*
 * Declares the bookmark storage contract behind the bookmark use cases. Single writes and lookups
 * suspend and return a Resource, while list queries return a Flow of Resource that callers
 * collect.
 */
package com.example.domain.repository

import com.example.domain.entities.tab.Bookmark
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for bookmark-related operations
 */
interface BookmarkRepository {
    suspend fun addOrTouchBookmark(bookmark: Bookmark): Resource<Unit>
    fun getAllBookmarks(): Flow<Resource<List<Bookmark>>>
    fun searchBookmarks(query: String): Flow<Resource<List<Bookmark>>>
    suspend fun getBookmarkByUrl(url: String): Resource<Bookmark?>
    suspend fun deleteBookmark(bookmark: Bookmark): Resource<Unit>
    suspend fun deleteByUrl(url: String): Resource<Unit>
    /**
     * Returns nothing rather than a Resource, so callers get no result value to check.
     */
    suspend fun deleteAll()
    suspend fun deleteList(bookmarks: List<Bookmark>): Resource<Unit>
    suspend fun updateLastAccessed(url: String, time: Long): Resource<Unit>
    /**
     * Neither suspend nor wrapped in a Resource: it gives a plain Boolean that non-coroutine
     * callers can use.
     */
    fun isBookmarked(url: String): Boolean
    suspend fun updateBookmark(bookmark: Bookmark): Resource<Unit>
    fun getBookmarksByFolder(folderId: Long): Flow<Resource<List<Bookmark>>>
}
