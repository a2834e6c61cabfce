/*
 * Holds a button colour string and a float delay read from JSON; both are nullable and unset when
 * missing.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen

import com.google.gson.annotations.SerializedName

data class ClickedConfig(
    @SerializedName("btnActColor") val btnActColor: String?,
    @SerializedName("delayTimeShowBtnNext") val delayTimeShowBtnNext: Float?,
)
