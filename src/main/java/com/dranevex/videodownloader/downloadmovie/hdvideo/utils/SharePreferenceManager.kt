/*
 * Keeps the application context from init and uses it to read and write the countRate integer
 * through SharePreferenceUtils; init must run first or the lateinit field throws.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context

object SharePreferenceManager {
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getCountRate(): Int {
        return SharePreferenceUtils.getInt(appContext, "countRate", 0)
    }
    fun setCountRate(value: Int) {
        SharePreferenceUtils.setInt(appContext, "countRate", value)
    }
}
