/*
 * Load states of an app-open ad: not loaded, loading, loaded or failed.
 */
package com.mobile.v1_ad_lib.ad_app_open

internal enum class AppOpenAdProducerState {
    NOT_LOAD,
    LOADING,
    LOADED,
    FAILED
}
