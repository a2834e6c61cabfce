package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

/**
 * A row of the history list: a date header or a visited page (HistoryTabUiModel).
 */
sealed interface HistoryItem {
    data class HistoryDate(val date: Long) : HistoryItem
}
