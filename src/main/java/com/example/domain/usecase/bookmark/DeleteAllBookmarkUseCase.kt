/*
 * Clears every bookmark through the repository; no Resource comes back, so callers get no result.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.repository.BookmarkRepository

class DeleteAllBookmarkUseCase(
    private val repository: BookmarkRepository
) {
    suspend operator fun invoke() {
        repository.deleteAll()
    }
}
