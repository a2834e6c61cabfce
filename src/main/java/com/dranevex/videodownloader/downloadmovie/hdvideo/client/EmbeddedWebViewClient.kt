/*
 * Watches an embedded WebView's navigation and resource requests, reports URLs, titles and
 * back/forward state to a callback, and records visited pages in history. Each subresource request
 * is checked for video. Requests that look like an HLS or DASH playlist, by path or by probed
 * content type, go to onVerifyLinkStatus. MP4 requests start a check job that is tracked per page
 * and cancelled when the page changes. Non-web schemes are handed to other apps, and HTTP auth
 * challenges from the running proxy get its stored credentials. destroy() drops the collaborators
 * and cancels every tracked job.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.client

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.example.data.browser.CookieUtils
import com.example.data.proxy_utils.CustomProxyController
import com.example.data.proxy_utils.OkHttpProxyClient
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.CustomWebViewAdvance
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.interfaces.WebClientCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.ContentType
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.VideoUtils

class EmbeddedWebViewClient(
    private var callback: WebClientCallback?,
    private var networkHelpersOkHttpProxyClient: OkHttpProxyClient?,
    private var proxyController: CustomProxyController?
) : WebViewClient() {

    private var pageLoadEvent: CustomWebViewAdvance.PageLoadedEvent? = null

    /**
     * URL and title of the last entry sent to saveToHistory; doUpdateVisitedHistory compares
     * against this URL to spot a new page.
     */
    private var lastSavedHistoryUrl = ""
    private var lastSavedTitleHistory = ""

    /**
     * Page whose MP4 check jobs are held in regularJobsStorage, which maps each page URL to the
     * jobs started while it was current.
     */
    private var lastRegularCheckUrl = ""

    private val regularJobsStorage = mutableMapOf<String, MutableList<kotlinx.coroutines.Job>>()

    /**
     * Matched with endsWith against the lowercased, query-stripped URL, so these requests are
     * dropped before any cookie or network work.
     */
    private val ignoredExtensions: List<String> = listOf(
        ".png", ".jpg", ".jpeg", ".gif", ".svg", ".ico", ".webp",
        ".css", ".js", ".json",  ".xml", ".woff", ".woff2", ".ttf", ".otf", ".eot"
    )

    fun setPageLoadEvent(event: CustomWebViewAdvance.PageLoadedEvent) {
        this.pageLoadEvent = event
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback?.onSetUrl(url)
        callback?.onSetTitle(view?.title)
    }


    /**
     * A URL different from the last saved one counts as a new page: the callback gets onStartPage
     * and the page is offered to history, titled from the WebView or else the callback. If
     * saveUrlToHistory skips it, the saved URL is unchanged, so the next update for this URL
     * repeats onStartPage.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        val webView = view
        val realTitle = webView?.title
        val fallbackTitle = callback?.onGetCurrentTitle()

        // Lấy UserAgent cực an toàn để không bị crash (Kotlin & Java safety)
        val userAgent = webView?.settings?.userAgentString
            ?: "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36"

        callback?.onSetUserAgentString(webView?.settings?.userAgentString)

        if (url != null) {
            if (lastSavedHistoryUrl != url) {
                Log.d("EmbeddedWebViewClient", "New page loaded: $url")

                callback?.onStartPage(url = url, userAgent)

                saveUrlToHistory(url, realTitle ?: fallbackTitle)

            }

        }

        callback?.onSetUrl(url)
        super.doUpdateVisitedHistory(view, url, isReload)
        updateStateBack(view)
    }



    /**
     * Detection runs only for its side effects, and any exception is logged. No custom response is
     * ever built, so the WebView loads every resource itself. WebView calls this method off the
     * main thread.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {

        if(callback != null && request != null) {
            try {
                handleRequestDetection(request)

            }catch (e: Throwable) {
                Log.e("EmbeddedWebViewClient", "Safe catch in shouldInterceptRequest: ${e.message}")
            }

            return super.shouldInterceptRequest(view, request)
        }

        return null
    }

    fun handleRequestDetection(request: WebResourceRequest?) {
        if (request == null) return

        val urlString = try {
            request.url.toString()
        } catch (e: Exception) {
            return
        }

        val urlCheck = urlString.lowercase().split("?")[0]

        if (ignoredExtensions.any { urlCheck.endsWith(it) }) {
            return
        }

        // Requests that CookieUtils cannot convert, or that make it throw, are dropped here before
        // any classification.
        val okRequest = try {
            CookieUtils.webRequestToHttpWithCookies(request)
        } catch (e: Throwable) {
            Log.e("EmbeddedWebViewClient", "CookieUtils crash prevented: ${e.message}")
            null
        } ?: return

        // Playlists match ".m3u8" or ".mpd" anywhere in the path, or ".txt" on the one host named
        // here; MP4 needs the path to end in ".mp4".
        val isPlaylist = urlCheck.contains(".m3u8") || urlCheck.contains(".mpd") ||
                (urlCheck.contains(".txt") && urlCheck.contains("hentaihaven"))

        val isMp4 = urlCheck.endsWith(".mp4")
        var contentTypeFound: ContentType? = null

        // Only other URLs cost a network content-type probe, and only when a proxy client was
        // supplied. A failed probe leaves the type null, so the request is ignored.
        if (!isPlaylist && !isMp4) {
            try {
                contentTypeFound = networkHelpersOkHttpProxyClient?.let {
                    VideoUtils.getContentTypeByUrl(
                        urlString,
                        okRequest.headers,
                        it
                    )
                }
            } catch (e: Exception) {
                Log.w("EmbeddedWebViewClient", "Network check failed: ${e.message}")
            }
        }

        val isVideoStream = isPlaylist ||
                contentTypeFound == ContentType.M3U8 ||
                contentTypeFound == ContentType.MPD

        val isRawMp4 = isMp4 || contentTypeFound == ContentType.MP4

        if (isVideoStream) {
            // Without a title from the callback, the name is "Video_" followed by the current
            // epoch milliseconds.
            val finalTitle =
                callback?.onGetCurrentTitle() ?: "Video_${System.currentTimeMillis()}"

            callback?.onVerifyLinkStatus(okRequest, finalTitle, true)
        }
        else if (isRawMp4) {
            val job = callback?.onCheckRegularMp4(okRequest)
            manageRegularJobs(job)
        }
    }


    /**
     * Jobs are kept only for the current page. Example: jobs A and B were started on page P, and
     * job C arrives while the callback reports page Q. A and B are cancelled, P's entry is
     * removed, and storage becomes {Q: [C]}. Exceptions are swallowed by runCatching.
     */
    private fun manageRegularJobs(job: kotlinx.coroutines.Job?) {
        // Thoát nếu job bị null
        if (job == null) return

        // Bọc toàn bộ logic trong runCatching để an toàn tuyệt đối
        runCatching {
            val currentPageUrl = callback?.onGetUrl() ?: ""

            if (currentPageUrl != lastRegularCheckUrl) {
                regularJobsStorage[lastRegularCheckUrl]?.forEach { existingJob ->
                    existingJob.cancel()
                }
                regularJobsStorage.remove(lastRegularCheckUrl)
                lastRegularCheckUrl = currentPageUrl
            }

            val listForUrl = regularJobsStorage.getOrPut(currentPageUrl) {
                mutableListOf()
            }

            listForUrl.add(job)
        }
    }


    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Only the saved proxy's own challenge gets its credentials; any other host's is refused.
        if (host.isNullOrEmpty() || !host.equals(proxyController?.getCurrentRunningProxy()?.host, ignoreCase = true)) {
            return super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
        // The pair's first and second values are passed as username and password; a null pair
        // proceeds with null values.
        val credentials = proxyController?.getProxyCredentials()
        handler?.proceed(credentials?.first, credentials?.second)
    }

    /**
     * http and https return false so the WebView loads them itself. Every other scheme returns
     * true, so the WebView never tries to load it, even when no app can open it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {

        val url = request.url.toString()
        val scheme = request.url.scheme ?: ""

        if (scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)) {
            return false
        }

        try {

            val context = view?.context ?: return true

            if (scheme.equals("intent", ignoreCase = true)) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // Web content may only reach browsable activities, never an explicit component
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                        return true
                    } else {

                        // When no activity matches, the browser_fallback_url extra, if present, is
                        // loaded in this WebView instead.
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        if (!fallbackUrl.isNullOrEmpty()) {
                            view.loadUrl(fallbackUrl)
                            return true
                        }
                    }
                } catch (e: Exception) {
                    Log.e("EmbeddedWebViewClient", "Lỗi xử lý Intent Scheme: ${e.message}")
                }
            }

            // Reached for other schemes such as tel:, and for intent: URIs that failed to parse or
            // had neither a match nor a fallback. The raw URL is offered through ACTION_VIEW, and
            // a launch failure is only logged.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })

        } catch (e: Exception) {

            Log.w("EmbeddedWebViewClient", "Không thể mở Deep Link: $url - Lỗi: ${e.message}")
        }


        return true
    }

    /**
     * After this, the nulled references turn the ?. calls above into no-ops, and tracked MP4 jobs
     * from every page are cancelled.
     */
    fun destroy() {
        Log.d("EmbeddedWebViewClient", "destroy() called - Cleaning up client resources")

        callback = null
        networkHelpersOkHttpProxyClient = null
        proxyController = null

        regularJobsStorage.values.flatten().forEach { job ->
            job.cancel()
        }
        regularJobsStorage.clear()
    }



    companion object {
        private const val TAG = "EmbeddedWebViewClient"
    }

    override fun onPageFinished(view: WebView, url: String?) {
        Log.d(TAG, "Page finished: $url")

        // When the given URL is null, the WebView's current URL is reported instead.
        pageLoadEvent?.onFinishLoaded(
            url?: view.url , view
        )

        super.onPageFinished(view, url)
        updateStateBack(view)
    }

    private fun saveUrlToHistory(url: String, title: String?) {

        // A null title is allowed but a blank one stops the save. Empty and about:blank URLs are
        // never saved, and a null title is stored as "".
        if (title != null && title.isBlank()) return
        if (lastSavedTitleHistory == title && lastSavedHistoryUrl == url) return
        if (url.isEmpty() || url.contains("about:blank")) return

        lastSavedHistoryUrl = url
        lastSavedTitleHistory = title?: ""

        callback?.saveToHistory(url, title)
    }


    /**
     * A null view reports false for both directions.
     */
    private fun updateStateBack(view: WebView?) {
        val canBack = view?.canGoBack() ?: false
        val canForward = view?.canGoForward() ?: false

        callback?.onNavigationStateChanged(canBack, canForward)
    }

}
