// Stand-in for the Google Mobile Ads SDK's banner view (see AdMob.kt): a plain FrameLayout whose loads
// end in "no fill"; nothing is ever drawn in it.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var adSize: AdSize? = null
    private var onPaidEventListener: OnPaidEventListener? = null

    /** Null: no ad is ever loaded, so there is no response and the banner never collapses. */
    val responseInfo: ResponseInfo? get() = null
    val isCollapsible: Boolean get() = false

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    /** The listener set when the failure arrives hears it; after destroy() nobody does. */
    fun loadAd(adRequest: AdRequest) = NoFill.post { adListener?.onAdFailedToLoad(it) }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        adListener = null
        onPaidEventListener = null
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** The given width at the standard 50 dp banner height; nothing is rendered here. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
