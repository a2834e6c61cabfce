/*
 * Bundles the current tab, its web view and its position; every field has a default, with tabIndex
 * and totalTabs both 1.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.CustomWebViewAdvance

data class CurrentTabSession(
    val currentTab: CurrentTabUiModel? = null,
    val webView: CustomWebViewAdvance? = null,
    val tabIndex: Int = 1,
    val totalTabs: Int = 1
)
