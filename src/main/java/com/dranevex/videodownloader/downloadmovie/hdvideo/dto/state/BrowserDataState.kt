/*
 * Browser tab state: the tab list, the selected tab's id and model, and needToLoad, the only
 * mutable field.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state

import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.CurrentTabUiModel

data class BrowserDataState(
    val tabs: List<CurrentTabUiModel> = emptyList(),
    val currentTabId: Long? = null,
    val currentTab: CurrentTabUiModel? = null,
    var needToLoad: Boolean = false
)
