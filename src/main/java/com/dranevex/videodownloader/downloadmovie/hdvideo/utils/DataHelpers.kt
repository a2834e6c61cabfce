/*
 * Reads and writes two string preferences through Hawk, and the getters return an empty string
 * when nothing has been stored.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.Constants.KEY_SEARCH_ENGINE
import com.orhanobut.hawk.Hawk

fun getSearchEngine(): String {
    return Hawk.get(KEY_SEARCH_ENGINE, "")
}

fun setSearchEngine(value: String) {
    Hawk.put(KEY_SEARCH_ENGINE, value)
}


/**
 * This uses a literal key instead of a Constants entry.
 */
fun getHomeImageString(): String {
    return Hawk.get("homeImageString", "")
}

fun setHomeImageString(value: String) {
    Hawk.put("homeImageString", value)
}
