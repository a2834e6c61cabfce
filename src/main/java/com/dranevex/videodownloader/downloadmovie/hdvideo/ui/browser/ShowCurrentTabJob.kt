package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

// Asks the host to show the current tab again.
internal class ShowCurrentTabJob(private val fragment: BrowserRunningFragment) {
    suspend fun run() {
        // Does nothing when no callback is set, since callback may be null.
        fragment.callback?.onShowCurrentTab()
    }
}
