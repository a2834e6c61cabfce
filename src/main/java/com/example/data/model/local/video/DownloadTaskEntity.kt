/*
 * One Room row per download task, with video details stored as JSON text and creation time in
 * epoch milliseconds.
 */
package com.example.data.model.local.video

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_download_tasks")
data class DownloadTaskEntity(
    @PrimaryKey val id: String,
    val title: String,
    val videoInfoJson: String,
    val createdAt: Long = System.currentTimeMillis()
)
