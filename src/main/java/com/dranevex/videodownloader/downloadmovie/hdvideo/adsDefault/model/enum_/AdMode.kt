/*
 * Maps the ad_mode text keys to two ad modes.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_

enum class AdMode(val key: String) {
    LOAD_ONLY("load_only"),
    LOAD_AND_SHOW("load_and_show");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or an unknown key such as "Load_Only"
         * falls back to LOAD_AND_SHOW.
         */
        fun fromKey(key: String?): AdMode = entries.find { it.key == key } ?: LOAD_AND_SHOW
    }
}
