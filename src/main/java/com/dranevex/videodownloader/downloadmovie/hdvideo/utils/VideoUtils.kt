/*
 * Classifies a media url by the Content-Type a HEAD request returns, sent through the
 * proxy-configured OkHttp client.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.ContentType
import com.example.data.proxy_utils.OkHttpProxyClient
import okhttp3.Headers
import okhttp3.Request

object VideoUtils {
    /**
     * Asks the server for the url's content type with a HEAD request carrying the page's headers.
     * Null when the request fails.
     */
    fun getContentTypeByUrl(url: String, headers: Headers, okHttpProxyClient: OkHttpProxyClient): ContentType? {
        // HEAD fetches only the headers, so no media body is downloaded.
        val request = Request.Builder().url(url).headers(headers).head().build()
        return try {
            // use closes the response on every path, including the early OTHER return.
            okHttpProxyClient.proxyOkHttpClient.newCall(request).execute().use { response ->
                val type = response.header("Content-Type")?.lowercase() ?: return ContentType.OTHER
                // Matching runs on the lowercased header in this order, so "application/x-mpegURL"
                // becomes M3U8 and "video/mp4" becomes MP4.
                when {
                    type.contains("mpegurl") -> ContentType.M3U8
                    type.contains("dash+xml") -> ContentType.MPD
                    type.startsWith("video/") -> ContentType.MP4
                    else -> ContentType.OTHER
                }
            }
        } catch (e: Exception) {
            // Network or I/O failure gives null, while a response without a matching or present
            // type gives OTHER.
            null
        }
    }
}
