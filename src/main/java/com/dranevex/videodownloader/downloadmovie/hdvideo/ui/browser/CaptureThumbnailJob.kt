package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Captures a thumbnail and, once the capture callback fires, switches back to the current tab
// on the main dispatcher.
internal class CaptureThumbnailJob(private val fragment: BrowserRunningFragment) {
    suspend fun run() {
        fragment.captureThumbnailCallback {
            // Runs on Main because showing the tab touches the UI, and is dropped once the
            // fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                ShowCurrentTabJob(fragment).run()
            }
        }
    }
}
