/*
 * Records one download's state, integer progress, thumb, file name, byte sizes and a preformatted
 * speed string; unset sizes default to zero, and createdAt defaults to the time the object is
 * built.
 */
package com.example.domain.entities

data class DownloadProgress(
    val id: String,
    val progress: Int,
    val state: DownloadState,
    val thumb: String,
    val fileName: String,
    val totalSize: Long = 0,
    val downloadedSize: Long = 0,
    val speed: String = "0 KB/s",
    val createdAt: Long = System.currentTimeMillis()
)
