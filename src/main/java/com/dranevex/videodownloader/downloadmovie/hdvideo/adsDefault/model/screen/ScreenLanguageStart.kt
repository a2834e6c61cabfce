/*
 * Holds start-screen settings read from JSON, nesting the popup, hand animation, button and
 * clicked configs as nullable objects.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen

import com.google.gson.annotations.SerializedName

/**
 * Several parameters have no default, so there is no no-argument constructor and Gson skips the
 * constructor; a missing is_hide_navigation then stays null, not false.
 */
data class ScreenLanguageStart(
    @SerializedName("screen_name") val screenName: String? = null,
    @SerializedName("is_hide_navigation") val isHideNavigation: Boolean? = false,
    @SerializedName("next_screen") val nextScreen: String? = null,
    @SerializedName("lang_sort") val langSort: String?,
    @SerializedName("trans_popup") val transPopup: TransPopup?,
    @SerializedName("handAnimate") val handAnimate: HandAnimate?,
    @SerializedName("enableLanguageDrop") val enableLanguageDrop: Boolean?,
    @SerializedName("btnNext") val btnNext: BtnConfig?,
    @SerializedName("clicked") val clicked: ClickedConfig?,
)
