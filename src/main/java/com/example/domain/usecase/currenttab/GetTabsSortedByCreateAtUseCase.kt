/*
 * Returns the repository's Flow of Resource-wrapped CurrentTab lists directly; sorting by creation
 * time is left to CurrentTabRepository and is not applied here.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.entities.tab.CurrentTab
import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

class GetTabsSortedByCreateAtUseCase(
    private val repository: CurrentTabRepository
) {
    operator fun invoke(): Flow<Resource<List<CurrentTab>>> {
        return repository.getAllTabsSortedByCreateAt()
    }
}
