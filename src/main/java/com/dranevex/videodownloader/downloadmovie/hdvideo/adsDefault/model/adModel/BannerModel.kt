package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel

import com.google.gson.annotations.SerializedName

/**
 * Gson config for one banner slot. Every field has a default, so a key missing from the JSON keeps
 * the value here, e.g. width 360 and retry delay 5 s.
 */
data class BannerModel(
    @SerializedName("ad_id") val adUnitId: String? = null,
    @SerializedName("ad_name") val adName: String? = null,
    @SerializedName("is_show") val isShow: Boolean = false,
    @SerializedName("ad_layout") val adLayout: String? = null,
    @SerializedName("ad_type") val adType: String? = null,
    @SerializedName("ad_width") val adWidth: Int = 360,
    @SerializedName("is_reload") val isReload: Boolean = false,
    @SerializedName("time_reload") val timeReload: Long = 0L,
    @SerializedName("enable_retry") val enableRetry: Boolean = true,
    @SerializedName("retry_delay_ms") val retryDelaySeconds: Long = 5,
    @SerializedName("max_retry_count") val maxRetryCount: Int = 1
)
