package com.mobile.v1_ad_lib.ad_interstitial

data class InterstitialAdModel(
    /** ID của interstitial. */
    val adId: String,
    val adName: String? = null,
    /** Chế độ hiển thị dạng rawValue (load_and_show / load_only). */
    val adMode: String,
    val isAllowedToShow: Boolean = true,
    val shouldPreloadAfterShown: Boolean = true,
    /** Có hiển thị native full screen hay không. */
    val shouldShowNativeFullScreen: Boolean = false,
) {
    /**
     * An unrecognised adMode falls back to LOAD_ONLY, never LOAD_AND_SHOW. Matching ignores case,
     * so "Load_And_Show" still resolves.
     */
    val adDisplayMode: InterstitialDisplayMode
        get() = InterstitialDisplayMode
            .fromRawValue(adMode)
            ?: InterstitialDisplayMode.LOAD_ONLY
}
