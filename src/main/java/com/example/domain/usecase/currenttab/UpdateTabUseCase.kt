/*
 * Sends an edited CurrentTab to the repository's updateTab and returns the Resource<Unit> result
 * directly, adding no checks or transformation of its own.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.entities.tab.CurrentTab
import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource

class UpdateTabUseCase(
    private val repository: CurrentTabRepository
) {
    suspend operator fun invoke(tab: CurrentTab): Resource<Unit> {
        return repository.updateTab(tab)
    }
}
