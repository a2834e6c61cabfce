/*
 * Resolves a page or manifest URL into a VideoInfo by running yt-dlp through the YoutubeDL library
 * and keeping only usable video formats. fetchVideoInfo rejects segment URLs and, unless the URL
 * is a manifest, hosts YoutubedlHelper does not list. It then builds a YoutubeDLRequest from the
 * caller's headers, the running proxy and a cookies file. The formats yt-dlp reports go through
 * videoEntityFromFormat and a filter whose rules differ for Facebook. The cookies file is deleted
 * whether the call succeeds or fails.
 */
package com.example.data.datasource

import android.util.Log
import com.example.data.browser.CookieUtils
import com.example.data.model.remote.Proxy
import com.example.data.proxy_utils.CustomProxyController
import com.example.domain.entities.request.VideoRequestDomain
import com.example.domain.entities.video.VideoFormatDomain
import com.example.domain.entities.video.VideoInfo
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import com.yausername.youtubedl_android.mapper.VideoFormat
import java.util.Locale
import javax.inject.Inject

class VideoRemoteDataSourceImpl @Inject constructor(
    private val proxyController: CustomProxyController,
    private val youtubedlHelper: YoutubedlHelper
) : VideoRemoteDataSource {
    companion object {
        /**
         * Fallback extension when yt-dlp reports none.
         */
        const val MP4_EXT = "mp4"
    }

    override suspend fun fetchVideoInfo(url: String, host: String, userAgent: String, headers: Map<String, String>, isM3u8OrMpd: Boolean): VideoInfo {
        if (isIgnoredUrl(url)) {
            Log.w("VideoRemoteDS", "fetchVideoInfo: IGNORING fragment/segment URL: $url")
            throw Exception("Ignored video segment")
        }
        Log.d("VideoRemoteDS", "========== fetchVideoInfo START ==========")
        Log.d("VideoRemoteDS", "fetchVideoInfo: Getting info for URL: $url")
        // Manifest URLs (m3u8/mpd) skip the host whitelist, so any host's stream can be probed.
        if (!isM3u8OrMpd && !youtubedlHelper.isHostSupported(host)) throw Exception("host not in supported list")
        val request = YoutubeDLRequest(url)
        // Cookie is left out here because cookies reach the request through
        // CookieUtils.addCookiesToRequest below.
        headers.forEach { (key, value) ->
            if (key != "Cookie") {
                request.addOption("--add-header", "$key:$value")
                // These Facebook headers are added inside the loop, once for every non-Cookie
                // header.
                if (host.contains("facebook.com")) {
                    request.addOption("--add-header", "User-Agent:Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
                    request.addOption("--add-header", "Accept-Language:en-US,en;q=0.9")
                    request.addOption("--add-header", "Referer:https://m.facebook.com/")
                }
            }
        }
        val proxy = proxyController.getCurrentRunningProxy()
        // Options are added only when the running proxy differs from Proxy.noProxy().
        if (proxy != Proxy.noProxy()) {
            attachProxyToRequest(request, proxy)
        }
        // The returned file is deleted in the finally block, so it is removed even when getInfo
        // throws.
        val cookiesFile = CookieUtils.addCookiesToRequest(url, request)

        try {
            val videoInfo = YoutubeDL.getInstance().getInfo(request)
            val rawFormats = videoInfo.formats?.map { item -> videoEntityFromFormat(item) } ?: listOf()
            rawFormats.forEach {
                Log.d("VideoRemoteDS", "fetchVideoInfo: rawFormats item $it")
            }
            val videoFormats = if (url.contains(".facebook.")) {
                // Keeps Facebook formats whose lowercased id contains "hd" or "sd", e.g. "hd_src"
                // or "dash_sd_720".
                rawFormats.filter { it.formatId.lowercase(Locale.ROOT).contains("hd|sd".toRegex()) }
            } else {
                // Drop storyboards, mhtml and size-less entries (except on Instagram and for manifests,
                // whose streams carry no size), audio-only and unplayable formats
                rawFormats.filter { item ->
                    val isFragment = item.formatId.startsWith("sb") || item.ext == "mhtml" || (item.fileSize == 0L && !isM3u8OrMpd && !url.contains(".instagram."))
                    // "none" marks a stream with no video, while a null vcodec means unknown and
                    // is judged by extension on the next line.
                    val isAudioOnly = item.vcodec == "none"
                    // A format with no vcodec and ext "m3u8" fails this check and is dropped.
                    val isPlayable = item.vcodec != null || listOf("mp4", "webm", "mkv", "3gp", "flv").contains(item.ext)
                    !isFragment && !isAudioOnly && isPlayable
                }
            }
            // Throwing here means callers never receive a VideoInfo with an empty format list.
            if (videoFormats.isEmpty()) {
                Log.w("VideoRemoteDS", "fetchVideoInfo: Filtered formats is empty! (Original: ${rawFormats.size})")
                throw Exception("No valid video formats found")
            }
            Log.d("VideoRemoteDS", "fetchVideoInfo: Found ${videoFormats.size} valid formats")
            val videoInfoEntity = VideoInfo(
                id = url.hashCode().toString(),
                downloadRequests = if (isM3u8OrMpd) emptyList() else listOf(
                    VideoRequestDomain(url = url, headers = headers)
                ),
                title = videoInfo.title ?: "No Title",
                originalUrl = url,
                ext = videoInfo.ext ?: MP4_EXT,
                formats = videoFormats,
                thumbnail = videoInfo.thumbnail ?: "",
                duration = videoInfo.duration * 1000L
            )
            Log.d("VideoRemoteDS", "fetchVideoInfo: Created VideoInfo successfully: ${videoInfoEntity.title}")
            return videoInfoEntity
        } catch (e: Throwable) {
            Log.e("VideoRemoteDS", "fetchVideoInfo Error: ${e.message}")
            // Logged and rethrown unchanged so callers see the original failure.
            throw e
        } finally {
            cookiesFile.delete()
        }
    }

    // Segment and partial-range URLs are not full videos
    private fun isIgnoredUrl(url: String): Boolean {
        val lower = url.lowercase(Locale.ROOT)
        // Suffixes are checked on the whole lowercased URL, so "clip.M4S" matches but
        // "clip.m4s?x=1" does not, while "range=" or "initplayback" anywhere, including the query,
        // matches.
        return lower.endsWith(".cmfv") || lower.endsWith(".cmfa") || lower.endsWith(".m4s") || lower.endsWith(".ts") ||
                lower.contains("range=") || lower.contains("initplayback")
    }

    private fun attachProxyToRequest(youtubeRequest: YoutubeDLRequest, currentProxy: Proxy) {
        // Credentials are used only when both user and password are non-empty; with user "a" and
        // an empty password the plain host:port form is sent, with no scheme.
        if (currentProxy.user.isNotEmpty() && currentProxy.password.isNotEmpty())
            youtubeRequest.addOption(
                "--proxy",
                "http://" + currentProxy.user + ":" + currentProxy.password + "@" + currentProxy.host + ":" + currentProxy.port
            )
        else youtubeRequest.addOption(
            "--proxy",
            currentProxy.host + ":" + currentProxy.port
        )
    }

    private fun videoEntityFromFormat(videoFormat: VideoFormat): VideoFormatDomain {
        // Null strings become "" and null headers an empty map, while vcodec and acodec stay
        // nullable for the playability check in fetchVideoInfo.
        return VideoFormatDomain(
            videoFormat.formatId ?: "",
            videoFormat.format ?: "",
            videoFormat.ext ?: "",
            videoFormat.url ?: "",
            videoFormat.fileSize,
            videoFormat.httpHeaders ?: mapOf(),
            videoFormat.vcodec,
            videoFormat.acodec
        )
    }
}
