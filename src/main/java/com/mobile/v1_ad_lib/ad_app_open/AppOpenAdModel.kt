/*
 * Settings for one app-open ad unit; the adMode text maps to a display mode.
 */
package com.mobile.v1_ad_lib.ad_app_open

data class AppOpenAdModel(
    val adUnitId: String,
    val adName: String? = null,
    val cacheTimeoutHours: Long = 4,
    val shouldPreloadAfterShown: Boolean = true,
    val isShowAd: Boolean = true,
    val adMode: String,
) {
    /**
     * Unknown text such as "show" falls back to LOAD_ONLY.
     */
    val adDisplayMode: AppOpenDisplayMode
        get() = AppOpenDisplayMode.fromRawValue(adMode) ?: AppOpenDisplayMode.LOAD_ONLY
}
