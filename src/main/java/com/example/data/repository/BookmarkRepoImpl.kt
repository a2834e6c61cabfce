package com.example.data.repository

import com.example.data.base.BaseRepository
import com.example.data.local.dao.tab.BookmarkDao
import com.example.data.mapper.toDomain
import com.example.data.mapper.toEntity
import com.example.domain.entities.tab.Bookmark
import com.example.domain.repository.BookmarkRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BookmarkRepoImpl @Inject constructor(
    private val bookmarkDao: BookmarkDao
) : BaseRepository(), BookmarkRepository {

    /**
     * The first lambda supplies the DAO query and the second maps each emitted entity list to
     * domain Bookmarks; both are handed to BaseRepository rather than run here.
     */
    override fun getAllBookmarks(): Flow<Resource<List<Bookmark>>> =
        safeFlowDbCall(
            { bookmarkDao.getAllBookmarks() },
            { it.toDomain() }
        )

    override fun getBookmarksByFolder(folderId: Long): Flow<Resource<List<Bookmark>>> =
        safeFlowDbCall(
            { bookmarkDao.getBookmarksByFolder(folderId) },
            { it.toDomain() }
        )

    override fun searchBookmarks(query: String): Flow<Resource<List<Bookmark>>> =
        safeFlowDbCall(
            { bookmarkDao.searchBookmarks(query) },
            { it.toDomain() }
        )

    override fun isBookmarked(url: String): Boolean =
        bookmarkDao.isBookmarkedOnce(url)

    override suspend fun getBookmarkByUrl(url: String): Resource<Bookmark?> = safeDbCall {
        // When no row matches the URL, the safe call skips the mapping and the Resource holds
        // null.
        bookmarkDao.getBookmarkByUrl(url)?.toDomain()
    }

    override suspend fun addOrTouchBookmark(bookmark: Bookmark): Resource<Unit> = safeDbCall {
        bookmarkDao.addOrTouchBookmark(bookmark.toEntity())
    }

    override suspend fun updateBookmark(bookmark: Bookmark): Resource<Unit> = safeDbCall {
        bookmarkDao.updateBookmark(bookmark.toEntity())
    }

    override suspend fun updateLastAccessed(url: String, time: Long): Resource<Unit> = safeDbCall {
        bookmarkDao.updateLastAccessed(url, time)
    }

    override suspend fun deleteBookmark(bookmark: Bookmark): Resource<Unit> = safeDbCall {
        bookmarkDao.deleteBookmark(bookmark.toEntity())
    }

    override suspend fun deleteByUrl(url: String): Resource<Unit> = safeDbCall {
        bookmarkDao.deleteByUrl(url)
    }

    override suspend fun deleteList(bookmarks: List<Bookmark>): Resource<Unit> = safeDbCall {
        // All items are converted before the single DAO call, so an empty list still reaches the
        // DAO.
        bookmarkDao.deleteList(bookmarks.map { it.toEntity() })
    }

    override suspend fun deleteAll() {
        bookmarkDao.deleteAllBookmarks()
    }
}
