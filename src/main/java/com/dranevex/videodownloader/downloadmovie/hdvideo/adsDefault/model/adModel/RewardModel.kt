/*
 * Holds one reward ad entry that Gson reads from JSON keys such as ad_id and ad_mode. Any absent
 * key leaves its field null, or false for is_show.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel

import com.google.gson.annotations.SerializedName

data class RewardModel(
    @SerializedName("ad_id") val adUnitId: String? = null,
    @SerializedName("ad_name") val adName: String? = null,
    @SerializedName("is_show") val isShow: Boolean = false,
    @SerializedName("ad_mode") val adMode: String? = null,
    @SerializedName("ad_type") val adType: String? = null,
)
