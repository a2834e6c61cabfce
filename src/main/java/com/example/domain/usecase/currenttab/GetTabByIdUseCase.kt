/*
 * Looks up one tab by id through the repository and returns its Resource directly; the wrapped
 * CurrentTab is nullable, so callers must handle null.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.entities.tab.CurrentTab
import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource

class GetTabByIdUseCase(
    private val repository: CurrentTabRepository
) {
    suspend operator fun invoke(id: Long): Resource<CurrentTab?> {
        return repository.getTabById(id)
    }
}
