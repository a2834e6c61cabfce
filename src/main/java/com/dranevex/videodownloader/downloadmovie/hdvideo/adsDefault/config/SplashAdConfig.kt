/*
 * Holds four splash ad flags, which AdCommon's selectors read in pairs.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config

data class SplashAdConfig(
    val nativeSplash: Boolean,
    val bannerSplash: Boolean,
    val interSplash: Boolean,
    val appOpenSplash: Boolean,
)
