/*
 * Gson model of one app open ad slot, read by AdSplashManager from the app_open_splash key, where
 * only isShow is used and defaults to false when absent.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel

import com.google.gson.annotations.SerializedName

data class AppOpenModel(
    @SerializedName("ad_id")
    val adUnitId: String? = null,

    @SerializedName("ad_name")
    val adName: String? = null,

    @SerializedName("is_show")
    val isShow: Boolean = false,

    @SerializedName("cache_timeout_millis")
    val cacheTimeoutHours: Long = 4,

    @SerializedName("should_preload_after_shown")
    val shouldPreloadAfterShown: Boolean = false,

    @SerializedName("adMode")
    val adMode: String? = null
)
