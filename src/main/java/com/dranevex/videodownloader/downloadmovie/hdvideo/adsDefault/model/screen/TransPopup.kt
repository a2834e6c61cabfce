/*
 * Gson-mapped popup setting with a use flag and a delay time, both nullable.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen

import com.google.gson.annotations.SerializedName

data class TransPopup(
    @SerializedName("is_use") val isUse: Boolean?,
    @SerializedName("delay_time") val delayTime: Int?
)
