/*
 * Hands a whole CurrentTab object to the repository's deleteTab and returns the resulting
 * Resource<Unit> unchanged, adding no checks of its own.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.entities.tab.CurrentTab
import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource

class DeleteTabUseCase(
    private val repository: CurrentTabRepository
) {
    suspend operator fun invoke(tab: CurrentTab): Resource<Unit> {
        return repository.deleteTab(tab)
    }
}
