/*
 * Forwards an edited HistoryTab to the repository's updateHistory and returns the resulting
 * Resource<Unit> directly, applying no checks or changes of its own.
 */
package com.example.domain.usecase.historytab

import com.example.domain.entities.tab.HistoryTab
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource

class UpdateHistoryUseCase(
    private val repository: HistoryTabRepository
) {
    suspend operator fun invoke(history: HistoryTab): Resource<Unit> {
        return repository.updateHistory(history)
    }
}
