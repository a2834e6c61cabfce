/*
 * Lists three banner layouts, each keyed by a lowercase string.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_

enum class BannerType(val key: String) {
    ADAPTIVE("adaptive"),
    COLLAPSIBLE_TOP("collapsible_top"),
    COLLAPSIBLE_BOTTOM("collapsible_bottom");

    companion object {
        /**
         * Matching is exact and case-sensitive. Null or an unknown key falls back to ADAPTIVE.
         */
        fun fromKey(key: String?): BannerType = entries.find { it.key == key } ?: ADAPTIVE
    }
}
