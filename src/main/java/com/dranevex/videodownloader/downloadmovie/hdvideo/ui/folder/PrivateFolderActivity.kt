/*
 * Shows the user's private video files and lets them play, unlock, download or delete them, delete
 * them all, or change the PIN. A tap on a row stores that file in currentFile, and the later
 * callbacks read it. These callbacks are the popup listener methods, the unlock dialog and the
 * delete confirmation. A delete is confirmed through a DeleteDialog fragment. Its answer comes
 * back through the "RESULT_CONFIRM" fragment result listener, and a type string in that answer
 * picks a single or bulk delete. View model flows, collected only while the screen is started,
 * drive the spinner, the list and the empty view, and one-off events show a short message banner.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.folder

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityPrivateFolderBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.DeleteDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.UnlockVideoDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.FileUIModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.popup.MenuPrivateFolderPopup
import com.dranevex.videodownloader.downloadmovie.hdvideo.popup.MenuPrivateVideoPopup
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.folder.adapter.FilePrivateAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin.SetPinActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.play.PlayVideoActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.PopupMenuHelper
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.UiState
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PrivateFolderViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PrivateFolderViewModel.PrivateFileUiEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class PrivateFolderActivity : Hilt_PrivateFolderActivity<ActivityPrivateFolderBinding>(ActivityPrivateFolderBinding::inflate),
    MenuPrivateVideoPopup.MenuPrivateFileListener, MenuPrivateFolderPopup.MenuPrivateFolderListener {

    /**
     * The file last tapped for playback or for its menu. Unlock, download and single delete read
     * it, and each does nothing while it is still null.
     */
    private var currentFile: FileUIModel? = null
    /**
     * Lazy, so bindView and setupRecyclerView share the single instance created on first use.
     */
    private val adapter by lazy { FilePrivateAdapter() }
    private val viewModel: PrivateFolderViewModel by viewModels()

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started. Any result other than RESULT_OK, such as backing out, shows
     * no message.
     */
    private val changePinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showMessage(getString(R.string.pin_changed_successfully), true)
        }
    }

    override fun initView() {
        super.initView()
        setupRecyclerView()
        // Registered with this activity as lifecycle owner, so delete confirmations are delivered
        // only while it is at least started.
        setupFragmentResultListener()
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "private_view", Bundle()
        )
    }

    override fun bindView() {
        super.bindView()

        binding.ivBack.tap {
            onFinish()
        }
        binding.ivMoreAction.tap {
            logEvent(
                "private_menu_click", Bundle()
            )
            showPopupMenuFolder()
        }
        adapter.setOnItemClickListener { fileItem ->
            logEvent("private_video_click", Bundle())
            // Stored before playback so that a later menu action on this row has a target.
            currentFile = fileItem
            PlayVideoActivity.start(this, fileItem.path, fileItem.name)
        }
        adapter.setOnMoreItemClickListener { fileItem, view ->
            logEvent("private_small_menu_click", Bundle())
            currentFile = fileItem
            showPopupMenuFile(view)
        }
    }

    override fun onFinish() {
        logEvent("private_back_click", Bundle())
        super.onFinish()
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // repeatOnLifecycle cancels all three collectors below STARTED and relaunches them on the
        // next start, so no updates are applied to a hidden screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops work on an older state once a newer one arrives. On
                    // success an empty list shows the empty layout; for example, zero files makes
                    // llLayoutEmpty visible and one file hides it.
                    viewModel.fileVideoState.collectLatest { state ->
                        when (state) {
                            is UiState.NoThing -> {}
                            is UiState.Loading -> {
                                binding.progressCircular.visible()
                            }

                            is UiState.Success -> {
                                binding.progressCircular.gone()
                                adapter.submitList(state.data)
                                binding.llLayoutEmpty.visibility =
                                    if (state.data.isEmpty()) View.VISIBLE else View.GONE
                            }

                            is UiState.Error -> {
                                binding.progressCircular.gone()
                                // toString of a Throwable includes its class name, so the banner
                                // shows more than the bare message.
                                showMessage(state.throwable.toString(), false)
                            }
                        }
                    }
                }

                launch {
                    // Plain collect, not collectLatest, so every one-off event reaches
                    // handleUiEvent.
                    viewModel.uiEvent.collect { event ->
                        handleUiEvent(event)
                    }
                }

                launch {
                    // Any non-empty loadingState shows the spinner. This collector and the
                    // file-state collector toggle the same view, so whichever emits last decides
                    // its visibility.
                    viewModel.loadingState.collectLatest { states ->
                        if (states.isNotEmpty()) {
                            binding.progressCircular.visible()
                        } else {
                            binding.progressCircular.gone()
                        }
                    }
                }

            }
        }
    }

    private fun handleUiEvent(event: PrivateFileUiEvent) {
        // Every event ends in the banner; only ShowError uses the error icon.
        when (event) {
            is PrivateFileUiEvent.ShowError -> {
                showMessage(event.message, false)
            }

            is PrivateFileUiEvent.DeleteSuccess -> {
                showMessage(event.message, true)
            }

            is PrivateFileUiEvent.DeleteAllSuccess -> {
                showMessage(event.message, true)
            }

            is PrivateFileUiEvent.UnlockSuccess -> {
                showMessage(event.message, true)
            }

            is PrivateFileUiEvent.DownloadSuccess -> {
                showMessage(event.message, true)
            }
        }
    }

    /**
     * status true selects the success icon. Each call starts its own hide timer, so a banner shown
     * 1500 ms after another is hidden 500 ms later by the first timer.
     */
    private fun showMessage(message: String, status: Boolean) {
        binding.ivStatus.setImageResource(
            if (status) R.drawable.icon_message_success else R.drawable.icon_message_error
        )
        binding.tvMessage.text = message
        binding.llLayoutMessage.visible()

        lifecycleScope.launch {
            delay(MESSAGE_DISPLAY_DURATION)
            binding.llLayoutMessage.gone()
        }
    }

    private fun setupRecyclerView() {
        binding.rcvVideo.adapter = adapter
    }

    private fun showPopupMenuFile(view: View) {
        PopupMenuHelper.showPopupPrivateFile(this, view, this)
    }

    private fun showPopupMenuFolder() {
        PopupMenuHelper.showPopupPrivateFolder(this, binding.ivMoreAction, this)
    }

    override fun unlockFile() {
        logEvent("private_small_menu_option_click", Bundle().apply {
            putString("menu_name", "Unlock")
        })
        // The view model call runs only from the dialog's confirm callback and reads currentFile
        // at that moment.
        UnlockVideoDialog(this) {
            currentFile?.let { viewModel.unlockFile(it) }
        }.show()
    }

    override fun downloadFile() {
        logEvent("private_small_menu_option_click", Bundle().apply {
            putString("menu_name", "Download")
        })
        // Unlike unlock and delete, this runs at once with no confirmation dialog.
        currentFile?.let { viewModel.downloadFile(it) }
    }

    override fun deleteFile() {
        logEvent("private_small_menu_option_click", Bundle().apply {
            putString("menu_name", "Delete")
        })
        val title = getString(R.string.delete_file)
        val message = getString(R.string.do_you_want_to_delete_it)
        // The type string is what the fragment result listener later matches to choose a
        // single-file delete.
        showDialogDeleteFiles(
            title, message, "ARG_KEY_DELETE_FILE"
        )
    }

    override fun changePin() {
        logEvent("private_menu_option_click", Bundle().apply {
            putString("menu_name", "Change Pin")
        })
        // SetPinActivity.start returns the Intent here, with "CHANGE_PIN" selecting its mode, and
        // changePinLauncher receives the result.
        changePinLauncher.launch(SetPinActivity.start(this, "CHANGE_PIN"))
    }

    override fun deleteAll() {
        logEvent("private_menu_option_click", Bundle().apply {
            putString("menu_name", "Delete All")
        })
        // Checks what the adapter currently shows, not a fresh query; an empty list gets a toast
        // instead of a dialog.
        val files = adapter.currentList
        if (files.isNotEmpty()) {
            val title = getString(R.string.delete_all)
            val message = getString(R.string.do_you_want_to_delete_all_downloaded_videos)
            showDialogDeleteFiles(
                title, message, "ARG_KEY_DELETE_ALL"
            )
        } else {
            val message = getString(R.string.list_are_empty)
            toast(message)
        }
    }

    private fun showDialogDeleteFiles(title: String, message: String, type: String) {
        val dialog = DeleteDialog.newInstance(title, message, type)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    private fun setupFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CONFIRM", this
        ) { _, bundle ->
            val typeDelete = bundle.getString("ARG_KEY_DELETE_TYPE")
            // A missing or unrecognised type matches neither branch, so nothing is deleted.
            when (typeDelete) {
                "ARG_KEY_DELETE_FILE" -> {
                    currentFile?.let { viewModel.deleteFile(it) }
                }
                "ARG_KEY_DELETE_ALL" -> {
                    // Takes the adapter's list at confirmation time, so it holds whatever was
                    // displayed when the user confirmed.
                    val files = adapter.currentList
                    viewModel.deleteAllFile(files)
                }
            }
        }
    }

    override fun initAd() {
        super.initAd()
        loadBannerAll()
    }

    private fun loadBannerAll() {
        // The banner receives the activity lifecycle together with the frame to show it in.
        AdBannerManager.loadAndShowBannerAll(this, lifecycle, binding.frameAds)
    }

    // Analytics failures are only printed so they never interrupt the UI flow
    private fun logEvent(name: String, bundle: Bundle) {
        try {
            Firebase.analytics.logEvent(name, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Milliseconds the message banner stays visible before showMessage hides it.
         */
        const val MESSAGE_DISPLAY_DURATION = 2000L

        @JvmStatic
        fun start(context: Context) {
            // Carries no extras, so the screen loads its content without input from the caller.
            val starter = Intent(context, PrivateFolderActivity::class.java)
            context.startActivity(starter)
        }
    }
}
