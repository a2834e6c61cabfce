/*
 * Callbacks for reward ad events, each with an empty default so implementers override only what
 * they need.
 */
package com.mobile.v1_ad_lib.ad_reward

import android.app.Activity

interface RewardAdListener {
    fun onAdLoaded() {}
    fun onAdFailedToLoad() {}
    fun onAdNotReady() {}
    fun onAdShowed() {}
    fun onAdImpression() {}
    /**
     * By default this returns null, giving no Activity for loading.
     */
    fun onActivityRequiredForLoad(): Activity? {
        return null
    }

    fun onAdDismissed() {}
    fun onAdFailedToShow() {}
    fun onAdUserEarnedReward() {}
}
