/*
 * Not a suspend call: it only returns the repository's Flow<Resource<Int>>, so callers receive
 * counts by collecting that Flow.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

class GetTabCountUseCase(
    private val repository: CurrentTabRepository
) {
    operator fun invoke(): Flow<Resource<Int>> {
        return repository.getTabCount()
    }
}
