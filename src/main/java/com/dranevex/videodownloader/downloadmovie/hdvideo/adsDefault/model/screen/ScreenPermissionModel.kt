/*
 * Holds a screen's name, navigation-bar flag, following screen and show flag read from JSON.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson runs, and a
 * missing is_show stays false.
 */
data class ScreenPermissionModel(
    @SerializedName("screen_name") val screenName: String? = null,
    @SerializedName("is_hide_navigation") val isHideNavigation: Boolean? = false,
    @SerializedName("next_screen") val nextScreen: String? = null,
    @SerializedName("is_show") val isShow: Boolean = false
)
