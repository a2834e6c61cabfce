/*
 * Holds a button's placement and visibility as read from JSON; each field stays null when its key
 * is absent.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen

import com.google.gson.annotations.SerializedName

data class BtnConfig(
    @SerializedName("pos") val pos: Position?,
    @SerializedName("isShow") val isShow: Boolean?,
)
