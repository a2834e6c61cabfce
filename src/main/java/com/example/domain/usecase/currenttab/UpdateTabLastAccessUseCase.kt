/*
 * Forwards a tab id and a timestamp to CurrentTabRepository.updateLastAccessed and returns its
 * Resource<Unit> unchanged.
 */
package com.example.domain.usecase.currenttab

import com.example.domain.repository.CurrentTabRepository
import com.example.domain.utils.Resource

class UpdateTabLastAccessUseCase(
    private val repository: CurrentTabRepository
) {
    /**
     * time defaults to the current epoch milliseconds, read anew at each call that omits it.
     */
    suspend operator fun invoke(
        id: Long,
        time: Long = System.currentTimeMillis()
    ): Resource<Unit> {
        return repository.updateLastAccessed(id, time)
    }
}
