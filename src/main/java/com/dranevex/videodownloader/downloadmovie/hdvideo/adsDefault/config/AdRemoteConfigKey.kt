/*
 * Holds the string keys used to look up ad and screen settings from remote config, grouped into ad
 * placement keys and screen or loading keys. Each value is matched literally, so renaming a
 * constant is harmless, but changing a string changes which entry is read.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config

object AdRemoteConfigKey {
    //Remote Config Model
    const val APP_CONFIG = "app_config_model"
    const val AD_INTER_SPLASH = "inter_splash"
    const val AD_INTER_INTRO = "inter_intro"
    const val AD_INTER_HOME = "inter_home"
    const val AD_INTER_WCB = "inter_wcb"
    const val AD_APP_OPEN_SPLASH = "app_open_splash"
    /**
     * The string is app_open_wcb, not a resume key. Several other constants likewise differ from
     * their values, so search by value.
     */
    const val AD_APP_OPEN_RESUME = "app_open_wcb"
    const val AD_NATIVE_COLLAPSIBLE_HOME = "native_collapse_custom"
    const val AD_NATIVE_BANNER_HOME = "native_banner_custom"
    const val AD_NATIVE_AFTER_INTER_INTRO = "native_after_inter_intro"
    const val AD_NATIVE_AFTER_INTER_HOME = "native_after_inter_home"
    const val AD_NATIVE_AFTER_INTER_SPLASH = "native_after_inter_splash"
    const val AD_NATIVE_SPLASH = "native_splash"
    const val AD_NATIVE_INTRO = "native_intro"
    const val AD_NATIVE_INTRO_FULL = "native_intro_full"
    const val AD_NATIVE_LANGUAGE = "native_language"
    const val AD_NATIVE_PERMISSION = "native_permission"
    const val AD_NATIVE_WELCOME_BACK = "native_wcb"
    const val AD_NATIVE_SERVER = "native_server"
    const val AD_BANNER_SPLASH = "banner_splash"
    const val AD_BANNER_AFTER_NATIVE_COLLAB_HOME = "banner_native_collapsible"
    const val AD_BANNER_ALL = "banner_all"
    const val AD_REWARD = "ad_reward"

    const val SCREEN_LANGUAGE_START = "screen_language_start"
    const val SCREEN_PERMISSION = "screen_permission"
    const val SCREEN_WELCOME_BACK = "screen_wcb"
    const val LOADING_TYPE = "loading_type"
    const val LOAD_ONLY = "load_only"
    const val LOAD_AND_SHOW = "load_and_show"
}
