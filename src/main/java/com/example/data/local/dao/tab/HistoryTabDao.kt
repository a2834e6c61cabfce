/*
 * Declares Room queries over the history table, with every list sorted by newest access first.
 * Reads are Flows, and entries can be removed one at a time, by age or all at once.
 */
package com.example.data.local.dao.tab

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.data.model.local.tab.HistoryTabEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryTabDao {
    @Query("SELECT * FROM tbl_history_tabs ORDER BY lastAccessed DESC")
    fun getAllHistory(): Flow<List<HistoryTabEntity>>

    @Query("SELECT * FROM tbl_history_tabs WHERE url = :url LIMIT 1")
    suspend fun getHistoryByUrl(url: String): HistoryTabEntity?
    
    @Query("""
        SELECT * FROM tbl_history_tabs 
        WHERE (title LIKE '%' || :query || '%' OR url LIKE '%' || :query || '%')
        ORDER BY lastAccessed DESC
    """)
    fun searchHistory(query: String): Flow<List<HistoryTabEntity>>

    /**
     * BETWEEN includes both ends, so a day from 0 to 86399999 ms covers a row stamped exactly
     * 86399999.
     */
    @Query("""
        SELECT * FROM tbl_history_tabs 
        WHERE lastAccessed BETWEEN :startOfDay AND :endOfDay 
        ORDER BY lastAccessed DESC
    """)
    fun getHistoryByDate(startOfDay: Long, endOfDay: Long): Flow<List<HistoryTabEntity>>

    /**
     * REPLACE first removes a row that clashes on a unique key; the Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(historyTab: HistoryTabEntity): Long

    @Update
    suspend fun updateHistory(historyTab: HistoryTabEntity)

    @Delete
    suspend fun deleteHistory(historyTab: HistoryTabEntity)

    @Query("DELETE FROM tbl_history_tabs WHERE id = :id")
    suspend fun deleteHistoryById(id: Long): Int

    /**
     * The comparison is strictly less than, so a row stamped exactly at timestamp is kept.
     */
    @Query("DELETE FROM tbl_history_tabs WHERE lastAccessed < :timestamp")
    suspend fun deleteOldHistory(timestamp: Long): Int

    @Query("DELETE FROM tbl_history_tabs")
    suspend fun deleteAllHistory(): Int
}
