/*
 * A history entry that implements WebTab and adds a visit count; title, url, lastAccessed,
 * visitCount and createdAt have no defaults.
 */
package com.example.domain.entities.tab

data class HistoryTab(
    override val id: Long = 0,
    override val title: String,
    override val url: String,
    override val thumbnailPath: String? = null,
    override val favIconPath: String? = null,
    override val lastAccessed: Long,
    val visitCount: Int,
    val createdAt: Long
) : WebTab
