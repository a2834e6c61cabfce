package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.webkit.WebView

object UserAgentUtils {
    private const val DESKTOP_USER_AGENT =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Safari/537.36"

    /**
     * Desktop mode swaps in a desktop user agent; leaving it restores the WebView's default one.
     * The page is reloaded so the site sees the change.
     */
    fun setDesktopMode(webView: WebView, enabled: Boolean) {
        webView.settings.userAgentString = if (enabled) DESKTOP_USER_AGENT else null
        webView.reload()
    }
}
