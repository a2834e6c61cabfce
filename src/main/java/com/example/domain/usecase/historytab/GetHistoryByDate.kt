package com.example.domain.usecase.historytab

import com.example.domain.entities.tab.HistoryTab
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

class GetHistoryByDate(
    private val repository: HistoryTabRepository
) {
    /**
     * The body calls only getAllHistory, so it emits whatever that repository Flow emits.
     */
    operator fun invoke(startDate: Long, endDate: Long): Flow<Resource<List<HistoryTab>>> {
        return repository.getAllHistory()
    }
}
