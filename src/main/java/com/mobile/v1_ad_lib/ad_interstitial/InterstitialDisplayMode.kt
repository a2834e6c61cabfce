package com.mobile.v1_ad_lib.ad_interstitial

/**
 * rawValue strings must match the adMode values given to InterstitialAdModel.
 */
enum class InterstitialDisplayMode(val rawValue: String) {
    LOAD_AND_SHOW("load_and_show"),
    LOAD_ONLY("load_only");

    companion object {
        /** So khớp rawValue với adMode chuỗi từ model. */
        fun fromRawValue(value: String): InterstitialDisplayMode? =
            entries.firstOrNull { it.rawValue.equals(value, ignoreCase = true) }
    }
}
