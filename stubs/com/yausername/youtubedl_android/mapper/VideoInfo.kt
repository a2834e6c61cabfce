// Stand-in for youtubedl-android's mapper.VideoInfo (the served library runs Android python
// binaries that can't run here): the fields of `yt-dlp -J` that the app reads.
package com.yausername.youtubedl_android.mapper

class VideoInfo(
    val title: String?,
    val ext: String?,
    val thumbnail: String?,
    // Whole seconds.
    val duration: Int,
    val formats: List<VideoFormat>?
)
