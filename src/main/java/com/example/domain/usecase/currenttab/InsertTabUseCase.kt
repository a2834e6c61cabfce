/*
 * Passes a CurrentTab to the repository's insertTab and returns its Resource<Long> unchanged, so
 * the Long is whatever the repository reports for the insert.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.entities.tab.CurrentTab
import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource

class InsertTabUseCase(
    private val repository: CurrentTabRepository
) {
    suspend operator fun invoke(tab: CurrentTab): Resource<Long> {
        return repository.insertTab(tab)
    }
}
