package com.example.data.model.local.tab

/**
 * visitCount starts at 1, not 0; timestamps default to construction time.
 */
data class HistoryTabEntity(
    val id: Long = 0,
    val title: String,
    val url: String,
    val favIconPath: String? = null,
    val thumbnailPath: String? = null,
    val visitCount: Int = 1,
    val lastAccessed: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis()
)
