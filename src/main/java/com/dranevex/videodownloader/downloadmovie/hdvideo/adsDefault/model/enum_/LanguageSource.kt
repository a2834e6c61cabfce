/*
 * Lists three language sources, each keyed by a lowercase string.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_

enum class LanguageSource(val key: String) {
    INIT("init"),
    CHILD("child"),
    DROP_DOWN("drop_down");

    companion object {
        /**
         * Only an exact match counts. An unknown key returns null, with no default.
         */
        fun fromKey(key: String): LanguageSource? = entries.find { it.key == key }
    }
}
