// Stand-in for the Google Mobile Ads SDK's banner view (see AdMob.kt): a plain FrameLayout whose loads
// end in "no fill"; nothing is ever drawn in it.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null

    /** Null: no ad is ever loaded, so there is no response and the banner never collapses. */
    val responseInfo: ResponseInfo? get() = null
    val isCollapsible: Boolean get() = false

    /** Nothing is drawn and nothing is paid for, so the size and the paid-event listener go nowhere. */
    fun setAdSize(adSize: AdSize) {}

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {}

    /** The listener set when the failure arrives hears it; after destroy() nobody does. */
    fun loadAd(adRequest: AdRequest) = NoFill.post { adListener?.onAdFailedToLoad(it) }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        adListener = null
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** The given width at the standard 50 dp banner height; nothing is rendered here. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
