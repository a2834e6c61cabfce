package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

/**
 * A social shortcut of the browser's start screen: its icon, name and the page it opens.
 */
data class SocialPlatformItem(
    val id: Int,
    val drawableRes: Int,
    val name: String,
    val initialUrl: String,
)
