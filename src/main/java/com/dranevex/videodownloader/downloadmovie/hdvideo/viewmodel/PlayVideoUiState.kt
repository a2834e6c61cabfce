/*
 * Holds the player screen's flags, each false by default.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

data class PlayVideoUiState(
    val isPlaying: Boolean = false,
    val isMuted: Boolean = false,
    val isLoading: Boolean = false,
    val isLandscape: Boolean = false
)
