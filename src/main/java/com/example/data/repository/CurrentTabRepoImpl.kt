package com.example.data.repository

import com.example.data.base.BaseRepository
import com.example.data.local.dao.tab.CurrentTabDao
import com.example.data.mapper.toDomain
import com.example.data.mapper.toEntity
import com.example.domain.entities.tab.CurrentTab
import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CurrentTabRepoImpl @Inject constructor(
    private val currentTabDao: CurrentTabDao
) : BaseRepository(), CurrentTabRepository {

    /**
     * The mapper converts each emitted entity list into domain tabs, and the DAO query sets the
     * order.
     */
    override fun getAllTabsSortedByCreateAt(): Flow<Resource<List<CurrentTab>>> =
        safeFlowDbCall({ currentTabDao.getAllTabsSortedByCreateAt() }, mapper = { it.toDomain() })

    /**
     * toInt narrows the DAO's count value to Int before it is wrapped.
     */
    override fun getTabCount(): Flow<Resource<Int>> =
        safeFlowDbCall({ currentTabDao.getTabCount() }, mapper = { it.toInt() })

    override suspend fun getMostRecentTab(): Resource<CurrentTab?> =
        safeDbCall { currentTabDao.getMostRecentTab()?.let { it.toDomain() } }

    override suspend fun getTabById(id: Long): Resource<CurrentTab?> =
        safeDbCall { currentTabDao.getTabById(id)?.let { it.toDomain() } }

    /**
     * The Long the DAO returns for the insert is passed on unchanged.
     */
    override suspend fun insertTab(tab: CurrentTab): Resource<Long> =
        safeDbCall { currentTabDao.insertTab(tab.toEntity()) }

    override suspend fun updateTab(tab: CurrentTab): Resource<Unit> =
        safeDbCall { currentTabDao.updateTab(tab.toEntity()) }

    override suspend fun updateLastAccessed(id: Long, time: Long): Resource<Unit> =
        safeDbCall { currentTabDao.updateLastAccessed(id, time) }

    override suspend fun deleteTab(tab: CurrentTab): Resource<Unit> =
        safeDbCall { currentTabDao.deleteTab(tab.toEntity()) }

    override suspend fun deleteTabById(id: Long): Resource<Unit> =
        safeDbCall { currentTabDao.deleteTabById(id) }

    override suspend fun deleteAllTabs(): Resource<Unit> =
        safeDbCall { currentTabDao.deleteAllTabs() }
}
