package com.example.data.browser

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import com.example.data.utils.ContextUtils
import com.yausername.youtubedl_android.YoutubeDLRequest
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request

/**
 * Hands the WebView's cookies on to yt-dlp and to OkHttp requests.
 */
object CookieUtils {
    private const val MAX_REDIRECTS = 10

    /**
     * Writes the url's cookies to a Netscape cookie file and passes it with --cookies. The caller
     * deletes the file.
     */
    fun addCookiesToRequest(url: String, request: YoutubeDLRequest): File {
        val cookieFile = File.createTempFile("cookies", ".txt", ContextUtils.applicationContext?.cacheDir)
        val host = runCatching { URL(url).host }.getOrNull().orEmpty()
        val cookies = runCatching { CookieManager.getInstance().getCookie(url) }.getOrNull().orEmpty()
        val expiry = System.currentTimeMillis() / 1000 + 24 * 60 * 60
        val lines = cookies.split(";").map { it.trim() }.filter { it.contains("=") }.map {
            "$host\tFALSE\t/\tFALSE\t$expiry\t${it.substringBefore("=")}\t${it.substringAfter("=")}"
        }
        cookieFile.writeText((listOf("# Netscape HTTP Cookie File") + lines).joinToString("\n", postfix = "\n"))
        request.addOption("--cookies", cookieFile.absolutePath)
        return cookieFile
    }

    /**
     * Follows redirects by hand (HEAD requests with the given headers) and gives back the last URL
     * with the headers to send there.
     */
    fun getFinalRedirectURL(url: URL, headers: Map<String, String>): Pair<URL, Headers> {
        var current = url
        repeat(MAX_REDIRECTS) {
            val connection = current.openConnection() as HttpURLConnection
            try {
                connection.instanceFollowRedirects = false
                connection.requestMethod = "HEAD"
                headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                val location = connection.getHeaderField("Location")
                if (connection.responseCode !in 300..399 || location == null) return current to headers.toHeaders()
                current = URL(current, location)
            } finally {
                connection.disconnect()
            }
        }
        return current to headers.toHeaders()
    }

    /**
     * The WebView request as an OkHttp request, with the WebView's cookies for its url; null for
     * other schemes than http(s).
     */
    fun webRequestToHttpWithCookies(request: WebResourceRequest): Request? {
        val url = request.url.toString()
        if (!url.startsWith("http")) return null
        val headers = request.requestHeaders.orEmpty().toMutableMap()
        val cookies = CookieManager.getInstance().getCookie(url)
        if (!cookies.isNullOrEmpty()) headers["Cookie"] = cookies
        return Request.Builder().url(url).headers(headers.toHeaders()).build()
    }
}
