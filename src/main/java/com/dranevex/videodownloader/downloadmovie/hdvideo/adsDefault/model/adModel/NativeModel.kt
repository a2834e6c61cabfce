/*
 * Holds the Gson-mapped config for one native ad slot: the ad unit, its layout and colour strings,
 * the reload timing, the retry settings, and two keyed maps of sub-configs. A missing key keeps
 * its constructor default, e.g. enableRetry true with maxRetryCount 1.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel

import com.google.gson.annotations.SerializedName

/**
 * The two maps default to empty, so a config that omits native_language or native_intro still
 * holds a map with no entries, keyed by string to a NativeSubConfig.
 */
data class NativeModel(
    @SerializedName("ad_id") val adUnitId: String? = null,
    @SerializedName("ad_name") val adName: String? = null,
    @SerializedName("is_show") val isShow: Boolean = false,
    @SerializedName("ad_layout") val adLayout: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("border_color") val borderColor: String? = null,
    @SerializedName("button_color") val buttonColor: String? = null,
    @SerializedName("is_collapsible") val isCollapsible: Boolean = false,
    @SerializedName("is_reload") val isReload: Boolean = false,
    @SerializedName("time_reload") val timeReload: Long = 0L,
    @SerializedName("enable_retry") val enableRetry: Boolean = true,
    @SerializedName("retry_delay_ms") val retryDelaySeconds: Long = 5,
    @SerializedName("max_retry_count") val maxRetryCount: Int = 1,

    @SerializedName("native_language") val nativeLanguage: Map<String, NativeSubConfig> = emptyMap(),
    @SerializedName("native_intro") val nativeIntro: Map<String, NativeSubConfig> = emptyMap()
)
