/*
 * Collects shared string keys: the contact and policy addresses, database names, the preference
 * key that DataHelpers uses with Hawk, and keys for Bundle extras.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

object Constants {

    const val MAIL_FEEDBACK = "contact@feedback.example"
    const val POLICY_URL = "https://privacy-policy.example/home"

    const val DB_NAME = "BaseAppDatabase"
    const val DB_VIDEO_DOWNLOAD_NAME = "DB_VIDEO_DOWNLOAD_NAME"
    const val DB_BROWSER_NAME = "DB_BROWSER_NAME"

    //pref
    const val KEY_SEARCH_ENGINE = "KEY_SEARCH_ENGINE"

    /**
     * Bundle keys are plain strings, so the code that writes an extra and the code that reads it
     * must use the same constant for the value to be found.
     */
    const val BUNDLE_INTENT_INTRO = "BUNDLE_INTENT_INTRO"

    //bundle ads
    const val BUNDLE_NATIVE_AFTER_INTER_HOME = "BUNDLE_NATIVE_AFTER_INTER_HOME"
    const val BUNDLE_NATIVE_AFTER_INTER_SPLASH = "BUNDLE_NATIVE_AFTER_INTER_SPLASH"
    const val BUNDLE_NATIVE_AFTER_INTER_INTRO = "BUNDLE_NATIVE_AFTER_INTER_INTRO"
    const val BUNDLE_NATIVE_FULL = "BUNDLE_NATIVE_FULL"
    const val BUNDLE_NATIVE_FULL_INTRO = "BUNDLE_NATIVE_FULL_INTRO"
    const val BUNDLE_HOME_SCREEN = "BUNDLE_HOME_SCREEN"
    const val BUNDLE_HOME_SCREEN_STRING = "BUNDLE_HOME_SCREEN_STRING"
}
