/*
 * Names five ad formats. Each carries a lowercase value that is also its Gson serialized name.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_

import com.google.gson.annotations.SerializedName

enum class AdType(val value: String) {
    @SerializedName("native") NATIVE("native"),
    @SerializedName("banner") BANNER("banner"),
    @SerializedName("interstitial") INTERSTITIAL("interstitial"),
    @SerializedName("reward") REWARD("reward"),
    @SerializedName("app_open") APP_OPEN("app_open");

    companion object {
        /**
         * Compares ignoring case, so "Banner" gives BANNER. Null or an unmatched value returns
         * null, with no default.
         */
        fun fromValue(value: String?): AdType? {
            return entries.find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
