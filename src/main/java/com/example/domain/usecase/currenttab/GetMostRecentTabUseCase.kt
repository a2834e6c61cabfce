/*
 * Suspends on CurrentTabRepository.getMostRecentTab and returns its Resource as is; the wrapped
 * CurrentTab is nullable, so callers must handle null.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.entities.tab.CurrentTab
import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource

class GetMostRecentTabUseCase(
    private val repository: CurrentTabRepository
) {
    suspend operator fun invoke(): Resource<CurrentTab?> {
        return repository.getMostRecentTab()
    }
}
