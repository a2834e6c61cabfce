// Stand-in for youtubedl-android's YoutubeDLRequest (the served library runs Android python
// binaries that can't run here): a URL and the yt-dlp options given for it, in order.
package com.yausername.youtubedl_android

class YoutubeDLRequest(private val url: String) {
    private val options = mutableListOf<String>()

    fun addOption(option: String, argument: Any? = null): YoutubeDLRequest {
        options.add(option)
        if (argument != null) options.add(argument.toString())
        return this
    }

    internal fun buildCommand(): List<String> = options + url
}
