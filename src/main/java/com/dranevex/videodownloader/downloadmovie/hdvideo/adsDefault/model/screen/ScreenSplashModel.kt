/*
 * Holds a screen's name, navigation-bar flag, following screen and text-animation flag read from
 * JSON.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so the no-argument constructor runs first and an object without
 * is_use_text_animate yields true.
 */
data class ScreenSplashModel(
    @SerializedName("screen_name") val screenName: String? = null,
    @SerializedName("is_hide_navigation") val isHideNavigation: Boolean? = false,
    @SerializedName("next_screen") val nextScreen: String? = null,
    @SerializedName("is_use_text_animate") val isUseTextAnimate: Boolean = true
)
