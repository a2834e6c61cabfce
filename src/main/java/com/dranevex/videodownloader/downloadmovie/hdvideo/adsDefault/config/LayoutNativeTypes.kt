/*
 * Lists the native ad layouts, pairing each configured layout key with a content layout and a
 * matching shimmer placeholder layout. AdModelConverter finds an entry by exact key and uses both
 * resource IDs for NativeAdModel. When nothing matches, it falls back to
 * LAYOUT_NATIVE_ADS_SMALL_2.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config

import com.dranevex.videodownloader.downloadmovie.hdvideo.R

/**
 * Keys must stay unique, because the lookup takes the first entry whose key matches, so a
 * duplicate would hide the later one.
 */
enum class LayoutNativeTypes(val key: String, val layoutId: Int, val shimmerId: Int) {
    LAYOUT_NATIVE_ADS_SMALL_1(
        "ads_native_small_1",
        R.layout.layout_native_ad_small_1,
        R.layout.layout_native_ad_small_1_shimmer
    ),
    /**
     * This is the fallback for a null or unknown layout key, so removing or renaming this constant
     * breaks AdModelConverter.getLayoutNativeInAppByKey.
     */
    LAYOUT_NATIVE_ADS_SMALL_2(
        "ads_native_small_2",
        R.layout.layout_native_ad_small_2,
        R.layout.layout_native_ad_small_2_shimmer
    ),
    LAYOUT_NATIVE_ADS_SMALL_3(
        "ads_native_small_3",
        R.layout.layout_native_ad_small_3,
        R.layout.layout_native_ad_small_3_shimmer
    ),
    LAYOUT_NATIVE_ADS_SMALL_4(
        "ads_native_small_4",
        R.layout.layout_native_ad_small_4,
        R.layout.layout_native_ad_small_4_shimmer
    ),
    LAYOUT_NATIVE_ADS_SMALL_5(
        "ads_native_small_5",
        R.layout.layout_native_ad_small_5,
        R.layout.layout_native_ad_small_5_shimmer
    ),
    LAYOUT_NATIVE_ADS_MEDIUM_1(
        "ads_native_medium_1",
        R.layout.layout_native_ad_medium_1,
        R.layout.layout_native_ad_medium_1_shimmer
    ),
    LAYOUT_NATIVE_ADS_MEDIUM_2(
        "ads_native_medium_2",
        R.layout.layout_native_ad_medium_2,
        R.layout.layout_native_ad_medium_2_shimmer
    ),
    LAYOUT_NATIVE_ADS_MEDIUM_3(
        "ads_native_medium_3",
        R.layout.layout_native_ad_medium_3,
        R.layout.layout_native_ad_medium_3_shimmer
    ),
    LAYOUT_NATIVE_ADS_MEDIUM_4(
        "ads_native_medium_4",
        R.layout.layout_native_ad_medium_4,
        R.layout.layout_native_ad_medium_4_shimmer
    ),
    LAYOUT_NATIVE_ADS_MEDIUM_5(
        "ads_native_medium_5",
        R.layout.layout_native_ad_medium_5,
        R.layout.layout_native_ad_medium_5_shimmer
    ),
    LAYOUT_NATIVE_ADS_FULL_SCREEN_1(
        "ads_native_full_screen_1",
        R.layout.layout_native_ad_full_screen_1,
        R.layout.layout_native_ad_full_screen_1_shimmer
    ),
    /**
     * Its key is "ads_custom_1", without the native prefix the others share, so configs must use
     * that exact string.
     */
    LAYOUT_NATIVE_ADS_CUSTOM_1(
        "ads_custom_1",
        R.layout.layout_native_ad_custom_1,
        R.layout.layout_native_ad_custom_1_shimmmer
    )
}
