/*
 * App-open ad callbacks, each a no-op by default, so implementers override only the ones they
 * need; the activity getter defaults to null.
 */
package com.mobile.v1_ad_lib.ad_app_open

import android.app.Activity

interface AppOpenAdListener {
    fun onAdLoaded() {}
    fun onAdFailedToLoad() {}
    fun onAdShowed() {}
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdDismissed() {}
    fun onAdFailedToShow() {}
    fun onAdNotReady() {}
    fun onNextAction(){}
    fun requireActivityForLoadAndShowAd(): Activity? = null
}
