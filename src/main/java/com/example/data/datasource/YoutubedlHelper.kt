package com.example.data.datasource

import com.example.data.proxy_utils.OkHttpProxyClient
import com.example.data.utils.SharedPrefSchedulerHelper
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Decides which page hosts go to yt-dlp: the video platforms the app names (see
 * FetchVideoViewmodel.isVideoPlatformUrl), and their subdomains. Other hosts take the direct check.
 */
@Singleton
class YoutubedlHelper @Inject constructor(
    okHttpProxyClient: OkHttpProxyClient,
    sharedPrefSchedulerHelper: SharedPrefSchedulerHelper
) {
    private val supportedHosts = listOf(
        "youtube.com", "youtu.be", "facebook.com", "fb.com", "tiktok.com", "instagram.com",
        "twitter.com", "x.com", "vimeo.com", "dailymotion.com"
    )

    fun isHostSupported(host: String): Boolean {
        val lowerHost = host.lowercase(Locale.ROOT)
        return supportedHosts.any { lowerHost == it || lowerHost.endsWith(".$it") }
    }
}
