/*
 * Room table row for a history entry, keyed by an auto-assigned id.
 */
package com.example.data.model.local.tab

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * visitCount defaults to 1; url is not unique here, so one url may occupy several rows.
 */
@Entity(tableName = "tbl_history_tabs", indices = [Index("lastAccessed")])
data class HistoryTabEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val url: String,
    val favIconPath: String? = null,
    val thumbnailPath: String? = null,
    val visitCount: Int = 1,
    val lastAccessed: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis()
)
