/*
 * A saved bookmark that implements WebTab and adds folder and position fields; id, folderId and
 * position default to 0.
 */
package com.example.domain.entities.tab

data class Bookmark(
    override val id: Long = 0,
    override val title: String,
    override val url: String,
    override val thumbnailPath: String? = null,
    override val favIconPath: String? = null,
    override val lastAccessed: Long,
    val folderId: Long = 0,
    val position: Int = 0,
    val createdAt: Long
) : WebTab
