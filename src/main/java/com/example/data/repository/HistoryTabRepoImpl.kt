package com.example.data.repository

import com.example.data.base.BaseRepository
import com.example.data.local.dao.tab.HistoryTabDao
import com.example.data.mapper.toDomain
import com.example.data.mapper.toEntity
import com.example.domain.entities.tab.HistoryTab
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The injected DAO is the only state, and each method delegates to a single DAO call, so search
 * matching and date filtering rules are defined in the DAO.
 */
class HistoryTabRepoImpl @Inject constructor(
    private val historyTabDao: HistoryTabDao
) : BaseRepository(), HistoryTabRepository {

    override fun getAllHistory(): Flow<Resource<List<HistoryTab>>> =
        safeFlowDbCall(
            dbFlow = { historyTabDao.getAllHistory() },
            mapper = { it.toDomain() }
        )

    override fun searchHistory(query: String): Flow<Resource<List<HistoryTab>>> =
        safeFlowDbCall(
            dbFlow = { historyTabDao.searchHistory(query) },
            mapper = { it.toDomain() }
        )

    override suspend fun getHistoryByUrl(url: String): Resource<HistoryTab?> =
        safeDbCall {
            // The safe call skips mapping when no row matches, so the block yields null, which the
            // nullable result type allows.
            historyTabDao.getHistoryByUrl(url)?.toDomain()
        }

    override suspend fun insertHistory(history: HistoryTab): Resource<Long> =
        safeDbCall {
            // The Long returned by the DAO insert is passed through unchanged as the payload.
            historyTabDao.insertHistory(history.toEntity())
        }

    override suspend fun updateHistory(history: HistoryTab): Resource<Unit> =
        safeDbCall {
            historyTabDao.updateHistory(history.toEntity())
        }

    override suspend fun deleteHistoryById(id: Long): Resource<Unit> =
        safeDbCall {
            historyTabDao.deleteHistoryById(id)
        }

    override suspend fun deleteHistory(history: HistoryTab): Resource<Unit> =
        safeDbCall {
            historyTabDao.deleteHistory(history.toEntity())
        }

    override suspend fun deleteAllHistory(): Resource<Unit> =
        safeDbCall {
            historyTabDao.deleteAllHistory()
        }

    override suspend fun deleteOldHistory(timestamp: Long): Resource<Unit> =
        safeDbCall {
            // Which side of the cutoff timestamp counts as old is decided by the DAO.
            historyTabDao.deleteOldHistory(timestamp)
        }

    /**
     * startDate and endDate are captured by the lambda and forwarded to the DAO as given.
     */
    override suspend fun getHistoryByDate(
        startDate: Long,
        endDate: Long
    ): Flow<Resource<List<HistoryTab>>> =
        safeFlowDbCall(
            dbFlow = { historyTabDao.getHistoryByDate(startDate, endDate) },
            mapper = { it.toDomain() }
        )
}
