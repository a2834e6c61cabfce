/*
 * Passes a HistoryTab to HistoryTabRepository.insertHistory and returns its Resource<Long>
 * unchanged; this class adds no deduplication or validation.
 */
package com.example.domain.usecase.historytab

import com.example.domain.entities.tab.HistoryTab
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource

class AddHistoryUseCase(
    private val repository: HistoryTabRepository
) {
    suspend operator fun invoke(history: HistoryTab): Resource<Long> {
        return repository.insertHistory(history)
    }
}
