package com.example.data.model.local.video

/**
 * createdAt defaults to construction time in epoch milliseconds.
 */
data class DownloadTaskEntity(
    val id: String,
    val title: String,
    val videoInfoJson: String,
    val createdAt: Long = System.currentTimeMillis()
)
