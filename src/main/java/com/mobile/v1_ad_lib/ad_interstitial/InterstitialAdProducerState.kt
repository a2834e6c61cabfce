/*
 * Enumerates the four load states tracked for an interstitial ad producer.
 */
package com.mobile.v1_ad_lib.ad_interstitial

enum class InterstitialAdProducerState {
    LOADED,
    FAIL_TO_LOAD,
    NOT_LOAD,
    LOADING
}
