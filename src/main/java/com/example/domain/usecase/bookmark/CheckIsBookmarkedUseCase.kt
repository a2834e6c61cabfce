/*
 * Answers synchronously whether a URL is bookmarked by returning the repository's isBookmarked
 * result.
 */
package com.example.domain.usecase.bookmark

import com.example.domain.repository.BookmarkRepository

class CheckIsBookmarkedUseCase(
    private val repository: BookmarkRepository,
) {
    operator fun invoke(url: String): Boolean{
        return repository.isBookmarked(url)
    }
}
