/*
 * Mutable record of a fetched video. Its stream flags and first request URL are computed on every
 * read from the current formats and requests, so they follow later reassignments.
 */
package com.example.domain.entities.video

import com.example.domain.entities.request.VideoRequestDomain

data class VideoInfo(
    var id: String = "",
    var downloadRequests: List<VideoRequestDomain> = emptyList(),
    var title: String = "",
    var ext: String = "",
    var thumbnail: String = "",
    var duration: Long = 0,
    var originalUrl: String = "",
    var formats: List<VideoFormatDomain> = emptyList(),
    var isRegularDownload: Boolean = false,
    var createdAt: Long = System.currentTimeMillis(),
) {
    // True for HLS (.m3u8) or DASH (.mpd) streams
    val isM3u8: Boolean
        get() = formats.any {
            // This is a plain substring match, so the marker counts anywhere in a URL; for
            // example, "v.m3u8?t=1" counts.
            it.url.contains(".m3u8") || it.url.contains(".mpd")
        } || originalUrl.contains(".m3u8") || originalUrl.contains(".mpd")
    /**
     * A stream needs at least two formats to count; a single m3u8 format gives false.
     */
    val isMaster: Boolean
        get() = isM3u8 && formats.size > 1
    fun getFirstUrlToString(): String {
        // With no requests, this returns an empty string instead of null.
        return downloadRequests.firstOrNull()?.url ?: ""
    }

    override fun toString(): String {
        // Duration is divided by 1000 with Long division, so 90500 prints as 90s.
        return """
VideoInfo {
    id: '$id'
    title: '$title'
    ext: '$ext'
    duration: ${duration / 1000}s
    isM3u8: $isM3u8
    isMaster: $isMaster
    isRegular: $isRegularDownload
    originalUrl: '$originalUrl'
    
    downloadRequests (${downloadRequests.size}):
        ${downloadRequests.joinToString("\n        ") { it.toString() }}
        
    formats (${formats.size}):
        ${formats.joinToString("\n        ") { it.toString() }}
}
        """.trimIndent()
    }
}
