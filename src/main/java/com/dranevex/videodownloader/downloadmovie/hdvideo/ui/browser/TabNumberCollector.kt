package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state.StateViewBrowser

// Keeps the tab-count badge in sync and removes the last active tab when the browser state
// returns to .Default.
internal class TabNumberCollector(private val fragment: BrowserRunningFragment) {
    suspend fun run(browser: StateViewBrowser) {
        // Updated for every state, including Default, before any tab removal.
        fragment.binding.tvTabNumber.text = browser.pageCount.toString()

        if (browser is StateViewBrowser.Default) {
            fragment.tabManager.removeTab(fragment.lastActiveTabId)
            // -1 marks no active tab, the same sentinel BrowserDataStateHandler checks.
            fragment.lastActiveTabId = -1
        }
    }
}
