/*
 * Declares Room queries over the bookmark table. Listing and search return Flows that emit again
 * when the table changes. addOrTouchBookmark pairs an ignoring insert with a timestamp update, so
 * saving a known url only refreshes lastAccessed.
 */
package com.example.data.local.dao.tab

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.example.data.model.local.tab.BookmarkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {
    @Query("SELECT * FROM tbl_bookmark_tabs ORDER BY createdAt DESC")
    fun getAllBookmarks(): Flow<List<BookmarkEntity>>

    @Query("SELECT * FROM tbl_bookmark_tabs WHERE url = :url LIMIT 1")
    suspend fun getBookmarkByUrl(url: String): BookmarkEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM tbl_bookmark_tabs WHERE url = :url)")
    fun isBookmarkedOnce(url: String): Boolean

    @Query("SELECT * FROM tbl_bookmark_tabs WHERE folderId = :folderId ORDER BY createdAt DESC")
    fun getBookmarksByFolder(folderId: Long): Flow<List<BookmarkEntity>>

    /**
     * SQLite LIKE ignores ASCII case by default, and any % or _ in the query acts as a wildcard;
     * results sort by last access, while the other lists sort by creation.
     */
    @Query("""
        SELECT * FROM tbl_bookmark_tabs 
        WHERE title LIKE '%' || :query || '%' 
        OR url LIKE '%' || :query || '%'
        ORDER BY lastAccessed DESC
    """)
    fun searchBookmarks(query: String): Flow<List<BookmarkEntity>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(bookmark: BookmarkEntity): Long

    @Update
    suspend fun updateBookmark(bookmark: BookmarkEntity)

    // An existing bookmark makes the insert return -1; then only its access time is refreshed.
    @Transaction
    suspend fun addOrTouchBookmark(bookmark: BookmarkEntity) {
        // Both calls share one transaction, so no other write can come between the ignored insert
        // and the refresh.
        val insertedId = insertOrIgnore(bookmark)
        if (insertedId == -1L) {
            updateLastAccessed(bookmark.url)
        }
    }

    /**
     * The default time is read at each call, so addOrTouchBookmark stamps the moment it runs; the
     * Int is the number of rows changed.
     */
    @Query("UPDATE tbl_bookmark_tabs SET lastAccessed = :time WHERE url = :url")
    suspend fun updateLastAccessed(url: String, time: Long = System.currentTimeMillis()): Int

    @Delete
    suspend fun deleteBookmark(bookmark: BookmarkEntity)

    @Delete
    suspend fun deleteList(bookmarks: List<BookmarkEntity>)

    @Query("DELETE FROM tbl_bookmark_tabs WHERE url = :url")
    suspend fun deleteByUrl(url: String): Int

    @Query("DELETE FROM tbl_bookmark_tabs")
    suspend fun deleteAllBookmarks()
}
