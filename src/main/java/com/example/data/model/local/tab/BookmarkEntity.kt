/*
 * Room table row for a bookmark; an id of 0 lets Room assign the key on insert.
 */
package com.example.data.model.local.tab

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique url index makes a second row with the same url a conflict on insert.
 */
@Entity(
    tableName = "tbl_bookmark_tabs",
    indices = [Index(value = ["url"], unique = true), Index("createdAt"), Index("folderId", "createdAt")]
)
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val url: String,
    val favIconPath: String? = null,
    val thumbnailPath: String? = null,
    val position: Int = 0,
    val folderId: Long = 0,
    val lastAccessed: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis()
)
