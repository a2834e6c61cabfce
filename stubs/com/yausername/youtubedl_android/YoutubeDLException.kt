// Stand-in for youtubedl-android's YoutubeDLException (the served library runs Android python
// binaries that can't run here): the error of a failed yt-dlp run.
package com.yausername.youtubedl_android

class YoutubeDLException(message: String) : Exception(message)
