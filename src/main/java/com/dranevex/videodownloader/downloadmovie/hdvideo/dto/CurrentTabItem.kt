/*
 * A list entry is either an open tab with its selection flag, or the singleton NewTab.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

sealed class CurrentTabItem {
    data class CurrentTab(
        val currentTabUiModel: CurrentTabUiModel,
        val isSelected: Boolean = false
    ) : CurrentTabItem()

    object NewTab : CurrentTabItem()
}
