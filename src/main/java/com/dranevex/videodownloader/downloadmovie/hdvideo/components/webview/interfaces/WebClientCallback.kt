/*
 * Connects the web clients to their host. The host supplies the current URL, user agent and title.
 * The clients report page starts, titles, favicons, history entries, navigation state, media
 * requests to check, and settled scrolling for thumbnails.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.interfaces

import android.graphics.Bitmap

import kotlinx.coroutines.Job

import okhttp3.Request

interface WebClientCallback {
    fun onSetUrl(url: String?)
    fun onSetUserAgentString(userAgentString: String?)
    fun onGetUrl(): String?
    fun onGetUserAgentString(): String
    /**
     * isM3u8 defaults to false for ordinary links.
     */
    fun onVerifyLinkStatus(request: Request, title: String, isM3u8: Boolean = false)
    fun onCheckRegularMp4(request: Request?): Job?
    fun onSetTitle(title: String?)
    fun onStartPage(url: String, userAgentString: String)
    fun saveToHistory(url: String, title: String?)
    fun updateCurrentTabTitle(title: String)
    fun updateCurrentTabUrl(url: String)
    fun updateCurrentTabFavicon(bitmap: Bitmap?)
    fun onGetCurrentTitle(): String?
    fun onNavigationStateChanged(canBack:Boolean,canForward:Boolean)
    // Called after scrolling has settled, to capture a thumbnail of the page
    fun captureThumbnail(): Unit
}
