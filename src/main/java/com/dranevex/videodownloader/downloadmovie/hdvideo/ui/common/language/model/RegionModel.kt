package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model

/**
 * A region of a language, shown with its flag. Its name is also its id.
 */
data class RegionModel(
    val regionName: String,
    val imageFlagResId: Int,
    val isSelected: Boolean = false,
) {
    val id: String get() = regionName
}
