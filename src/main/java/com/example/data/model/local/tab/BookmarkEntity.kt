package com.example.data.model.local.tab

/**
 * Omitted timestamps default to construction time; each field reads the clock separately.
 */
data class BookmarkEntity(
    val id: Long = 0,
    val title: String,
    val url: String,
    val favIconPath: String? = null,
    val thumbnailPath: String? = null,
    val position: Int = 0,
    val folderId: Long = 0,
    val lastAccessed: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis()
)
