// Stand-in for the Google Mobile Ads SDK (AdMob, com.google.android.gms:play-services-ads), whose API
// classes are not served: only the members this app calls. No ad is ever served here: every load ends in
// onAdFailedToLoad with a "no fill" error, posted to the main thread after a short delay (NoFill), so each
// caller's failure path runs and its flow goes on.
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** There is nothing to start: the listener hears on the main thread that initialisation is done. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(InitializationStatus()) }
    }
}

/** How every load ends here: no fill, on the main thread, [DELAY_MS] after the request. */
object NoFill {
    const val DELAY_MS = 300L
    const val ERROR_CODE_NO_FILL = 3
    const val DOMAIN = "com.google.android.gms.ads"

    @JvmStatic
    fun post(onFailed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(
            { onFailed(LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN)) }, DELAY_MS
        )
    }

    @JvmStatic
    fun post(callback: AdLoadCallback<*>) = post(callback::onAdFailedToLoad)
}

open class AdRequest protected constructor() {
    class Builder {
        /** No network serves the request, so the adapter's extras go nowhere. */
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) = this

        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

class AdValue(val valueMicros: Long, val currencyCode: String)

abstract class ResponseInfo {
    abstract val loadedAdapterResponseInfo: AdapterResponseInfo?
}

abstract class AdapterResponseInfo {
    abstract val adSourceName: String
}
