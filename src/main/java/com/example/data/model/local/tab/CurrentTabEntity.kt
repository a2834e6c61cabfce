package com.example.data.model.local.tab

/**
 * Omitted timestamps take the clock at construction, read once per field.
 */
data class CurrentTabEntity(
    val id: Long = 0,
    val title: String,
    val url: String,
    val thumbnailPath: String? = null,
    val favIconPath: String? = null,
    val lastAccessed: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis()
)
