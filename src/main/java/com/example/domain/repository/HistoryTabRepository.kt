/*
 * Declares storage for browsing history entries. Single-entry writes and URL lookups suspend and
 * return a Resource, while the full, searched and date-ranged lists come back as Flows.
 */
package com.example.domain.repository

import com.example.domain.entities.tab.HistoryTab
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for history tab operations
 */
interface HistoryTabRepository {
    suspend fun insertHistory(history: HistoryTab): Resource<Long>
    suspend fun updateHistory(history: HistoryTab): Resource<Unit>
    suspend fun deleteHistory(history: HistoryTab): Resource<Unit>
    suspend fun deleteHistoryById(id: Long): Resource<Unit>
    suspend fun deleteAllHistory(): Resource<Unit>
    suspend fun getHistoryByUrl(url: String): Resource<HistoryTab?>
    fun getAllHistory(): Flow<Resource<List<HistoryTab>>>
    fun searchHistory(query: String): Flow<Resource<List<HistoryTab>>>
    /**
     * Both suspend and returning a Flow, so it must be called from a coroutine even before its
     * Flow is collected.
     */
    suspend fun getHistoryByDate(startDate: Long, endDate: Long): Flow<Resource<List<HistoryTab>>>
    suspend fun deleteOldHistory(timestamp: Long): Resource<Unit>
}
