/*
 * Callbacks for interstitial ad events; every method has an empty default body, so implementers
 * override only what they need.
 */
package com.mobile.v1_ad_lib.ad_interstitial

import android.app.Activity

interface InterstitialAdListener {
    fun onAdLoaded() {}
    fun onAdLoadFailed() {}
    fun onNextAction() {}
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdShowedFullScreenContent() {}
    fun onAdDismissedFullScreenContent() {}
    fun onAdFailedToShow() {}
    fun showNativeFullAd() {}
    /**
     * By default no Activity is supplied; override to provide one.
     */
    fun requireActivityForLoadAndShowAd(): Activity? {
        return null
    }
}
