/*
 * Start screen of the in-app browser: a URL/search field, a list of platform shortcuts, a list of
 * recent history entries, and buttons for tab count, more actions and help. Any text chosen here,
 * whether typed, pasted or picked from a list, is placed in etUrlSearch first and then handed to
 * browserViewmodel.runUrl by runQuery. Whether the field is blank decides the role of
 * ibInputAction (paste or search), tracked through its tag. While the view is at least STARTED,
 * flows from both activity-scoped view models refill the history list and tab count and clear the
 * field. A snapshot of the screen is saved as the current tab's thumbnail on every resume and
 * before the tab view opens.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.FragmentBrowserDefaultBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.SocialPlatformItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.adapter.SocialFlatformListAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.adapter.TabHistoryListAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.HomeCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.tip.HowToUseActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.AppUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ClipboardManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.captureView
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.hideKeyboard
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.invisible
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BrowserViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.HistoryTabViewmodel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class BrowserDefaultFragment : Hilt_BrowserDefaultFragment<FragmentBrowserDefaultBinding, HomeCallback>(),
    SocialFlatformListAdapter.Callback, TabHistoryListAdapter.Callback,
    BrowserContainerFragment.ThumbnailCapturable {

    /**
     * Activity-scoped, so this fragment and the other screens of the same activity share one
     * instance and its state.
     */
    internal val browserViewmodel: BrowserViewmodel by activityViewModels()
    internal val historyTabViewmodel: HistoryTabViewmodel by activityViewModels()

    /**
     * Mirrors the last state given to bindStateInputText; the click handler reads ibInputAction's
     * tag instead of this field.
     */
    private var stateInput: String = STATE_INPUT_EMPTY

    /**
     * Lazy because requireContext() works only once the fragment is attached; the first access
     * happens in initListSocial.
     */
    private val socialFlatformListAdapter by lazy {
        SocialFlatformListAdapter(requireContext(), this)
    }

    internal val tabHistoryListAdapter by lazy {
        TabHistoryListAdapter(requireContext(), this)
    }

    override fun inflateViewBinding(): FragmentBrowserDefaultBinding {
        return FragmentBrowserDefaultBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        initListSocial()
        initListHistoryTab()
        initHeader()
        historyTabViewmodel.getTabHistoryRecent()
    }

    private fun initListHistoryTab() {
        binding.apply {
            rvSuggestRecent.adapter = tabHistoryListAdapter
        }
    }

    /**
     * Clears any leftover text and puts the buttons into the empty (paste) state to match.
     */
    private fun initHeader() {
        binding.apply {
            etUrlSearch.text?.clear()
            bindStateInputText(STATE_INPUT_EMPTY)
        }
    }

    override fun bindView() {
        super.bindView()
        binding.apply {
            // The second lambda parameter is true when the field gains focus; the overlay is shown
            // only while the field has focus.
            etUrlSearch.setOnFocusChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    viewInoutOverlay.visible()
                    try {
                        // Analytics failures are caught and printed so the UI action still goes
                        // ahead.
                        Firebase.analytics.logEvent("tab_search_click", Bundle())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    viewInoutOverlay.gone()
                }
            }

            // The four IME actions are always consumed (true), even when the field is empty and
            // nothing runs; any other action returns false and gets default handling.
            etUrlSearch.setOnEditorActionListener { view, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    if (binding.etUrlSearch.text.toString().isNotEmpty()) {
                        runQuery()
                        view.hideKeyboard()
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            etUrlSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
                {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only text counts as empty, so "  " still shows the paste button
                    // and hides the clear button, matching runQuery, which ignores blank text.
                    bindStateInputText(if (s.isNullOrBlank()) STATE_INPUT_EMPTY else STATE_INPUT_NOT_EMPTY)
                }

            })
            ibTextAction.setOnClickShrinkListener {
                etUrlSearch.text?.clear()
            }
            ibInputAction.setOnClickShrinkListener {
                // The tag set in bindStateInputText picks the action: TAG_PASTE fills the field
                // from the clipboard, and TAG_SEARCH submits it.
                if (ibInputAction.tag == TAG_PASTE) {
                    try {
                        Firebase.analytics.logEvent("tab_paste_click", Bundle())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val textFromClipboard =
                        ClipboardManager.pasteFromClipboard(requireContext())
                    if (textFromClipboard.isBlank().not()) {
                        // setText fires afterTextChanged, which switches the button to search; the
                        // selection call then puts the cursor after the last pasted character.
                        etUrlSearch.setText(textFromClipboard)
                        binding.etUrlSearch.setSelection(textFromClipboard.length)
                    }
                } else if (ibInputAction.tag == TAG_SEARCH) {
                    runQuery()
                }
            }
            cvTabNumber.setOnClickShrinkListener {
                val bundle = Bundle().apply {
                    putString("tab_name", tvTabNumber.text.toString())
                }
                try {
                    Firebase.analytics.logEvent("tab_tabnumber_click", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The tab view is shown only from onSaveSuccess, so if the capture is skipped by
                // its guard or throws, onShowCurrentTab is not called.
                lifecycleScope.launch(Dispatchers.Main) {
                    captureThumbnailCallback(onSaveSuccess = {
                        lifecycleScope.launch(Dispatchers.Main) {
                            callback?.onShowCurrentTab()
                        }
                    })
                }
            }
            ibMoreAction.setOnClickShrinkListener {
                // The menu opens only when a current tab exists and a callback is set; if either
                // is missing, the return is skipped and the wait message is shown.
                if (browserViewmodel.browserDataState.value.currentTab != null) {
                    callback?.let {
                        it.onClickMoreActionDefault(ibMoreAction)
                        return@setOnClickShrinkListener
                    }
                }
                toast(getString(R.string.please_waiting_for_web_loaded))
            }
            ibQuestion.setOnClickShrinkListener {
                try {
                    Firebase.analytics.logEvent("tab_howtouse_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                context?.let { HowToUseActivity.start(it) }
            }
            tvSeeAll.setOnClickShrinkListener {
                try {
                    Firebase.analytics.logEvent("tab_seeall_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                callback?.onOpenHistoryScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Main) {
            // No argument is passed here, so the default for onSaveSuccess comes from the
            // ThumbnailCapturable declaration, since Kotlin overrides inherit their defaults.
            captureThumbnailCallback()
        }
    }

    private fun runQuery() {
        // Reads the field rather than taking a parameter, so callers must call setText before
        // this.
        val textSearch = binding.etUrlSearch.text.toString()
        if (textSearch.isNotBlank()) {
            browserViewmodel.runUrl(textSearch)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and restarted on each start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // browserDataState is a StateFlow (it has .value), so each restart receives
                    // the current value at once and the field is cleared again. Every later
                    // emission also clears it.
                    browserViewmodel.browserDataState.collectLatest {
                        binding.etUrlSearch.setText("")
                    }
                }

                launch {
                    historyTabViewmodel.listTabHistoryToday.collect { list ->
                        Log.d("devlog", "bindViewModel: $list")
                        // Toggles "see all" visibility only; the list is submitted either way, so
                        // an empty list clears the adapter.
                        if (list.isNotEmpty()) {
                            binding.tvSeeAll.visible()
                        } else {
                            binding.tvSeeAll.invisible()
                        }
                        tabHistoryListAdapter.submitList(list)
                    }
                }

                launch {
                    browserViewmodel.stateViewBrowser.collectLatest {
                        binding.tvTabNumber.text = it.pageCount.toString()
                    }
                }
            }
        }
    }

    /**
     * Keeps the clear button and the action button's icon and tag in step: empty means clear
     * hidden, paste icon and TAG_PASTE; otherwise clear shown, search icon and TAG_SEARCH.
     */
    private fun bindStateInputText(state: String) {
        stateInput = state
        binding.apply {
            if (stateInput == STATE_INPUT_EMPTY) {
                ibTextAction.gone()
                ibInputAction.apply {
                    setImageResource(R.drawable.ic_paste)
                    tag = TAG_PASTE
                }
            } else {
                ibTextAction.visible()
                ibInputAction.apply {
                    setImageResource(R.drawable.ic_search)
                    tag = TAG_SEARCH
                }
            }
        }
    }

    /**
     * Returns early when there is no view, the fragment is not added, or the root has not been
     * laid out (width 0), because there is nothing to capture yet.
     */
    override suspend fun captureThumbnailCallback(onSaveSuccess: () -> Unit) {
        if (view == null || !isAdded || binding.root.width <= 0) return

        // The work is launched in the view's lifecycle scope, so this function returns before the
        // thumbnail is saved, and the job is cancelled if the view is destroyed. Exceptions from
        // capture or save are caught and printed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            try {
                val bitmap = binding.root.captureView()
                browserViewmodel.updateCurrentTabThumbnail(requireContext(), bitmap) {
                    onSaveSuccess?.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initListSocial() {
        binding.apply {
            // The list is submitted before the adapter is attached to the RecyclerView; both
            // happen in one call.
            socialFlatformListAdapter.submitList(AppUtils.getListSocialItem(requireContext()))
            rvSuggestPlatform.adapter = socialFlatformListAdapter
        }
    }

    override fun onItemClick(socialPlatformItem: SocialPlatformItem, position: Int) {
        val bundle = Bundle().apply {
            putString("web_name", socialPlatformItem.name)
        }
        try {
            Firebase.analytics.logEvent("tab_web_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Puts the platform's initial URL in the field so runQuery picks it up; setText also
        // switches the buttons to the search state.
        binding.etUrlSearch.setText(socialPlatformItem.initialUrl)
        runQuery()
    }

    override fun onLinkClick(historyTabUiModel: HistoryTabUiModel) {
        // Same path as a platform click: the history entry's url goes through the field to
        // runQuery.
        binding.etUrlSearch.setText(historyTabUiModel.url)
        runQuery()
    }

    companion object {
        /**
         * These strings are compared with ==, which is structural equality for Kotlin strings, so
         * only the values matter.
         */
        const val STATE_INPUT_EMPTY = "STATE_INPUT_EMPTY"
        const val STATE_INPUT_NOT_EMPTY = "STATE_INPUT_NOT_EMPTY"
        const val TAG_PASTE = "TAG_PASTE"
        const val TAG_SEARCH = "TAG_SEARCH"

        fun newInstance(): BrowserDefaultFragment {
            return BrowserDefaultFragment()
        }
    }
}
