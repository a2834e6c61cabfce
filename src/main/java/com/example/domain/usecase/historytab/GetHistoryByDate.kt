package com.example.domain.usecase.historytab

import com.example.domain.entities.tab.HistoryTab
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetHistoryByDate(
    private val repository: HistoryTabRepository
) {
    /**
     * Emits the history between both dates; the repository call suspends, so it runs on collection.
     */
    operator fun invoke(startDate: Long, endDate: Long): Flow<Resource<List<HistoryTab>>> {
        return flow { emitAll(repository.getHistoryByDate(startDate, endDate)) }
    }
}
