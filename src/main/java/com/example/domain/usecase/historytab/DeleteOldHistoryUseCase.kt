/*
 * Passes a timestamp unchanged to HistoryTabRepository.deleteOldHistory; which entries that
 * timestamp removes is decided there, not here.
 */
package com.example.domain.usecase.historytab

import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource

class DeleteOldHistoryUseCase(
    private val repository: HistoryTabRepository
) {
    suspend operator fun invoke(timestamp: Long): Resource<Unit> {
        return repository.deleteOldHistory(timestamp)
    }
}
