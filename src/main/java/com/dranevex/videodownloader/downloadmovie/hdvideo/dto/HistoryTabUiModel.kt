/*
 * A visited page as a history-list row; id defaults to 0 and both image paths to null.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

data class HistoryTabUiModel(
    val id: Long = 0L,
    val title: String,
    val url: String,
    val thumbnailPath: String? = null,
    val favIconPath: String? = null,
    val lastAccessed: Long,
    val visitCount: Int,
    val createdAt: Long,
) : HistoryItem
