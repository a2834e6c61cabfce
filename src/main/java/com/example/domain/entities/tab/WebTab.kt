/*
 * The shared properties of Bookmark, CurrentTab and HistoryTab, so code can handle all three
 * alike.
 */
package com.example.domain.entities.tab

interface WebTab {
    val id: Long
    val title: String
    val url: String
    val thumbnailPath: String?
    val favIconPath: String?
    val lastAccessed: Long
}
