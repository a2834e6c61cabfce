/*
 * Dumps each emitted set of detected videos to the debug log: a header with the set size, then
 * each video's index, title, original URL and format flags.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import android.util.Log
import com.example.domain.entities.video.VideoInfo
import kotlinx.coroutines.flow.FlowCollector

// Debug log of the detected video list.
internal object VideoListLogger : FlowCollector<Set<VideoInfo>> {
    override suspend fun emit(value: Set<VideoInfo>) {
        Log.d("BrowserFragmentLog", "---------- LIST VIDEO CẬP NHẬT ----------")
        Log.d("BrowserFragmentLog", "Tổng số video tìm thấy: ${value.size}")
        // Indices follow the set's iteration order, so they number this emission only and are not
        // stable ids.
        value.forEachIndexed { index, v ->
            Log.d("BrowserFragmentLog", "  [$index] Title: ${v.title}")
            Log.d("BrowserFragmentLog", "      URL gốc: ${v.originalUrl}")
            Log.d(
                "BrowserFragmentLog",
                "      Là M3U8/Master: ${v.isMaster} | Regular: ${v.isRegularDownload}"
            )
        }
        Log.d("BrowserFragmentLog", "-----------------------------------------")
    }
}
