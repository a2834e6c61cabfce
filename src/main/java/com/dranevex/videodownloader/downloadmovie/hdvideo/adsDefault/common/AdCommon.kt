/*
 * Chooses the splash ad format from a SplashAdConfig in two pairs: native beats banner,
 * interstitial beats app-open, and each pair returns null when neither flag is set.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.common

import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.SplashAdConfig
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.AdType

object AdCommon {

    fun SplashAdConfig.selectNativeOrBanner(): AdType? = when {
        nativeSplash -> AdType.NATIVE
        bannerSplash -> AdType.BANNER
        else -> null
    }

    fun SplashAdConfig.selectAppOpenOrInter(): AdType? = when {
        interSplash -> AdType.INTERSTITIAL
        appOpenSplash -> AdType.APP_OPEN
        else -> null
    }
}
