// Stand-in for youtubedl-android's FFmpeg (the served library unpacks Android binaries that can't
// run here): yt-dlp uses the system's ffmpeg, so init only checks that it is there.
package com.yausername.ffmpeg

import android.content.Context
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLException

class FFmpeg private constructor() {
    companion object {
        private val instance = FFmpeg()

        @JvmStatic
        fun getInstance() = instance
    }

    fun init(context: Context) {
        YoutubeDL.findBinary("ffmpeg") ?: throw YoutubeDLException("ffmpeg not found on PATH")
    }
}
