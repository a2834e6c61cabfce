/*
 * Keeps one WebView per tab id alive, so going back to a tab reuses its loaded page.
 * getOrCreateWebView either hands a pooled view the caller's new callback or builds and configures
 * a new one. Page events then pass from the view's listener through tabCallbacks to the latest
 * callback for that tab. Three maps keyed by tab id hold the views, desktop flags and callbacks,
 * and removeTab destroys a view and drops all three entries.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.manager

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ServiceWorkerClient
import android.webkit.ServiceWorkerController
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar

import com.example.data.proxy_utils.CustomProxyController
import com.example.data.proxy_utils.OkHttpProxyClient
import com.dranevex.videodownloader.downloadmovie.hdvideo.client.EmbeddedWebViewClient
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.CustomWebViewAdvance
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.interfaces.WebClientCallback

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TabWebViewManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val okHttpProxyClient: OkHttpProxyClient,
    private val proxyController: CustomProxyController
) {
    /**
     * Views stay here until removeTab, so a view outlives any screen that displays it.
     */
    private val webViewPool = mutableMapOf<Long, CustomWebViewAdvance>()
    /**
     * Only toggleDesktopMode writes this; a tab with no entry reads as mobile mode.
     */
    private val desktopModeStates = mutableMapOf<Long, Boolean>()
    /**
     * The latest callback per tab id, read by the page listener when an event arrives.
     */
    private val tabCallbacks = mutableMapOf<Long, WebClientCallback>()

    fun getOrCreateWebView(
        tabId: Long,
        initialUrl: String,
        progressBarWeb: ProgressBar,
        callback: WebClientCallback
    ): CustomWebViewAdvance {
        val existingWebView = webViewPool[tabId]
        // A reused view keeps its page and history, and its callback is replaced both in the view
        // and in the map the page listener reads.
        if (existingWebView != null) {
            existingWebView.setCallback(callback)
            tabCallbacks[tabId] = callback
            return existingWebView
        }
        // initialUrl and progressBarWeb matter only here, so a reused view keeps the progress bar
        // it was first given.
        return createNewWebView(tabId, initialUrl, progressBarWeb, callback)
    }

    fun toggleDesktopMode(tabId: Long, enable: Boolean) {
        // An unknown tab id stores no flag, so isDesktopMode keeps returning false for it.
        val webView = webViewPool[tabId] ?: return
        desktopModeStates[tabId] = enable
        webView.setDesktopMode(enable)
    }

    fun isDesktopMode(tabId: Long): Boolean {
        return desktopModeStates[tabId] == true
    }

    fun resumeWebView(tabId: Long) {
        val webView = webViewPool[tabId]
        webView?.onResume()
        webView?.requestLayout()
    }

    fun pauseWebView(tabId: Long) {
        val webView = webViewPool[tabId]
        webView?.onPause()
    }

    private fun createNewWebView(
        tabId: Long,
        initialUrl: String,
        progressBarWeb: ProgressBar,
        callback: WebClientCallback
    ): CustomWebViewAdvance {
        // The view is created with the application context, not an activity context, since the
        // pool keeps it beyond any one screen.
        val newWebView = CustomWebViewAdvance(context, null)
        newWebView.setCallback(callback)

        newWebView.setOkhttpProxyClient(okHttpProxyClient)
        newWebView.setProxyController(proxyController)

        newWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The listener looks up tabCallbacks on every event instead of capturing callback, so
        // events reach whichever callback getOrCreateWebView set last.
        newWebView.pageLoadedEvent(object : CustomWebViewAdvance.PageLoadedEvent {
            override fun onFinishLoaded(url: String?, webView: WebView) {
                if (url == null) return

                val title = webView.title ?: ""

                tabCallbacks[tabId]?.updateCurrentTabUrl(url)
                tabCallbacks[tabId]?.updateCurrentTabTitle(title)

                // The thumbnail is requested once the finished page's visual state is ready to
                // draw, not at the moment loading ends.
                webView.postVisualStateCallback(0, object : WebView.VisualStateCallback() {
                    override fun onComplete(requestId: Long) {
                        tabCallbacks[tabId]?.captureThumbnail()
                    }
                })
            }

            override fun onReceivedIcon(url: String?, view: WebView?, title: String?, icon: Bitmap?) {
                super.onReceivedIcon(url, view, title, icon)
                tabCallbacks[tabId]?.updateCurrentTabFavicon(icon)
            }

            override fun onReceivedTitle(url: String?, view: WebView?, title: String?){
                super.onReceivedTitle(url, view, title)
                if (title != null) {
                    tabCallbacks[tabId]?.updateCurrentTabTitle(title)
                    view?.url?.let { tabCallbacks[tabId]?.updateCurrentTabUrl(it) }
                }
            }
        })
        newWebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            userAgentString = "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36"
            supportMultipleWindows()
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are switched on per view, so each new WebView needs this call.
        cookieManager.setAcceptThirdPartyCookies(newWebView, true)
        newWebView.initWebView(progressBarWeb)
        try {
            // Let the tab's client also see requests made by service workers
            val myClient = newWebView.webViewClient as? EmbeddedWebViewClient
            // Any exception during service worker setup is only logged, so the tab is still
            // created and loaded.
            ServiceWorkerController.getInstance().setServiceWorkerClient(object : ServiceWorkerClient() {
                override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
                    myClient?.handleRequestDetection(request)
                    // The default result lets the request proceed normally; the tab's client only
                    // inspects it.
                    return super.shouldInterceptRequest(request)
                }
            })
        } catch (e: Exception) {
            Log.e("TabManager", "Lỗi cài đặt ServiceWorker: ${e.message}")
        }
        // With a blank initialUrl the new view starts empty.
        if (initialUrl.isNotBlank()) {
            newWebView.loadUrl(initialUrl)
        }
        webViewPool[tabId] = newWebView
        tabCallbacks[tabId] = callback
        return newWebView
    }

    fun removeTab(tabId: Long) {
        val webView = webViewPool[tabId]
        if (webView != null) {
            // Any exception is only printed, so the map entries below are removed even when
            // teardown fails.
            try {
                webView.stopLoading()
                webView.clearHistory()

                webView.destroyClient()

                (webView.parent as? ViewGroup)?.removeView(webView)

                webView.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Entries are removed even when the tab id had no view.
        webViewPool.remove(tabId)
        desktopModeStates.remove(tabId)
        tabCallbacks.remove(tabId)
    }

    fun clearAll() {
        // The keys are copied first because removeTab removes entries from webViewPool during the
        // loop.
        webViewPool.keys.toList().forEach { removeTab(it) }
        webViewPool.clear()
        desktopModeStates.clear()
    }
}
