/*
 * Gson model of interstitial timing and blocked app versions; every parameter has a default, so
 * absent keys keep 20, 5 and an empty list.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel

import com.google.gson.annotations.SerializedName

data class AdConfigModel(

    @SerializedName("interval_between_interstitial")
    val intervalBetweenInterstitial: Long = 20,

    @SerializedName("interstitial_from_start")
    val interstitialFromStart: Long = 5,

    @SerializedName("ads_blocked_versions")
    val adBlockVersion: List<String>? = emptyList()
)
