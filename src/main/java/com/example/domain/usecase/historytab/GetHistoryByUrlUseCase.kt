/*
 * Looks up a history entry by URL string through the repository and returns its Resource; the
 * wrapped HistoryTab is nullable, so callers must handle null.
 */
package com.example.domain.usecase.historytab

import com.example.domain.entities.tab.HistoryTab
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.utils.Resource

class GetHistoryByUrlUseCase(
    private val repository: HistoryTabRepository
) {
    suspend operator fun invoke(url: String): Resource<HistoryTab?> {
        return repository.getHistoryByUrl(url)
    }
}
