/*
 * Decides whether a URL seen in the browser is a downloadable video and builds a VideoInfo for it.
 * verifyM3u8 hands the URL straight to the remote data source. checkRegularMp4 tries the same
 * source first; if that throws, it follows redirects, adds WebView cookies and sends a HEAD
 * request through the proxy client. A 401 or 403 reply moves to handleUnauthorizedResponse, which
 * retries with a bare GET. Accepted replies go through createVideoInfo, which wraps the final URL
 * as a single mp4 format.
 */
package com.example.data.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import com.example.data.R
import com.example.data.browser.CookieUtils
import com.example.data.datasource.VideoRemoteDataSource
import com.example.data.proxy_utils.OkHttpProxyClient
import com.example.domain.entities.request.VideoRequestDomain
import com.example.domain.entities.video.VideoFormatDomain
import com.example.domain.entities.video.VideoInfo
import com.example.domain.repository.VideoDetectionRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request

@Singleton
class VideoDetectionRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val okHttpProxyClient: OkHttpProxyClient,
    private val remoteDataSource: VideoRemoteDataSource
) : VideoDetectionRepository {

    override suspend fun verifyM3u8(
        url: String,
        host: String,
        userAgent: String,
        headers: Map<String, String>,
        isM3u8: Boolean
    ): VideoInfo? = withContext(Dispatchers.IO) {
        // There is no fallback here, so any exception from the data source reaches the caller of
        // verifyM3u8.
        remoteDataSource.fetchVideoInfo(url, host, userAgent, headers, isM3u8)
    }

    override suspend fun checkRegularMp4(
        url: String,
        host: String,
        userAgent: String,
        headers: Map<String, String>,
        tabTitle: String?
    ): VideoInfo? = withContext(Dispatchers.IO) {
        // Try the remote data source first
        Log.d("VideoRepo", "checkRegularMp4: Starting for URL: $url")
        // Any Exception from the data source is only logged, so control falls through to the
        // redirect and HEAD fallback instead of returning.
        try {
            Log.d("VideoRepo", "checkRegularMp4: Calling remoteDataSource.fetchVideoInfo")
            val info = remoteDataSource.fetchVideoInfo(url, host, userAgent, headers, false)
            Log.d(
                "VideoRepo",
                "checkRegularMp4: Got video info: ${info.title}, formats: ${info.formats.size}"
            )
            info.apply {
                // The tab title replaces only the "No Title" placeholder, and only when the tab
                // title is non-empty, which makes the `!!` hold.
                if (title == "No Title" && tabTitle.isNullOrEmpty().not()) {
                    title = tabTitle!!
                }
            }
            return@withContext info
        } catch (e: Exception) {
            Log.e("VideoRepo", "checkRegularMp4: Exception from remoteDataSource", e)
        }

        // Fallback: resolve redirects and validate the final URL with a HEAD request
        val redirect = runCatching {
            // The pair's first element is the final URL and its second holds headers. Any failure
            // here, such as a malformed URL, makes the whole call return null.
            CookieUtils.getFinalRedirectURL(URL(Uri.parse(url).toString()), headers)
        }.getOrNull() ?: return@withContext null
        val realUrl = redirect.first.toString()

        val finalHeaders = redirect.second.toMap().toMutableMap()
        // Cookies for the final URL take precedence over those for the original URL, and any
        // failure becomes an empty string. The Cookie header is added only when the string is
        // non-empty.
        val cookies = runCatching {
            CookieManager.getInstance().getCookie(realUrl)
                ?: CookieManager.getInstance().getCookie(url) ?: ""
        }.getOrNull() ?: ""
        if (cookies.isNotEmpty()) finalHeaders["Cookie"] = cookies

        runCatching {
            // HEAD only reads headers (OkHttp gives a HEAD body the length 0), so the size comes
            // from the Content-Length header, which is -1 when absent.
            val request = Request.Builder().url(realUrl).headers(finalHeaders.toHeaders()).head().build()
            // The blocking execute runs on the IO dispatcher. Any network error becomes null
            // through runCatching.
            okHttpProxyClient.proxyOkHttpClient.newCall(request).execute().use { response ->
                val contentType = response.body?.contentType()?.toString() ?: ""
                val contentLength = response.header("Content-Length")?.toLongOrNull() ?: -1L

                // An auth failure is not rejected outright. It gets a second attempt that drops
                // the caller's headers and cookies.
                if (response.code == 403 || response.code == 401) {
                    handleUnauthorizedResponse(url, FILE_SIZE_THRESHOLD, tabTitle)
                } else {
                    // Worked cases: a plain URL returning video/mp4 with a length of 6000000
                    // passes, because that exceeds 5242880. A length of 1000000 fails, and so does
                    // a missing length (-1), since the first clause needs a known length for
                    // non-TikTok URLs. A TikTok URL passes with no length, or with 400000, because
                    // that exceeds 349525.
                    val isTiktok = url.contains(".tiktok.com/")
                    // TikTok links are accepted with a smaller or unknown size
                    if ((contentLength != -1L || isTiktok) &&
                        (contentType.contains("video") || contentType.contains("octet-stream")) &&
                        (contentLength > FILE_SIZE_THRESHOLD || (isTiktok && contentLength > TIKTOK_FILE_SIZE_THRESHOLD) || contentLength == -1L)
                    ) {
                        // The format receives the headers from redirect resolution together with
                        // the added Cookie header.
                        createVideoInfo(realUrl, url, tabTitle, finalHeaders, contentLength)
                    } else null
                }
            }
        }.getOrNull()
    }

    /**
     * A GET follows redirects without headers. The body's content type must contain "video", and
     * octet-stream is not accepted here. An unknown length of -1 never exceeds minSize, so it is
     * rejected.
     */
    private fun handleUnauthorizedResponse(url: String, minSize: Int, tabTitle: String?): VideoInfo? {
        val redirect = runCatching {
            CookieUtils.getFinalRedirectURL(URL(Uri.parse(url).toString()), emptyMap())
        }.getOrNull() ?: return null
        val realUrl = redirect.first.toString()
        return runCatching {
            val request = Request.Builder().url(realUrl).build()
            okHttpProxyClient.proxyOkHttpClient.newCall(request).execute().use { response ->
                val contentType = "${response.body.contentType()}"
                val contentLength = response.body.contentLength()
                if (contentType.contains("video") && contentLength > minSize) {
                    createVideoInfo(realUrl, url, tabTitle, redirect.second.toMap(), contentLength)
                } else null
            }
        }.getOrNull()
    }

    /**
     * The id is the final URL's hashCode, so the same final URL always yields the same id. The
     * title falls back to "no_title" when there is no tab title.
     */
    private fun createVideoInfo(
        finalUrl: String,
        originalUrl: String,
        tabTitle: String?,
        headers: Map<String, String>,
        size: Long
    ): VideoInfo {
        val playerResolution = context.getString(R.string.helpers_player_resolution)
        return VideoInfo(
            id = finalUrl.hashCode().toString(),
            downloadRequests = listOf(VideoRequestDomain(finalUrl, headers)),
            title = tabTitle ?: "no_title",
            ext = "mp4",
            originalUrl = originalUrl,
            formats = listOf(
                VideoFormatDomain(
                    formatId = "0",
                    format = playerResolution,
                    ext = "mp4",
                    url = finalUrl,
                    fileSize = size,
                    httpHeaders = headers,
                    // A video file whose codec is unknown, not an audio-only "none" format.
                    vcodec = null
                )
            ),
            isRegularDownload = true
        )
    }

    companion object {
        /**
         * Both values are byte counts compared with reported lengths. The TikTok limit is used
         * only for HEAD replies from .tiktok.com URLs.
         */
        private const val FILE_SIZE_THRESHOLD = 5242880
        private const val TIKTOK_FILE_SIZE_THRESHOLD = 349525
    }
}
