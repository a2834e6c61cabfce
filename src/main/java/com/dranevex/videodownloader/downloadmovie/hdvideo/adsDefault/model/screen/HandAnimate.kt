/*
 * Holds nullable animation settings from JSON; the key 1stOnly maps to firstOnly because Kotlin
 * names cannot start with a digit.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen

import com.google.gson.annotations.SerializedName

data class HandAnimate(
    @SerializedName("isUse") val isUse: Boolean?,
    @SerializedName("pos") val pos: Int?,
    @SerializedName("1stOnly") val firstOnly: Boolean?
)
