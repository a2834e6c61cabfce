/*
 * Describes a screen's state as success with data, error with an optional message, loading, or
 * nothing yet.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

sealed class UiState<out T> {
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val throwable: String?) : UiState<Nothing>()

    object Loading : UiState<Nothing>()
    object NoThing : UiState<Nothing>()
}
