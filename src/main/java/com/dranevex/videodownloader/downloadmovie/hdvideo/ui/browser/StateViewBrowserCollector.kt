package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import kotlinx.coroutines.flow.collectLatest

// Collects stateViewBrowser; each new state cancels the handling of the previous one.
internal class StateViewBrowserCollector(private val fragment: BrowserRunningFragment) {
    suspend fun run() {
        // A fresh TabNumberCollector is built per state and holds nothing beyond the fragment.
        fragment.browserViewmodel.stateViewBrowser.collectLatest { browser ->
            TabNumberCollector(fragment).run(browser)
        }
    }
}
