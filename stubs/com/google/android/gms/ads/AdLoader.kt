// Stand-in for the Google Mobile Ads SDK's native-ad loader and video options (see AdMob.kt): a load
// ends in "no fill" on the loader's AdListener; no NativeAd is ever made.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAd(adRequest: AdRequest) = NoFill.post { adListener?.onAdFailedToLoad(it) }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        /** The listener is never called: no native ad is served. */
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(adListener)
    }
}

interface MediaContent {
    val duration: Float
    val videoController: VideoController?
    fun hasVideoContent(): Boolean
}

class VideoController {
    /** No video ever plays, so no callback comes. */
    fun setVideoLifecycleCallbacks(callbacks: VideoLifecycleCallbacks?) {}

    abstract class VideoLifecycleCallbacks {
        open fun onVideoStart() {}
        open fun onVideoPause() {}
        open fun onVideoEnd() {}
    }
}

/** No video ever plays, so the options change nothing. */
class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(startMuted: Boolean) = this

        fun setCustomControlsRequested(requested: Boolean) = this

        fun build() = VideoOptions()
    }
}
