/*
 * Holds the Gson-mapped config for one interstitial slot. Every constructor parameter has a
 * default, so a key absent from the JSON keeps its value here.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, an empty JSON object gives isShow false and both preload and
 * native-full-screen flags false.
 */
data class InterModel(
    @SerializedName("ad_id") val adUnitId: String? = null,
    @SerializedName("ad_name") val adName: String? = null,
    @SerializedName("is_show") val isShow: Boolean = false,
    @SerializedName("ad_mode") val adMode: String? = null,
    @SerializedName("should_preload_after_shown") val shouldPreloadAfterShown: Boolean = false,
    @SerializedName("should_show_native_full_screen") val shouldShowNativeFullScreen: Boolean = false,
)
