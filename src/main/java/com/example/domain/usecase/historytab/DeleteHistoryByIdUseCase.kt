/*
 * Passes a history id to the repository's deleteHistoryById and returns that call's Resource<Unit>
 * directly, without inspecting it.
 */
package com.example.domain.usecase.historytab

import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource

class DeleteHistoryByIdUseCase(
    private val repository: HistoryTabRepository
) {
    suspend operator fun invoke(id: Long): Resource<Unit> {
        return repository.deleteHistoryById(id)
    }
}
