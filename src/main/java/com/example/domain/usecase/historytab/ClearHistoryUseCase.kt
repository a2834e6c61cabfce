/*
 * Calls HistoryTabRepository.deleteAllHistory with no arguments and returns its Resource<Unit> to
 * the caller as is.
 */
package com.example.domain.usecase.historytab

import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource

class ClearHistoryUseCase(
    private val repository: HistoryTabRepository
) {
    suspend operator fun invoke(): Resource<Unit> {
        return repository.deleteAllHistory()
    }
}
