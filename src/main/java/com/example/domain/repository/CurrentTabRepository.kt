/*
 * Declares storage for open tabs keyed by a Long id. insertTab returns the new id in a Resource,
 * later updates, deletes and lookups take that id or the tab, and the list and count queries are
 * Flows.
 */
package com.example.domain.repository

import com.example.domain.entities.tab.CurrentTab
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for current tab operations
 */
interface CurrentTabRepository {
    suspend fun insertTab(tab: CurrentTab): Resource<Long>
    suspend fun updateTab(tab: CurrentTab): Resource<Unit>
    suspend fun deleteTab(tab: CurrentTab): Resource<Unit>
    suspend fun deleteTabById(id: Long): Resource<Unit>
    suspend fun deleteAllTabs(): Resource<Unit>
    /**
     * The Resource holds a nullable tab, so callers must handle a null value.
     */
    suspend fun getTabById(id: Long): Resource<CurrentTab?>
    suspend fun getMostRecentTab(): Resource<CurrentTab?>
    fun getAllTabsSortedByCreateAt(): Flow<Resource<List<CurrentTab>>>
    fun getTabCount(): Flow<Resource<Int>>
    suspend fun updateLastAccessed(id: Long, time: Long): Resource<Unit>
}
