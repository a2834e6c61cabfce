/*
 * Display modes for app-open ads, each keyed by a raw string.
 */
package com.mobile.v1_ad_lib.ad_app_open

enum class AppOpenDisplayMode(val rawValue: String) {
    LOAD_AND_SHOW("load_and_show"),
    LOAD_ONLY("load_only");

    companion object {
        /**
         * Matching ignores case, so "LOAD_ONLY" matches load_only; no match returns null.
         */
        fun fromRawValue(value: String): AppOpenDisplayMode? {
            return AppOpenDisplayMode.entries.firstOrNull { it.rawValue.equals(value, ignoreCase = true) }
        }
    }
}
