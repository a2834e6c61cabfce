/*
 * Hands a whole HistoryTab object to the repository's deleteHistory and returns the Resource<Unit>
 * it produces, without changing or checking it.
 */
package com.example.domain.usecase.historytab

import com.example.domain.entities.tab.HistoryTab
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource

class DeleteHistoryUseCase(
    private val repository: HistoryTabRepository
) {
    suspend operator fun invoke(history: HistoryTab): Resource<Unit> {
        return repository.deleteHistory(history)
    }
}
