/*
 * Returns HistoryTabRepository.getAllHistory's Flow directly, without collecting, filtering or
 * transforming it; callers receive Resource-wrapped lists by collecting that Flow.
 */
package com.example.domain.usecase.historytab

import com.example.domain.entities.tab.HistoryTab
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

class GetHistoryUseCase(
    private val repository: HistoryTabRepository
) {
    operator fun invoke(): Flow<Resource<List<HistoryTab>>> {
        return repository.getAllHistory()
    }
}
