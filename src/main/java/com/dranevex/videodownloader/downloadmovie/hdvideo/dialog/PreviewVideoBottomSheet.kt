/*
 * Previews the detected videos in a bottom sheet, lets the user pick one resolution per video and
 * rename the output, and then starts the download. bindViewmodel collects the detected videos. For
 * each video it builds one entry in listPairResolutions and feeds the thumbnail pager and the
 * resolution list. A page change swaps in that page's resolution list, and onResolutionSelect
 * records the chosen index for the current page. startDownload reads the current page's video and
 * chosen format, copies the video with the current videoName, and passes it to the download
 * viewmodel. The pager page index is the shared key into both detectedVideosList and
 * listPairResolutions.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseBottomSheetDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.example.domain.entities.video.VideoFormatDomain
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutBottomSheetPreviewVideoBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.adapter.VideoResolutionAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.adapter.VideoThumbListAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.HomeCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SettingHelper
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.VideoFormatUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.invisible
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.repeatOnLifecycleStartState
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.showDialogSafely
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.toVideoFileName
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.permission.NotificationPermissionManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.DownloadVideoViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FetchVideoViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class PreviewVideoBottomSheet :
    Hilt_PreviewVideoBottomSheet<LayoutBottomSheetPreviewVideoBinding>(true),
    VideoResolutionAdapter.Callback {
    /**
     * Set only when the host activity implements HomeCallback; when it is null, a click on
     * download without permission does nothing.
     */
    private var callback: HomeCallback? = null
    /**
     * Built in onAttach, so it exists before any click listener can call checkNotiPermission.
     */
    private lateinit var notificationPermissionManager: NotificationPermissionManager

    /**
     * Holds the most recently created rename dialog, so the save lambda can show errors on it or
     * close it.
     */
    private var renameDialog: RenameVideoDialog? = null

    companion object {
        fun newInstance(): PreviewVideoBottomSheet {
            return PreviewVideoBottomSheet()
        }
    }

    /**
     * The fetch and download viewmodels are scoped to the activity, so this sheet sees the same
     * detected list and download state as the host; the file viewmodel belongs to this fragment
     * only.
     */
    private val fetchVideoViewmodel by activityViewModels<FetchVideoViewmodel>()
    private val fileViewmodel by viewModels<FileViewModel>()
    private val downloadVideoViewmodel by activityViewModels<DownloadVideoViewmodel>()

    /**
     * Starts as a timestamp-based name set in initViewPager and is replaced only by a rename that
     * passes both checks.
     */
    private var videoName = ""

    /**
     * Holds one entry per detected video, in pager order; first is the chosen index into second,
     * the sanitized formats. With 3 formats the default is index 2, and with no formats it is -1,
     * which makes startDownload find no format.
     */
    private val listPairResolutions = arrayListOf<Pair<Int, List<VideoFormatDomain>>>()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val videoThumbListAdapter by lazy {
        VideoThumbListAdapter(requireContext())
    }

    private val videoResolutionAdapter by lazy {
        VideoResolutionAdapter(requireContext(), this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? HomeCallback
        // Runs after a permission request; only a granted result starts the download.
        notificationPermissionManager = NotificationPermissionManager(this) {
            if (it) startDownload()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the sheet keeps no reference to the activity after detach.
        callback = null
    }


    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutBottomSheetPreviewVideoBinding {
        // Inflates with the fragment's own layoutInflater and does not use the inflater or
        // container passed in.
        return LayoutBottomSheetPreviewVideoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        initViewPager()
        initRecyclerView()
    }

    private fun initRecyclerView() = with(binding) {
        rvResolution.adapter = videoResolutionAdapter
    }


    private fun initViewPager() = with(binding) {
        // Gives each opened sheet a default title taken from the current time.
        videoName = System.currentTimeMillis().toVideoFileName()
        tvTitle.text = videoName
        vpVideoThumb.adapter = videoThumbListAdapter

        // On each page change, updates the arrow buttons and shows that page's resolutions.
        vpVideoThumb.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only multi-page lists are adjusted here; bindViewmodel hides the arrows when
                // there is one video or none. With 3 pages, page 0 hides prev, page 2 hides next,
                // and page 1 shows both.
                if (videoThumbListAdapter.itemCount > 1) {
                    if (position == 0) {
                        ibPrev.invisible()
                        ibNext.visible()
                    } else if (position == videoThumbListAdapter.itemCount - 1) {
                        ibPrev.visible()
                        ibNext.invisible()
                    } else {
                        ibPrev.visible()
                        ibNext.visible()
                    }
                }

                // Swallows an out-of-range index, for example when the pager reports a page before
                // listPairResolutions holds an entry for it.
                runCatching {
                    videoResolutionAdapter.submitList(listPairResolutions[position])
                }
            }
        })
    }

    /**
     * Logs the view event on every resume, not only the first time the sheet opens.
     */
    override fun onResume() {
        super.onResume()

        try {
            Firebase.analytics.logEvent("download_view", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun listener() {
        super.listener()
        bindViewmodel()

        binding.apply {
            // The prev and next arrows are invisible on the first and last page, which keeps these
            // steps inside the page range.
            ibPrev.setOnClickShrinkListener {
                vpVideoThumb.currentItem = vpVideoThumb.currentItem - 1
            }

            ibNext.setOnClickShrinkListener {
                vpVideoThumb.currentItem = vpVideoThumb.currentItem + 1
            }

            ibClose.setOnClickShrinkListener {
                try {
                    Firebase.analytics.logEvent("download_close_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismiss()
            }

            ibRename.setOnClickShrinkListener {
                try {
                    Firebase.analytics.logEvent("download_rename_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val dialogRenameVideo = RenameVideoDialog.newInstance(videoName)
                // Rejects names over 30 characters first, then checks for a name clash before the
                // title is changed.
                dialogRenameVideo.onSaveClick = saveClick@{ newName ->
                    if (newName.length > 30) {
                        renameDialog?.showError(dialogRenameVideo.requireContext().getString(R.string.name_can_not_exceed_30_letters))
                        return@saveClick
                    }

                    // Runs on the rename dialog's view lifecycle, so the check stops if that
                    // dialog's view is destroyed.
                    dialogRenameVideo.viewLifecycleOwner.lifecycleScope.launch {
                        // Because of the short-circuit, the download viewmodel is asked only when
                        // no saved file already has the name.
                        val exists =
                            fileViewmodel.isFileNameExist(newName) || downloadVideoViewmodel.isFileNameExist(
                                newName
                            )

                        if (exists) {
                            renameDialog?.showError(
                                dialogRenameVideo.requireContext()
                                    .getString(R.string.a_file_with_this_name_already_exists_please_enter_a_different_name)
                            )
                        } else {
                            videoName = newName
                            tvTitle.text = videoName
                            renameDialog?.closeDialog()
                        }
                    }
                }

                // Stored before showing, so the save lambda's renameDialog points at this dialog.
                renameDialog = dialogRenameVideo
                dialogRenameVideo?.let {
                    parentFragmentManager.showDialogSafely("RenameVideoDialog") {
                        dialogRenameVideo
                    }
                }
            }

            btDownload.setOnClickShrinkListener {
                try {
                    Firebase.analytics.logEvent("download_download_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Without notification permission the host asks for it; on a grant the host's
                // manager resumes the download through startDownload.
                if (notificationPermissionManager.checkNotiPermission()) {
                    startDownload()
                } else {
                    callback?.onRequestNotiPermission()
                }
            }
        }
    }

    /**
     * Uses the current pager page to index both the detected videos and their resolution pairs.
     * Example: on page 1 whose pair is (0, [a, b]), format a is used, and a copy of video 1 with
     * the current title and only that format is queued.
     */
    fun startDownload() {
        val videoInfo =
           fetchVideoViewmodel.detectedVideosList.value.toMutableList().getOrNull(binding.vpVideoThumb.currentItem)
        val pairResolution = listPairResolutions.getOrNull(binding.vpVideoThumb.currentItem)

        pairResolution?.let {
            // A chosen index of -1 or one out of range gives null, and then no download starts.
            val videoFormatDomain = it.second.getOrNull(it.first)

            videoFormatDomain?.let {
                val videoInfoUpdated = videoInfo?.copy(
                    title = videoName,
                    formats = listOf(it)
                )
                videoInfoUpdated?.let {
                    downloadVideoViewmodel.startDownload(videoInfoUpdated)
                }
            }
        }

        // The sheet closes whether or not a download was started.
        dismiss()

        // check rate
        activity?.let { activity ->
            val list = listOf(2, 5, 7, 10)
            // The counter rises on every call. The rate prompt appears only when the new count is
            // exactly 2, 5, 7 or 10 and the app is not marked rated; for example, the fifth call
            // makes it 5 and shows the prompt.
            SharePreferenceManager.setCountRate(SharePreferenceManager.getCountRate() + 1)
            if (list.contains(SharePreferenceManager.getCountRate()) && !SharePreferenceUtils.isRated(activity)) {
                SettingHelper.showRateApp(activity)
            }
        }

    }

    private fun bindViewmodel() {
        with(fetchVideoViewmodel) {
            // Each emission of detected videos rebuilds the pager data and the resolution data.
            repeatOnLifecycleStartState {
                detectedVideosList.collect { videos ->
                    binding.apply {
                        // The arrows are shown for two or more videos; otherwise they are gone and
                        // take no space.
                        if (videos.size > 1) {
                            ibNext.visible()
                            ibPrev.visible()
                        } else {
                            ibNext.gone()
                            ibPrev.gone()
                        }
                    }
                    val newList = videos.toList()
                    videoThumbListAdapter.submitList(newList)

                    // Cleared and rebuilt on every emission, so an earlier resolution choice is
                    // lost and reset to the default.
                    listPairResolutions.clear()

                    newList.forEach { videoInfo ->
                        Log.d("jdoe", "bindViewmodel: videoInfo $videoInfo")
                        val formats = VideoFormatUtils.sanitizeVideoFormats(videoInfo.formats)
                        formats.forEach { item ->
                            Log.d("jdoe", "bindViewmodel: newList item $item")
                        }
                        // The default choice is the last sanitized format.
                        listPairResolutions.add(Pair(formats.size - 1, formats))
                    }

                    // Shows the current page's formats; an empty pair clears the resolution list
                    // when no video is detected.
                    val firstPair = listPairResolutions.getOrNull(binding.vpVideoThumb.currentItem)
                    if (firstPair != null) {
                        videoResolutionAdapter.submitList(firstPair)
                    } else {
                        videoResolutionAdapter.submitList(Pair(-1, emptyList()))
                    }
                }
            }
        }
    }

    /**
     * position is the index inside the current page's format list, stored as the new chosen index
     * for that page.
     */
    override fun onResolutionSelect(videoFormatDomain: VideoFormatDomain, position: Int) {
        try {
            Firebase.analytics.logEvent("download_quality_click", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val currentPair = listPairResolutions[binding.vpVideoThumb.currentItem]
        // Pair is immutable, so the entry is replaced with a new pair that keeps the same formats.
        val newPair = Pair(position, currentPair.second)
        listPairResolutions[binding.vpVideoThumb.currentItem] = newPair
    }

}
