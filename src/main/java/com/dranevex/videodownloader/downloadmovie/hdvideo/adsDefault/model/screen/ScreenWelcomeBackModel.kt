/*
 * Holds the Gson-mapped settings for a welcome-back screen: its name, whether navigation is
 * hidden, the next screen and an ad type, all nullable.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen

import com.google.gson.annotations.SerializedName
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.AdType

data class ScreenWelcomeBackModel(
    @SerializedName("screen_name") val screenName: String? = null,
    @SerializedName("is_hide_navigation") val isHideNavigation: Boolean? = false,
    @SerializedName("next_screen") val nextScreen: String? = null,
    @SerializedName("ad_type") val adType: AdType? = null
)
