package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel

import com.google.gson.annotations.SerializedName

/**
 * Represents a sub-item of the native ad configuration.
 */
data class NativeSubConfig(
    @SerializedName("is_use") val isUse: Boolean = false,
    @SerializedName("ad_id_l1") val adIdL1: List<String>? = emptyList(),
    @SerializedName("ad_id_l2") val adIdL2: List<String>? = emptyList()
)
