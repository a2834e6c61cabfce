/*
 * Callbacks for native ad events, each with an empty default so implementers override only what
 * they need.
 */
package com.mobile.v1_ad_lib.ad_native

interface NativeAdListener {
    fun onAdLoaded() {}
    fun onAdFailedToLoad() {}
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdNotReady() {}
    fun onAdShowed() {}
}
