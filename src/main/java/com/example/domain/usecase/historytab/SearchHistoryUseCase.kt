/*
 * Passes the query string unchanged to HistoryTabRepository.searchHistory and returns its Flow;
 * matching rules, including how an empty query behaves, live in the repository.
 */
package com.example.domain.usecase.historytab

import com.example.domain.entities.tab.HistoryTab
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

class SearchHistoryUseCase(
    private val repository: HistoryTabRepository
) {
    operator fun invoke(query: String): Flow<Resource<List<HistoryTab>>> {
        return repository.searchHistory(query)
    }
}
