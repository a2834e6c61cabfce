/*
 * Room access to tbl_download_tasks, keyed by a string id.
 */
package com.example.data.local.dao.video

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.data.model.local.video.DownloadTaskEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadTaskDao {
    /**
     * REPLACE lets a retry or resume store the same task id again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(task: DownloadTaskEntity)

    /**
     * Gives null when no row has the id.
     */
    @Query("SELECT * FROM tbl_download_tasks WHERE id = :id LIMIT 1")
    suspend fun getTask(id: String): DownloadTaskEntity?

    @Query("DELETE FROM tbl_download_tasks WHERE id = :id")
    suspend fun deleteTask(id: String)

    /**
     * Clears every task row.
     */
    @Query("DELETE FROM tbl_download_tasks")
    suspend fun deleteAllTasks()

    /**
     * Room re-emits the id list whenever the table changes.
     */
    @Query("SELECT id FROM tbl_download_tasks")
    fun getAllTaskIdsFlow(): Flow<List<String>>

    /**
     * SQLite compares the title exactly and case-sensitively, and EXISTS yields 0 or 1, read as a
     * Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM tbl_download_tasks WHERE title = :name)")
    suspend fun isNameExists(name: String): Boolean
}
