package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

/**
 * A search engine of the settings list; icon is a drawable resource.
 */
data class SearchModel(
    val id: Int,
    val name: String,
    val icon: Int,
    val isSelected: Boolean,
)
