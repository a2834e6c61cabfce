/*
 * Room table row for a currently open tab, with an auto-assigned id.
 */
package com.example.data.model.local.tab

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Timestamps default to construction time, not insert time; lastAccessed is indexed.
 */
@Entity(tableName = "tbl_current_tabs", indices = [Index("lastAccessed")])
data class CurrentTabEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val url: String,
    val thumbnailPath: String? = null,
    val favIconPath: String? = null,
    val lastAccessed: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis()
)
