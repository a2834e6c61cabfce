// Stand-in for youtubedl-android's mapper.VideoFormat (the served library runs Android python
// binaries that can't run here): one entry of the "formats" list of `yt-dlp -J`.
package com.yausername.youtubedl_android.mapper

class VideoFormat(
    val formatId: String?,
    val format: String?,
    val ext: String?,
    val url: String?,
    // "filesize", else yt-dlp's estimate "filesize_approx", else 0.
    val fileSize: Long,
    val httpHeaders: Map<String, String>?,
    val vcodec: String?,
    val acodec: String?
)
