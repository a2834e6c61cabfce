/*
 * Declares Room queries over the open-tab table: inserting or replacing tabs, a live count and a
 * live list as Flows, access-time updates, and deletes by entity, by id or of all rows.
 */
package com.example.data.local.dao.tab

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.data.model.local.tab.CurrentTabEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CurrentTabDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTab(tab: CurrentTabEntity): Long

    @Update
    suspend fun updateTab(tab: CurrentTabEntity)

    @Query("SELECT * FROM tbl_current_tabs WHERE id = :id LIMIT 1")
    suspend fun getTabById(id: Long): CurrentTabEntity?

    @Query("SELECT COUNT(*) FROM tbl_current_tabs")
    fun getTabCount(): Flow<Int>

    /**
     * Sorted by creation time, while getMostRecentTab picks by lastAccessed, so the first tab
     * listed need not be the most recent one.
     */
    @Query("SELECT * FROM tbl_current_tabs ORDER BY createdAt DESC")
    fun getAllTabsSortedByCreateAt(): Flow<List<CurrentTabEntity>>

    @Query("UPDATE tbl_current_tabs SET lastAccessed = :time WHERE id = :id")
    suspend fun updateLastAccessed(id: Long, time: Long = System.currentTimeMillis()): Int

    @Delete
    suspend fun deleteTab(tab: CurrentTabEntity)

    @Query("DELETE FROM tbl_current_tabs WHERE id = :id")
    suspend fun deleteTabById(id: Long): Int

    @Query("DELETE FROM tbl_current_tabs")
    suspend fun deleteAllTabs(): Int

    /**
     * Returns null when no tabs exist; among tabs with equal lastAccessed, SQLite decides which
     * one comes back.
     */
    @Query("SELECT * FROM tbl_current_tabs ORDER BY lastAccessed DESC LIMIT 1")
    suspend fun getMostRecentTab(): CurrentTabEntity?

}
