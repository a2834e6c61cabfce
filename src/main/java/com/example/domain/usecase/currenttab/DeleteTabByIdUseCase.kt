/*
 * Passes a tab id straight to CurrentTabRepository.deleteTabById and returns its Resource<Unit>
 * without inspecting or altering it.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource

class DeleteTabByIdUseCase(
    private val repository: CurrentTabRepository
) {
    suspend operator fun invoke(id: Long): Resource<Unit> {
        return repository.deleteTabById(id)
    }
}
