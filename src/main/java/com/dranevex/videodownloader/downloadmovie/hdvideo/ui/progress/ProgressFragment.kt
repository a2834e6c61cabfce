/*
 * Shows the list of downloads held by an activity-scoped view model and turns taps into pause,
 * resume, retry or removal requests. bindViewModel collects downloadListState through
 * repeatOnLifecycleStartState, feeding the adapter and switching between the list and the empty
 * placeholder. Removal takes two steps: onRemoveProgress stores the chosen item and opens a
 * DeleteDialog, and the result listener registered in initView later deletes that stored item when
 * the dialog reports the delete type. Analytics events are logged along the way, and a failed log
 * call is only printed, so it never blocks the action.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.progress

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseFragment
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.example.domain.entities.DownloadProgress
import com.example.domain.entities.DownloadState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.FragmentProgressBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.DeleteDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.AdVisibilityController
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.HomeCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.progress.adapter.ProgressAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.repeatOnLifecycleStartState
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.DownloadVideoViewmodel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ProgressFragment :
    Hilt_ProgressFragment<FragmentProgressBinding, HomeCallback>(),
    ProgressAdapter.Callback {
    /**
     * activityViewModels scopes the view model to the host activity, so download state outlives
     * this fragment's view and can be shared with other fragments of that activity.
     */
    private val downloadVideoViewmodel: DownloadVideoViewmodel by activityViewModels()
    /**
     * Set in onRemoveProgress and read later by the dialog result listener; while it is null, a
     * delete result does nothing.
     */
    private var currentProgressSelect: DownloadProgress? = null

    companion object {
        fun newInstance(): ProgressFragment = ProgressFragment()
    }

    override fun inflateViewBinding(): FragmentProgressBinding =
        FragmentProgressBinding.inflate(layoutInflater)

    /**
     * Lazy because requireContext() needs the fragment to be attached; it is first touched in
     * initRecyclerView.
     */
    private val progressAdapter: ProgressAdapter by lazy { ProgressAdapter(requireContext(), this) }

    override fun initView() {
        super.initView()
        initRecyclerView()
        // Registered on childFragmentManager because the dialog is shown through that manager,
        // with this fragment as lifecycle owner. The type string passed in onRemoveProgress is
        // matched here, and any other value is ignored.
        childFragmentManager.setFragmentResultListener("RESULT_CONFIRM", this) { _, bundle ->
            when (bundle.getString("ARG_KEY_DELETE_TYPE")) {
                "ARG_KEY_DELETE_PROGRESS" -> {
                    try {
                        Firebase.analytics.logEvent("progress_remove_remove_click", Bundle())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    currentProgressSelect?.let {
                        downloadVideoViewmodel.deleteDownload(it)
                    }
                }

                "ARG_KEY_DISMISS" -> {
                    try {
                        Firebase.analytics.logEvent("progress_remove_cancel_click", Bundle())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvProgress.apply {
            adapter = progressAdapter
            // With no item animator, frequent progress updates redraw rows without change
            // animations.
            itemAnimator = null
            animation = null
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        repeatOnLifecycleStartState {
            downloadVideoViewmodel.downloadListState.collect { items ->
                progressAdapter.submitList(items.toList())
                // An empty list hides the RecyclerView and shows the no-progress layout; any items
                // reverse this.
                if (items.isEmpty()){
                    binding.rvProgress.gone()
                    binding.llNoProgress.visible()
                }else{
                    binding.rvProgress.visible()
                    binding.llNoProgress.gone()
                }

            }
        }

    }

    override fun onRemoveProgress(item: DownloadProgress, position: Int) {
        try {
            Firebase.analytics.logEvent("progress_remove_click", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stored before the dialog opens, because the confirmation arrives later through the
        // result listener rather than as a return value.
        currentProgressSelect = item
        showDialogDeleteFiles(
            title = getString(R.string.remove_download),
            message = getString(R.string.this_will_stop_the_download_and_remove_it_from_the_list),
            type = "ARG_KEY_DELETE_PROGRESS"
        )
    }

    private fun showDialogDeleteFiles(
        title: String,
        message: String,
        type: String? = null
    ) {
        DeleteDialog.newInstance(title, message, type).apply {
            // Shown on childFragmentManager so its result reaches the listener set up in initView.
            show(this@ProgressFragment.childFragmentManager, tag)
        }
    }

    override fun onActionProgress(item: DownloadProgress, position: Int) {
        // The tap meaning depends on state: PENDING or PAUSED resumes, RUNNING pauses, FAILED
        // retries, and any other state is ignored without logging.
        when (item.state) {
            DownloadState.PENDING,
            DownloadState.PAUSED -> {
                try {
                    Firebase.analytics.logEvent("progress_resuming_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                downloadVideoViewmodel.resumeDownload(item)
            }

            DownloadState.RUNNING -> {
                try {
                    Firebase.analytics.logEvent("progress_paused_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                downloadVideoViewmodel.pauseDownload(item)
            }

            DownloadState.FAILED -> {
                try {
                    Firebase.analytics.logEvent("progress_retry_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                downloadVideoViewmodel.retryDownload(item)
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Ads appear only when the host activity implements AdVisibilityController; otherwise the
        // as? cast gives null and nothing happens.
        showAdsInProgress()
        try {
            Firebase.analytics.logEvent("progress_view", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAdsInProgress() {
        (activity as? AdVisibilityController)?.showAdsProgress()
    }
}
