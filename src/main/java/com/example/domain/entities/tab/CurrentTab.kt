/*
 * The open-tab record that implements WebTab; unlike Bookmark and HistoryTab, favIconPath is a
 * var, so it can be reassigned after construction.
 */
package com.example.domain.entities.tab

data class CurrentTab(
    override val id: Long = 0,
    override val title: String,
    override val url: String,
    override val thumbnailPath: String? = null,
    override var favIconPath: String? = null,
    override val lastAccessed: Long,
    val createdAt: Long
) : WebTab
