/*
 * Writes one fixed debug line under BrowserFragmentLog for each new-video emission; the object
 * holds no state.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

// Debug log for the new-video event.
internal object NewVideoEventLogger : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Log.d("BrowserFragmentLog", "EVENT: Video mới vừa được đẩy vào danh sách")
    }
}
