/*
 * Shows the saved bookmarks in a list and lets the user copy a link, delete one bookmark, clear
 * them all, or pick one to hand back as the activity result. The base class hook overrides do the
 * wiring. initView asks the view model to load the bookmarks and attaches the adapter.
 * bindViewModel collects the view model's list, feeds it to the adapter and switches between the
 * list and the empty view. Clearing all waits for a confirmation dialog, whose answer comes back
 * as a "RESULT_CONFIRM" fragment result. Each user action first logs an analytics event, and a
 * logging failure is printed and ignored so the action still runs.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.bookmark

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityBookmarkBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.DeleteDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.BookmarkUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.bookmark.adapter.BookmarkListAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ClipboardManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.invisible
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.repeatOnLifecycleStartState
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.showDialogSafely
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BookmarkViewmodel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class BookmarkActivity :
    Hilt_BookmarkActivity<ActivityBookmarkBinding>(ActivityBookmarkBinding::inflate),
    BookmarkListAdapter.Callback {
    private val bookmarkViewmodel: BookmarkViewmodel by viewModels()
    /**
     * Built on first use; this activity is passed for both constructor arguments, the second
     * matching the Callback interface it implements for copy, delete and link taps.
     */
    private val bookmarkListAdapter by lazy {
        BookmarkListAdapter(
            this,
            this
        )
    }

    companion object {
        /**
         * Extra key under which onClickUrl stores the chosen URL in the result intent.
         */
        const val KEY_URL = "KEY_URL"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BookmarkActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        val bundle = Bundle()
        try {
            Firebase.analytics.logEvent("bookmark_view", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only requests the load; the rows arrive through the listBookmark collector in
        // bindViewModel.
        bookmarkViewmodel.getAllBookmarks()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.rvBookmarks.adapter = bookmarkListAdapter
    }

    override fun bindView() {
        super.bindView()
        with(binding) {
            ibBack.setOnClickShrinkListener {
                onFinish()
            }
            ibDeleteAll.setOnClickShrinkListener {
                val bundle = Bundle()
                try {
                    Firebase.analytics.logEvent("bookmark_delete_all_click", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showDialogDeleteAll()
            }
        }

        setupFragmentResultListener()
    }

    override fun onFinish() {
        val bundle = Bundle()
        try {
            Firebase.analytics.logEvent("bookmark_back_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The event is logged before the base finish handling runs.
        super.onFinish()
    }

    private fun showDialogDeleteAll() {
        // The third argument is the delete type the dialog is expected to send back, and the
        // result listener below matches on that same string.
        val dialog = DeleteDialog.newInstance(
            getString(R.string.delete_all),
            getString(R.string.do_you_want_to_delete_all_bookmarks),
            "ARG_KEY_DELETE_ALL"
        )
        supportFragmentManager.showDialogSafely("DeleteDialog") { dialog }
    }

    private fun setupFragmentResultListener() {
        // Registered with this activity as lifecycle owner, so results are delivered only while it
        // is at least started and the listener is dropped on destroy; any other or missing delete
        // type is ignored.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CONFIRM",
            this
        ) { _, bundle ->
            when (bundle.getString("ARG_KEY_DELETE_TYPE")) {
                "ARG_KEY_DELETE_ALL" -> {
                    val eventBundle = Bundle()
                    try {
                        Firebase.analytics.logEvent("bookmark_delete_all_delete_click", eventBundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs only after the user confirms; the emptied list then reaches the UI
                    // through the collector.
                    bookmarkViewmodel.deleteAllBookmark()
                }

                "ARG_KEY_DISMISS" -> {
                    val eventBundle = Bundle()
                    try {
                        Firebase.analytics.logEvent("bookmark_delete_all_cancel_click", eventBundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Collection restarts each time the activity is started again, so the list is re-rendered
        // from the view model's current value.
        repeatOnLifecycleStartState {
            bookmarkViewmodel.listBookmark.collect { listBookmark ->
                bookmarkListAdapter.submitList(listBookmark)
                // For example, an empty list makes the delete-all button invisible but still
                // taking layout space, hides the list and shows the empty-state view.
                if (listBookmark.isNotEmpty()) {
                    binding.ibDeleteAll.visible()
                    binding.rvBookmarks.visible()
                    binding.llNoBookmark.gone()
                } else {
                    binding.ibDeleteAll.invisible()
                    binding.rvBookmarks.gone()
                    binding.llNoBookmark.visible()
                }
            }
        }
    }

    override fun onCopyUrl(bookmarkUiModel: BookmarkUiModel) {
        val bundle = Bundle()
        try {
            Firebase.analytics.logEvent("bookmark_copy_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ClipboardManager.copyToClipboard(
            this,
            bookmarkUiModel.url,
            getString(R.string.copied_text)
        )
    }

    override fun onDeleteBookmark(bookmarkUiModel: BookmarkUiModel) {
        val bundle = Bundle()
        try {
            Firebase.analytics.logEvent("bookmark_delete_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Deletes right away with no confirmation; the updated list arrives through the collector.
        bookmarkViewmodel.deleteBookmarkByItem(bookmarkUiModel)
    }

    override fun onLinkClick(url: String) {
        onClickUrl(url)
    }

    private fun onClickUrl(url: String) {
        val intent = Intent().apply {
            putExtra(KEY_URL, url)
        }
        // Returns the tapped URL to the caller under KEY_URL and closes the screen.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initAd() {
        super.initAd()
        loadBannerAll()
    }

    private fun loadBannerAll() {
        // The banner is placed in frameAds and given this activity's lifecycle.
        AdBannerManager.loadAndShowBannerAll(this, lifecycle, binding.frameAds)
    }
}
