/*
 * Writes one fixed debug line under the BrowserFragmentLog tag on each download-click emission; it
 * holds no state.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

// Debug log for the download-click event.
internal object DownloadClickEventLogger : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Log.d("BrowserFragmentLog", "EVENT: User bấm nút download -> Show Dialog danh sách video")
    }
}
