/*
 * Requests ad display for four areas: home, setting, progress and file.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces

interface AdVisibilityController {
    fun showAdsHome()
    fun showAdsSetting()
    fun showAdsProgress()
    fun showAdsFile()
}
