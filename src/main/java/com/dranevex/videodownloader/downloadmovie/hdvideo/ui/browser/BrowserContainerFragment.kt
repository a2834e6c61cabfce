/*
 * Hosts a browser screen that switches between two child fragments according to the shared browser
 * view model's state. While the view is at least STARTED, each emitted state leads to a show
 * method. That method hides the currently active child and adds or re-shows the target child in
 * child_fragment_container, logs an analytics event and commits. The activeFragment field is state
 * shared by both show methods and the restore step, and restoreFragmentsState rebuilds it from
 * children the child fragment manager recreated. Every resume asks the host activity to show its
 * home ads.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.FragmentBrowserBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state.StateViewBrowser
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.manager.TabWebViewManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.AdVisibilityController
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.HomeCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BrowserViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FetchVideoViewmodel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The class extends the Hilt-generated base, which itself extends BaseFragment, so that field
 * injection runs.
 */
@AndroidEntryPoint(BaseFragment::class)
class BrowserContainerFragment : Hilt_BrowserContainerFragment<FragmentBrowserBinding, HomeCallback>() {

    /**
     * Used only by the pause and resume helpers, which address a WebView by tab id.
     */
    @Inject
    lateinit var tabManager: TabWebViewManager

    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments in
     * that activity see the same browser state.
     */
    internal val browserViewmodel: BrowserViewmodel by activityViewModels()
    private val fetchVideoViewmodel: FetchVideoViewmodel by activityViewModels()

    /**
     * The child references stay null until a child is first shown or restored by tag.
     */
    private var browserDefaultFragment: BrowserDefaultFragment? = null
    private var browserRunningFragment: BrowserRunningFragment? = null
    private var activeFragment: Fragment? = null         // Fragment hiện đang hiển thị

    companion object {
        const val TAG_PASTE = "TAG_PASTE"
        const val TAG_CLEAR = "TAG_CLEAR"
        const val TAG_SEARCH = "TAG_SEARCH"
        const val TAG_RELOAD = "TAG_RELOAD"
        const val STATE_INPUT_EMPTY = "STATE_INPUT_EMPTY"
        const val STATE_INPUT_NOT_EMPTY = "STATE_INPUT_NOT_EMPTY"
        const val TAG_BROWSER_DEFAULT = "TAG_BROWSER_DEFAULT"
        const val TAG_BROWSER_RUNNING = "TAG_BROWSER_RUNNING"

        fun newInstance(): BrowserContainerFragment {
            return BrowserContainerFragment()
        }
    }

    interface ThumbnailCapturable {
        /**
         * Capture screenshot của WebView hiện tại và lưu thành thumbnail
         * @param onSaveSuccess callback khi lưu thành công
         */
        suspend fun captureThumbnailCallback(onSaveSuccess: (() -> Unit) = {})
    }

    override fun inflateViewBinding(): FragmentBrowserBinding {
        return FragmentBrowserBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        restoreFragmentsState()
    }


    override fun bindViewModel() {
        super.bindViewModel()

        // repeatOnLifecycle cancels this collection when the view stops and starts it again on the
        // next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An Error state leaves whichever child is visible unchanged.
                browserViewmodel.stateViewBrowser.collect { state ->
                    when (state) {
                        is StateViewBrowser.Default -> showDefaultFragment()
                        is StateViewBrowser.Running -> showRunningFragment()
                        is StateViewBrowser.Error -> {
                        }
                    }
                }

            }
        }
    }

    private fun pauseCurrentWebView() {
        // A null id or -1 means there is no current tab, and then nothing is paused.
        val currentTabId = browserViewmodel.browserDataState.value.currentTabId
        currentTabId?.let { if (it != -1L) tabManager.pauseWebView(it) }
    }

    private fun resumeCurrentWebView() {
        val currentTabId = browserViewmodel.browserDataState.value.currentTabId
        currentTabId?.let { if (it != -1L) tabManager.resumeWebView(it) }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        showAdsInHome()
    }

    private fun showDefaultFragment() {
        val transaction = childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)

        // The lookup tries the cached field first, then a child recreated under the tag, then a
        // new instance; also stores the result only when the field was null.
        val fragment = browserDefaultFragment ?: (childFragmentManager.findFragmentByTag(TAG_BROWSER_DEFAULT) as? BrowserDefaultFragment
            ?: BrowserDefaultFragment.newInstance()).also {
            browserDefaultFragment = it
        }

        // Returning here drops the uncommitted transaction, so a repeated Default state logs no
        // event.
        if (activeFragment == fragment) return

        // The previous child is hidden, not removed, so its view and state survive the switch.
        activeFragment?.let { transaction.hide(it) }

        if (!fragment.isAdded) {
            transaction.add(R.id.child_fragment_container, fragment, TAG_BROWSER_DEFAULT)
        } else {
            transaction.show(fragment)
        }


        val bundle = Bundle()
        // An analytics failure is only printed, so the transaction still commits.
        try {
            Firebase.analytics.logEvent("tab_view", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The commit is allowed after state is saved, but then the change can be lost if the
        // fragment is restored.
        transaction.commitAllowingStateLoss()

        activeFragment = fragment
    }


    /**
     * This mirrors showDefaultFragment, using the running tag and logging search_view.
     */
    private fun showRunningFragment() {
        val transaction = childFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)

        val fragment = browserRunningFragment ?: (childFragmentManager.findFragmentByTag(TAG_BROWSER_RUNNING) as? BrowserRunningFragment
            ?: BrowserRunningFragment.newInstance()).also {
            browserRunningFragment = it
        }

        // This is an identity check against the cached child, so a duplicate Running state does
        // nothing.
        if (activeFragment == fragment) return

        activeFragment?.let { transaction.hide(it) }

        if (!fragment.isAdded) {
            transaction.add(R.id.child_fragment_container, fragment, TAG_BROWSER_RUNNING)
        } else {
            transaction.show(fragment)
        }


        val bundle = Bundle()
        try {
            Firebase.analytics.logEvent("search_view", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        transaction.commitAllowingStateLoss()

        activeFragment = fragment
    }

    private fun restoreFragmentsState() {
        // Nếu có fragment đã tạo trước khi xôay, uu khôi phục lại tham chiếu
        val defaultFragment = childFragmentManager.findFragmentByTag(TAG_BROWSER_DEFAULT) as? BrowserDefaultFragment
        // After recreation the child manager re-adds tagged children, so lookups by tag recover
        // them.
        val runningFragment = childFragmentManager.findFragmentByTag(TAG_BROWSER_RUNNING) as? BrowserRunningFragment

        if (defaultFragment != null) browserDefaultFragment = defaultFragment
        if (runningFragment != null) browserRunningFragment = runningFragment

        // Giữ fragment đang hiển thị
        activeFragment = when {
            // A visible running child wins. If it is hidden or absent, an existing default child
            // becomes active whether or not it is hidden.
            runningFragment != null && !runningFragment.isHidden -> runningFragment
            defaultFragment != null -> defaultFragment
            else -> null
        }
    }

    /**
     * The safe cast means nothing happens when the activity does not implement
     * AdVisibilityController.
     */
    private fun showAdsInHome() {
        (activity as? AdVisibilityController)?.showAdsHome()
    }

}
