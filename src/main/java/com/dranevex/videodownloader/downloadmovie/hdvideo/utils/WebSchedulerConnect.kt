/*
 * Converts typed text into a browser URL. Text that looks like a web address opens directly, and
 * anything else becomes a query on the search engine saved in Hawk.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.util.Patterns
import com.orhanobut.hawk.Hawk
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object WebSchedulerConnect {

    fun query(key: String): String {
        val keyword = key.trim()
        if (!keyword.contains(" ") && Patterns.WEB_URL.matcher(keyword).matches()) {
            return if (!keyword.startsWith("http")) "https://$keyword" else keyword
        }
        val encodedKey = try {
            // Encodes as form data, so "kotlin regex" becomes "kotlin+regex".
            URLEncoder.encode(keyword, StandardCharsets.UTF_8.toString())
        } catch (ignored: Exception) {
            keyword
        }
        // Reads the saved engine name with "Google" as the default, and an unlisted name also
        // falls back to Google.
        val searchUrl = when(Hawk.get("KEY_SEARCH_ENGINE", "Google")) {
            "Google" -> "https://google.com/search?q=${encodedKey}"
            "Bing" -> "https://www.bing.com/search?q=${encodedKey}"
            "DuckDuckGo" -> "https://duckduckgo.com/?t=h_&q=${encodedKey}"
            "Yahoo" -> "https://www.yahoo.com/search?q=${encodedKey}"
            "Baidu" -> "http://www.baidu.com/s?wd=${encodedKey}"
            "Yandex" -> "https://yandex.com/search/?text=${encodedKey}"
            else -> "https://google.com/search?q=${encodedKey}"
        }
        return searchUrl
    }
}
