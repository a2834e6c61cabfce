/*
 * Extends WebView so that it records where the user touches, sets up the browser settings and
 * attaches the chrome client and the web view client, and asks the host for a page thumbnail once
 * scrolling stops. initWebView reads the callback, proxy client, proxy controller and page-load
 * listener from fields at the time it runs. The setters must therefore be called first, because
 * values set afterwards never reach the clients. Each scroll cancels the pending capture job and
 * schedules a new one. destroy cancels that job and tears down the client before the WebView
 * itself is destroyed.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.example.data.browser.interfaces.WebAppSchedulerInterface
import com.example.data.proxy_utils.CustomProxyController
import com.example.data.proxy_utils.OkHttpProxyClient
import com.dranevex.videodownloader.downloadmovie.hdvideo.client.EmbeddedWebChromeClient
import com.dranevex.videodownloader.downloadmovie.hdvideo.client.EmbeddedWebViewClient
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.interfaces.WebClientCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.UserAgentUtils

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomWebViewAdvance(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs), View.OnTouchListener {
    /**
     * Hold the position of the most recent finger-down, in view coordinates, as updated by
     * onTouch.
     */
    private var clickX = 0f
    private var clickY = 0f
    private var webClientCallback: WebClientCallback? = null
    private var progressBar: ProgressBar? = null
    private var lastPlayedVideoUrl: String = ""
    private var pageLoadEvent: PageLoadedEvent? = null
    private var okHttpProxyClient: OkHttpProxyClient? = null
    private var proxyController: CustomProxyController? = null

    /**
     * Holds at most one pending capture, because each scroll event cancels the previous job before
     * launching a new one.
     */
    private var scrollCaptureJob: Job? = null
    /**
     * For example, scroll events arriving 100 ms apart keep cancelling each other, so the capture
     * runs only 200 ms after the last one.
     */
    private val SCROLL_DEBOUNCE_DELAY = 200L // 0.2 seconds

    init {
        setOnTouchListener(this)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // 1. Reset the previous job if the scroll event comes too quickly
        // This ensures we only capture at the last position of the scroll sequence
        scrollCaptureJob?.cancel()

        // Only a context that is itself a LifecycleOwner passes this check, so a wrapped context
        // schedules no capture at all.
        val lifecycleOwner = (context as? LifecycleOwner)

        // Skip if it's not a LifecycleOwner (e.g., used in non-Fragment/Activity)
        val owner = lifecycleOwner ?: return

        // Launch the Coroutine, automatically cancelled when the owner is Destroyed
        scrollCaptureJob = owner.lifecycleScope.launch {
            // (debounce) Wait before executing the Capture
            delay(SCROLL_DEBOUNCE_DELAY)

            // 2. Capture command using VisualStateCallback
            val callback = object : VisualStateCallback() {
                // Runs once the content drawn at or after this request is ready to be shown.
                // Skipping the capture below STARTED keeps it from running while the screen is
                // stopped.
                override fun onComplete(requestId: Long) {
                    // Safe Capture call with Lifecycle check
                    // Ensure the Fragment/Activity Lifecycle is at least STARTED
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        webClientCallback?.captureThumbnail()
                    }
                }
            }

            // 3. Send command to the rendering thread (can only be called on Main/UI Thread)
            // requestId = System.currentTimeMillis()
            postVisualStateCallback(System.currentTimeMillis(), callback)// wait the page is rendered done
        }
    }

    /**
     * Only onFinishLoaded must be implemented, because the title and icon hooks default to doing
     * nothing.
     */
    interface PageLoadedEvent {
        fun onFinishLoaded(url: String?, view: WebView)
        fun onReceivedTitle(url: String?, view: WebView?, title: String?) {}
        fun onReceivedIcon(url: String?, view: WebView?, title: String?, icon: Bitmap?) {}
    }

    /**
     * Only stores the listener, which reaches the clients solely through initWebView.
     */
    fun pageLoadedEvent(event: PageLoadedEvent) {
        this.pageLoadEvent = event
    }

    /**
     * Returns false so the touch is not consumed and the WebView still handles scrolling, taps and
     * zooming.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            clickX = event.x
            clickY = event.y
        }
        return false
    }

    fun setCallback(callback: WebClientCallback) {
        this.webClientCallback = callback
    }

    fun setOkhttpProxyClient(okHttpProxyClient: OkHttpProxyClient) {
        this.okHttpProxyClient = okHttpProxyClient
    }

    fun setProxyController(proxyController: CustomProxyController) {
        this.proxyController = proxyController
    }

    fun setDesktopMode(isDesktop: Boolean) {
        UserAgentUtils.setDesktopMode(this, isDesktop)
    }

    /**
     * Must follow setCallback, setOkhttpProxyClient, setProxyController and pageLoadedEvent,
     * because the clients built here capture whatever those fields hold now, including null.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(progressBar: ProgressBar) {
        this.progressBar = progressBar
        val settings = this.settings
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.setSupportZoom(true)
        settings.setSupportMultipleWindows(true)
        settings.setGeolocationEnabled(false)
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.offscreenPreRaster = false
        settings.displayZoomControls = false
        settings.builtInZoomControls = true
        settings.loadWithOverviewMode = true

        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Lets pages start audio or video without a tap.
        settings.mediaPlaybackRequiresUserGesture = false //no need user interact when playing media

        settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36"

        // Both clients share the same callback instance, so either one can report to the host.
        val client = EmbeddedWebChromeClient(progressBar, webClientCallback)
        this.pageLoadEvent?.let { client.setPageLoadEvent(it) }


        val wclient = EmbeddedWebViewClient(
            webClientCallback,
            okHttpProxyClient,
            proxyController
        )
        this.pageLoadEvent?.let { wclient.setPageLoadEvent(it) }

        // destroyClient later casts this back to EmbeddedWebViewClient, so replacing it with
        // another type skips that teardown.
        this.webViewClient = wclient
        this.webChromeClient = client

        // add addJavascriptInterface
        this.addJavascriptInterface(WebAppSchedulerInterface(context), "Android")
    }

    /**
     * Calls WebView's own clearCache(true), which also removes disk files, then hides the progress
     * bar and halts any load in progress.
     */
    fun clearCache() {
        this.clearCache(true)
        this.clearFormData()
        this.clearHistory()
        this.clearSslPreferences()
        clearWebViewCaches(context)
        progressBar?.visibility = GONE
        this.stopLoading()
    }

    /**
     * Exceptions, including one from the non-null assertion on applicationInfo, are printed and
     * swallowed, so clearing continues regardless.
     */
    private fun clearWebViewCaches(context: Context) {
        try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)

            val dataDir = packageInfo.applicationInfo!!.dataDir
            val webviewDir = File("$dataDir/app_webview/")

            // Attempts to delete the WebView data directory (only succeeds if it is empty)
            webviewDir.delete()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // MEMORY: Optional quick Destroy proactively
    fun destroyClient() {
        // Cancelling here keeps a delayed capture from posting a visual-state callback after
        // teardown.
        scrollCaptureJob?.cancel()
        (webViewClient as? EmbeddedWebViewClient)?.destroy()
    }

    /**
     * Client cleanup runs before the WebView's own destroy.
     */
    override fun destroy() {
        destroyClient()
        super.destroy()
    }
}
