/*
 * Hosts the browser screen, which shows one tab's web view at a time, passes its page events to
 * the browser, video-fetch and bookmark view models, and updates the address bar, tab counter and
 * download button from their state. attachWebViewToContainer moves a web view into the container
 * frame, resumes it and re-runs video detection for its URL. onPause, onResume and onDestroyView
 * pause, resume and detach that web view so it can be attached again later. Page callbacks arrive
 * through the WebClientCallback overrides and are forwarded to the view models, while
 * bindViewModel collects their flows back into the views. Back presses go back in the web view's
 * history first, then fall back to the view model's default state.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseFragment
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.button.DownloadButton
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.CustomWebViewAdvance
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.interfaces.WebClientCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.FragmentBrowserRunningBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.interfaces.FocusClearHandler
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.manager.TabWebViewManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.HomeCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.captureView
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.hideKeyboard
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.repeatOnLifecycleCreateState
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.repeatOnLifecycleStartState
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BookmarkViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BrowserViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FetchVideoViewmodel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.Request

/**
 * The fragment implements the web client, thumbnail, download button and focus callbacks itself,
 * so each event lands directly on the view models below.
 */
@AndroidEntryPoint(BaseFragment::class)
class BrowserRunningFragment :
    Hilt_BrowserRunningFragment<
        FragmentBrowserRunningBinding,
        HomeCallback,
        >(), WebClientCallback, BrowserContainerFragment.ThumbnailCapturable,
    DownloadButton.Callback, FocusClearHandler {

    /**
     * Cleared in onDestroy, and only when the activity is finishing.
     */
    @Inject
    lateinit var tabManager: TabWebViewManager

    /**
     * The web view currently inside flWebViewContainer. It is null before the first attach and
     * after onDestroyView, and every call on it uses safe calls, so those calls do nothing while
     * it is null.
     */
    internal var currentAttachedWebView: CustomWebViewAdvance? = null
    internal var lastLoadedUrl: String? = null

    /**
     * Each view model is built lazily through createViewModelLazy with producers made from this
     * fragment, so none is created until first accessed.
     */
    internal val browserViewmodel: BrowserViewmodel by createViewModelLazy(BrowserViewmodel::class, ActivityStoreProducer(this), ActivityCreationExtrasProducer(null, this), ActivityDefaultProviderFactory(this))
    internal val fetchVideoViewmodel: FetchVideoViewmodel by createViewModelLazy(FetchVideoViewmodel::class, ActivityStoreProducer(this), ActivityCreationExtrasProducer(null, this), ActivityDefaultProviderFactory(this))
    internal val bookmarkViewmodel: BookmarkViewmodel by createViewModelLazy(BookmarkViewmodel::class, ActivityStoreProducer(this), ActivityCreationExtrasProducer(null, this), ActivityDefaultProviderFactory(this))

    internal var lastActiveTabId = -1L
    /**
     * The current tab's URL as last seen in browserDataState. It refills the address bar when
     * focus leaves, is the reload target, feeds the bookmark check and is the fallback URL for
     * reFetch.
     */
    internal var lastObservedUrl: String? = null

    override fun inflateViewBinding(): FragmentBrowserRunningBinding {
        return FragmentBrowserRunningBinding.inflate(layoutInflater)
    }

    /**
     * Calling updateInputTextState(false) starts the bar in reload mode with the tab counter
     * visible, before any focus change has fired.
     */
    override fun initView() {
        super.initView()
        setupBackPress()
        binding.btDownload.setCallback(this)
        updateInputTextState(false)
    }

    override fun bindView() {
        super.bindView()
        binding.run {
            // Each analytics call is wrapped so that an exception from logging cannot stop the
            // navigation that follows it.
            ibHome.setOnClickShrinkListener {
                val bundle = Bundle()
                try {
                    Firebase.analytics.logEvent("search_home_click", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                browserViewmodel.backToDefault()
            }
            ibMoreAction.setOnClickShrinkListener {
                // More actions need both a current tab and a host callback. Until the page state
                // holds a tab, a toast asks the user to wait.
                val tab = browserViewmodel.browserDataState.value.currentTab
                val homeCallback = callback
                if (tab != null && homeCallback != null) {
                    homeCallback.onClickMoreActionRunning(tab, ibMoreAction)
                } else {
                    toast(getString(R.string.please_waiting_for_web_loaded))
                }
            }
            cvTabNumber.setOnClickShrinkListener {
                val bundle = Bundle()
                bundle.putString("tab_name", tvTabNumber.text.toString())
                try {
                    Firebase.analytics.logEvent("search_tab_number_click", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Capture runs on the main dispatcher because it reads the container view.
                lifecycleScope.launch(Dispatchers.Main) {
                    CaptureThumbnailJob(this@BrowserRunningFragment).run()
                }
            }
            ibBack.setOnClickShrinkListener {
                val bundle = Bundle()
                try {
                    Firebase.analytics.logEvent("search_back_click", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onBackPress()
            }
            etUrlSearch.setOnFocusChangeListener { v, hasFocus ->
                updateInputTextState(hasFocus)
            }
            // Done, go, search and next all submit the text. Empty text is not run, but the action
            // is still consumed by returning true; any other action returns false and is left to
            // the system.
            etUrlSearch.setOnEditorActionListener { v, actionId, _ ->

                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_NEXT
                ) {
                    val inputText = etUrlSearch.text.toString()
                    if (inputText.isNotEmpty()) {
                        browserViewmodel.runUrl(inputText)
                        v.hideKeyboard()
                    }
                    return@setOnEditorActionListener true
                }
                false
            }
            // The tag set by updateInputTextState decides this button's role: with TAG_CLEAR it
            // empties the field, otherwise it reloads by running lastObservedUrl again.
            ibTextAction.setOnClickShrinkListener { view ->
                if (view.tag == "TAG_CLEAR") {
                    etUrlSearch.text?.clear()
                } else {
                    browserViewmodel.runUrl(lastObservedUrl)
                }
            }

            // Submits the field's text as it stands; only a null Editable skips the call.
            ibInputAction.setOnClickShrinkListener {
                etUrlSearch.text?.let {
                    val bundle = Bundle()
                    try {
                        Firebase.analytics.logEvent("tab_search_click", bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    browserViewmodel.runUrl(it.toString())
                }
            }
        }

    }

    /**
     * With focus, the text button becomes a clear button, the submit button appears and the tab
     * counter hides. Without focus, the button becomes reload, submit hides, the counter returns,
     * and the field is reset to lastObservedUrl, dropping any unsubmitted edits.
     */
    private fun updateInputTextState(hasFocus: Boolean) {
        binding.run {
            if (hasFocus) {
                val bundle = Bundle()
                try {
                    Firebase.analytics.logEvent("search_search_bar_click", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ibTextAction.tag = "TAG_CLEAR"
                ibTextAction.setImageResource(R.drawable.ic_close_1)
                ibInputAction.visible()

                cvTabNumber.gone()
            } else {
                ibTextAction.tag = "TAG_RELOAD"
                ibTextAction.setImageResource(R.drawable.ic_refresh)
                ibInputAction.gone()
                etUrlSearch.setText(lastObservedUrl)

                cvTabNumber.visible()
            }
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Each collector runs in its own child coroutine of the view lifecycle scope, so each can
        // suspend on its flow without holding up the other.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                browserViewmodel.browserDataState.collect { state ->
                    BrowserDataStateHandler(this@BrowserRunningFragment).handle(state)
                }
            }
            launch {
                StateViewBrowserCollector(this@BrowserRunningFragment).run()
            }
        }
        // lastObservedUrl is always updated, but the field is rewritten only while it lacks focus.
        // For example, if the user is typing "news" when the page redirects, the field keeps
        // "news" until focus leaves and then shows the new URL.
        repeatOnLifecycleCreateState {
            browserViewmodel.browserDataState.collectLatest { state ->
                lastObservedUrl = state.currentTab?.url
                if (!binding.etUrlSearch.hasFocus()) {
                    binding.etUrlSearch.setText(lastObservedUrl)
                }
            }
        }
        // Video lists, button state and video events are collected through
        // repeatOnLifecycleStartState, each in a separate block so that one suspended collect does
        // not block the others.
        repeatOnLifecycleStartState {
            fetchVideoViewmodel.detectedVideosList.collect(VideoListLogger)
        }
        repeatOnLifecycleStartState {
            fetchVideoViewmodel.downloadButtonState.collect(DownloadButtonStateCollector(this@BrowserRunningFragment))
        }
        repeatOnLifecycleStartState {
            fetchVideoViewmodel.videoPushedEvent.collect(NewVideoEventLogger)
        }
        repeatOnLifecycleStartState {
            fetchVideoViewmodel.showDetectedVideosEvent.collect(DownloadClickEventLogger)
        }
    }

    /**
     * A thumbnail is captured only when a web view is attached and the container has a non-zero
     * width, since an unlaid container has nothing to capture. The web view is then paused.
     */
    override fun onPause() {
        if (currentAttachedWebView != null && binding.flWebViewContainer.width > 0) {
            lifecycleScope.launch(Dispatchers.Main) {
                captureThumbnail()
            }
        }
        onPauseWeb()
        super.onPause()
    }

    internal fun attachWebViewToContainer(webView: CustomWebViewAdvance) {
        // Returns early only when this same web view is already a child of the container, so
        // repeated state emissions for one tab do not re-add it or re-run detection.
        if (currentAttachedWebView == webView && binding.flWebViewContainer.indexOfChild(webView) != -1) {
            return
        }

        (webView.parent as? ViewGroup)?.removeView(webView)

        // The view is first detached from any old parent because Android refuses to add a view
        // that already has one. Clearing the container keeps only one web view in it at a time.
        binding.flWebViewContainer.removeAllViews()
        binding.flWebViewContainer.addView(
            webView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        currentAttachedWebView = webView

        // A reused web view may have been paused by onPauseWeb, so it is resumed and made visible
        // on attach.
        webView.onResume()
        webView.visibility = View.VISIBLE

        lifecycleScope.launch(Dispatchers.Main) {
            // Detection uses the web view's own URL, then lastObservedUrl, then an empty string
            // when neither is known.
            fetchVideoViewmodel.reFetch(webView.url ?: lastObservedUrl ?: "")
        }
    }


    override fun onResume() {
        super.onResume()
        // Posting defers onResumeWeb to a later pass of the main loop instead of running it inside
        // onResume.
        binding.root.post { onResumeWeb() }
        // Bookmark state is checked for the last known URL, or an empty string if none has been
        // seen yet.
        bookmarkViewmodel.checkBookmark(lastObservedUrl ?: "")
    }

    private fun isSameUrl(url1: String, url2: String): Boolean {
        return url1.trimEnd(*charArrayOf()) == url2.trimEnd(*charArrayOf())
    }

    /**
     * Null URLs and titles from the web client are dropped before they reach the view model.
     */
    override fun onSetUrl(url: String?) {
        url?.let {
            browserViewmodel.updateCurrentTabUrl(it, false)
        }
    }

    override fun onSetTitle(title: String?) {
        title?.let {
            browserViewmodel.updateCurrentTabTitle(it)
        }
    }

    override fun onStartPage(
        url: String,
        userAgentString: String
    ) {
        fetchVideoViewmodel.onStartPage(url, userAgentString)
    }

    override fun onVerifyLinkStatus(
        request: Request,
        title: String,
        isM3u8: Boolean
    ) {
        // The view model's stored user agent is used for the check, and the page title is kept so
        // detected videos can be labelled with it.
        fetchVideoViewmodel.verifyLinkStatus(request, browserViewmodel.userAgent, isM3u8)
        fetchVideoViewmodel.currentTabTitle = title
    }

    /**
     * Returns the Job started by checkRegularMp4 so the web client can hold it, or null when there
     * is no request.
     */
    override fun onCheckRegularMp4(request: Request?): Job? {
        return request?.let {
            fetchVideoViewmodel.checkRegularMp4(it)
        }
    }

    override fun onSetUserAgentString(userAgentString: String?) {
        // A null user agent is stored as an empty string, so onGetUserAgentString never returns
        // null.
        browserViewmodel.userAgent = userAgentString ?: ""
    }

    override fun onGetUserAgentString(): String {
        return browserViewmodel.userAgent
    }

    override fun onGetCurrentTitle(): String? {
        return browserViewmodel.browserDataState.value.currentTab?.title
    }

    override fun onGetUrl(): String? {
        return browserViewmodel.browserDataState.value.currentTab?.url
    }

    override fun saveToHistory(
        url: String,
        title: String?
    ) {
        browserViewmodel.addHistoryTab(url, title ?: "")
    }

    override fun updateCurrentTabUrl(url: String) {
        browserViewmodel.updateCurrentTabUrl(url, false)
    }

    override fun updateCurrentTabTitle(title: String) {
        browserViewmodel.updateCurrentTabTitle(title)
    }

    override fun captureThumbnail() {
        // Only a page at progress 100 is captured, so a half-loaded page is not saved as the tab
        // thumbnail. Capture errors are printed and discarded.
        if (currentAttachedWebView != null && currentAttachedWebView?.progress == 100) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val bitmap = binding.flWebViewContainer.captureView()

                    browserViewmodel.updateCurrentTabThumbnail(requireContext(), bitmap)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun updateCurrentTabFavicon(bitmap: Bitmap?) {
        browserViewmodel.updateCurrentTabFavicon(requireContext(), bitmap)
    }

    override fun onNavigationStateChanged(
        canBack: Boolean,
        canForward: Boolean
    ) {
        // Only back availability changes the toolbar: ibBack is shown when the web view can go
        // back and hidden otherwise.
        if (canBack) {
            binding.ibBack.visible()
        } else {
            binding.ibBack.gone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tabs are cleared only when the activity is finishing, so web views outlive a
        // configuration change that destroys the activity without finishing it.
        if (requireActivity().isFinishing) {
            tabManager.clearAll()
        }
    }

    private fun setupBackPress() {
        // The callback is always enabled, so it takes every back press while it is registered.
        // Tying it to viewLifecycleOwner removes it when the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun onBackPress() {
        if (currentAttachedWebView?.canGoBack() == true) {
            currentAttachedWebView?.goBack()
        } else {
            browserViewmodel.backToDefault()
        }
    }

    override fun onOpenVideosDetected() {
        val bundle = Bundle()
        try {
            Firebase.analytics.logEvent("search_icondownload_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback?.onOpenVideoPreview()
    }

    /**
     * Launches the capture in lifecycleScope and returns at once. onSaveSuccess is passed on as
     * updateCurrentTabThumbnail's completion lambda, so it runs when that lambda is invoked, not
     * when this function returns.
     */
    override suspend fun captureThumbnailCallback(onSaveSuccess: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            val bitmap = binding.flWebViewContainer.captureView()
            browserViewmodel.updateCurrentTabThumbnail(requireContext(), bitmap) {
                Log.d("", "captureThumbnail")
                onSaveSuccess()
            }
        }
    }

    /**
     * The clear/reload and submit buttons are reported as views to ignore; both act on the address
     * field's text.
     */
    override fun getIgnoredViews(): List<View> {
        return listOf(binding.ibTextAction, binding.ibInputAction)
    }

    /**
     * Removes the web view from its parent without destroying it, so it can be attached again
     * after the view is recreated. Nulling the reference makes the next attach go through in full.
     */
    override fun onDestroyView() {
        currentAttachedWebView?.let { webView ->
            (webView.parent as? ViewGroup)?.removeView(webView)
        }
        currentAttachedWebView = null
        super.onDestroyView()
    }

    fun onPauseWeb() {
        currentAttachedWebView?.onPause()
    }

    fun onResumeWeb() {
        // The web view resumes only if this fragment is last in the parent manager's fragment
        // list, so a web view behind another fragment stays paused.
        val currentFragment = parentFragmentManager.fragments.lastOrNull()

        if (currentFragment == this) {
            currentAttachedWebView?.onResume()
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its tab and URL from the shared view models, not
         * from a Bundle.
         */
        fun newInstance() = BrowserRunningFragment()
        private const val TAG = "BrowserFragmentLog"
    }
}
