package com.mobile.v1_ad_lib.ad_banner

/**
 * rawValue strings must stay in sync with the adType values passed into BannerAdModel.
 */
enum class BannerAdType(val rawValue: String) {
    ADAPTIVE("adaptive"),
    COLLAPSIBLE_TOP("collapsible_top"),
    COLLAPSIBLE_BOTTOM("collapsible_bottom");

    companion object {
        /**
         * So khớp rawValue với tham số adType truyền vào model.
         */
        fun fromRawValue(value: String): BannerAdType? =
            entries.firstOrNull { it.rawValue.equals(value, ignoreCase = true) }
    }
}
