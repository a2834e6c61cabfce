/*
 * Forwards a no-argument delete-all call to CurrentTabRepository.deleteAllTabs and returns its
 * Resource<Unit> result as is.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource

class DeleteAllTabsUseCase(
    private val repository: CurrentTabRepository
) {
    suspend operator fun invoke(): Resource<Unit> {
        return repository.deleteAllTabs()
    }
}
