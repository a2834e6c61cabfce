/*
 * Mirrors a WebView's loading progress in a progress bar and passes page icons and titles on to an
 * optional page-load listener and callback. The listener is set after construction through
 * setPageLoadEvent. Until then, icons are only logged and titles reach only the callback.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.client

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.CustomWebViewAdvance
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.interfaces.WebClientCallback

class EmbeddedWebChromeClient(
    private val progressBar: ProgressBar,
    private val callback: WebClientCallback?
) : WebChromeClient() {

    private var pageLoadEvent: CustomWebViewAdvance.PageLoadedEvent? = null
    private val TAG = "CustomWebChromeClient"

    fun setPageLoadEvent(event: CustomWebViewAdvance.PageLoadedEvent) {
        this.pageLoadEvent = event
    }


    /**
     * Values below 100 show the bar and set its progress, while 100 hides it with INVISIBLE, so
     * the bar keeps its layout space. Each progress tick also reports whether the view can go back
     * or forward.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress < 100) {
            progressBar.visibility = View.VISIBLE
            progressBar.progress = newProgress
        } else {
            progressBar.visibility = View.INVISIBLE
        }
        updateStateBack(view)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {

        Log.d(TAG, "onReceivedIcon: " + view?.title)

        pageLoadEvent?.onReceivedIcon(
            view?.url.toString(), view, view?.title?: null, icon
        )

        super.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {

        Log.d(TAG, "onReceivedTitle: $title")

        pageLoadEvent?.onReceivedTitle(
            view?.url.toString(), view, title
        )

        // The title goes to both the listener and the callback, and either may receive null.
        callback?.onSetTitle(title)
        super.onReceivedTitle(view, title)
    }

    private fun updateStateBack(view: WebView?) {
        // A null view reports neither direction as available.
        val canBack = view?.canGoBack() ?: false
        val canForward = view?.canGoForward() ?: false
        callback?.onNavigationStateChanged(canBack, canForward)
    }


}
