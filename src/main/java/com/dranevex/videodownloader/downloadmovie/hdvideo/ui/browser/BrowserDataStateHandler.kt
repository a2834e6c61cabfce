package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state.BrowserDataState

// Tab-switch WebView lifecycle (pause/attach/resume) and load gating for each browser data state.
internal class BrowserDataStateHandler(private val fragment: BrowserRunningFragment) {
    suspend fun handle(state: BrowserDataState) {
        val currentTab = state.currentTab
        // Falls back to the last observed URL, then an empty string when there is no tab.
        fragment.bookmarkViewmodel.checkBookmark(currentTab?.url ?: fragment.lastObservedUrl ?: "")

        val binding = fragment.binding
        if (currentTab == null) {
            // With no tab, detach all views and reset tracking so the next tab is treated as new.
            binding.flWebViewContainer.removeAllViews()
            fragment.currentAttachedWebView = null
            fragment.lastActiveTabId = -1
            fragment.lastObservedUrl = null
            fragment.lastLoadedUrl = null
            return
        }

        // Skipped while the field has focus so the user's typing is not overwritten.
        if (binding.etUrlSearch.text.toString() != currentTab.url && !binding.etUrlSearch.hasFocus()) {
            binding.etUrlSearch.setText(currentTab.url)
        }

        val targetUrl = currentTab.url

        if (currentTab.id != fragment.lastActiveTabId) {
            // -1 means there was no previous tab, so nothing to pause.
            if (fragment.lastActiveTabId != -1L) fragment.tabManager.pauseWebView(fragment.lastActiveTabId)

            fragment.lastActiveTabId = currentTab.id
            fragment.lastObservedUrl = targetUrl

            val newWebView = fragment.tabManager.getOrCreateWebView(currentTab.id, targetUrl, binding.progressBarWeb, fragment)

            // Only re-attach when the web view instance actually changed.
            if (newWebView != fragment.currentAttachedWebView) {
                fragment.attachWebViewToContainer(newWebView)
                // Falls back to the target when the web view has no URL yet.
                fragment.lastLoadedUrl = newWebView.url ?: targetUrl
            }

            // Resumed after attaching, so the tab runs only while shown.
            fragment.tabManager.resumeWebView(currentTab.id)

            // A web view without a URL yet loads the target URL right away. One that already has a
            // page (or a blank target) only loads when the state asks for it.
            if (!newWebView.url.isNullOrBlank() || targetUrl.isBlank() || targetUrl == "about:blank") {
                if (state.needToLoad) {
                    fragment.fetchVideoViewmodel.clearVideoFetch()
                    newWebView.loadUrl(targetUrl)
                    fragment.browserViewmodel.onUrlLoadConsumed()
                }
            } else {
                newWebView.loadUrl(targetUrl)
            }
            // Return so the same-tab branch below cannot load the URL a second time.
            return
        }

        // Same tab: load only when the state asks for it.
        val currentWebView = fragment.currentAttachedWebView
        // Blank and about:blank targets are never loaded or recorded on this path.
        if (currentWebView != null && targetUrl.isNotBlank() && targetUrl != "about:blank") {
            fragment.lastObservedUrl = targetUrl
            fragment.lastLoadedUrl = targetUrl
            if (state.needToLoad) {
                fragment.fetchVideoViewmodel.clearVideoFetch()
                currentWebView.loadUrl(targetUrl)
                fragment.browserViewmodel.onUrlLoadConsumed()
            }
        }
    }
}
