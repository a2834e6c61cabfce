// Stand-in for the Google Mobile Ads SDK's native ads (see ../AdMob.kt): NativeAd is never made (loads
// end in "no fill"); NativeAdView and MediaView are plain FrameLayouts holding what they are given.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val advertiser: String?
    abstract val price: String?
    abstract val store: String?
    abstract val icon: Image?
    abstract val starRating: Double?
    abstract val mediaContent: MediaContent?
    abstract val responseInfo: ResponseInfo?
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

/** No native ad ever loads, so the options change nothing. */
class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(videoOptions: VideoOptions) = this

        fun build() = NativeAdOptions()
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var iconView: View? = null
    var callToActionView: View? = null
    var advertiserView: View? = null
    var priceView: View? = null
    var storeView: View? = null
    var starRatingView: View? = null
    var mediaView: MediaView? = null

    /** No native ad ever loads, so there is none to register. */
    fun setNativeAd(nativeAd: NativeAd) {}
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var content: MediaContent? = null
    val mediaContent: MediaContent? get() = content

    fun setMediaContent(mediaContent: MediaContent?) {
        content = mediaContent
    }
}
