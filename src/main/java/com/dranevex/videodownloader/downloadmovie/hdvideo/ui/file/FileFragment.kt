/*
 * Shows the phone's downloaded videos with the free and total storage, and lets the user play,
 * share, rename, download, delete or move files into a PIN-protected private folder. The view
 * model pushes four streams: list state, one-off events, a set of loading types and a move-loading
 * flag. Four collectors turn these into list updates, a timed message banner and dialogs, and each
 * one runs only while the view is at least STARTED. User actions flow the other way: adapter and
 * popup-menu callbacks store the tapped item in currentFile, and later steps read it back. Those
 * steps are the delete-result listener, the PIN-setup result and the rename dialog.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseBindingFragment
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdInterManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.FragmentFileBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.DeleteDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.MoveFileSuccessDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.MoveFileToPrivateDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.MovingLoadingDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.RenameVideoDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.FileUIModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.popup.MenuFileListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file.adapter.FileAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.AdVisibilityController
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin.PinActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin.SetPinActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.play.PlayVideoActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.PopupMenuHelper
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ShareHelper
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.UiState
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.formatStorageText
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.invisible
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.storageInfo
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindingFragment::class)
class FileFragment : Hilt_FileFragment<FragmentFileBinding, Any>(), MenuFileListener {

    companion object {
        /**
         * How long the message banner stays up, in milliseconds, before showMessage hides it:
         * 2000L is two seconds.
         */
        private const val MESSAGE_DISPLAY_DURATION = 2000L
        private const val DIALOG_TAG_RENAME = "RenameDialog"

        // --- Factory Method ---
        fun newInstance(): FileFragment {
            return FileFragment()
        }
    }

    /**
     * The item the current menu action applies to. The more-button listener sets it, and the menu
     * actions, the delete-result listener and the PIN result callback read it. When it is null,
     * each of those readers does nothing.
     */
    private var currentFile: FileUIModel? = null

    /**
     * Held so view-model events can reach the open dialog: RenameSuccess closes it, while
     * RenameDuplicate shows an error and leaves it open for another try.
     */
    private var renameDialog: RenameVideoDialog? = null

    internal val viewModel: FileViewModel by viewModels()

    /**
     * Created on first use in setupRecyclerView. As a fragment field, the same instance is
     * reattached when the view is recreated.
     */
    private val fileAdapter by lazy { FileAdapter() }

    /**
     * Lazy because it needs a context. It is first touched by the move-loading collector, after
     * the fragment is attached.
     */
    internal val movingLoadingDialog by lazy { MovingLoadingDialog(requireContext()) }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK continues: if an item is stored, the user is
     * asked to confirm moving it.
     */
    private val setPinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK) {
                currentFile?.let { file ->
                    context?.let { ctx ->
                        val dialogMove = MoveFileToPrivateDialog(ctx) {
                            // Progress for this call arrives through isMoveLoading, and completion
                            // arrives as a MoveToPrivateSuccess event.
                            viewModel.moveFileToPrivate(file)
                        }
                        dialogMove.show()
                    }
                }
            }
        }

    override fun inflateViewBinding(): FragmentFileBinding {
        return FragmentFileBinding.inflate(layoutInflater)
    }

    /**
     * Attaches the adapter, fills the storage text once for this view, and registers the
     * delete-result listener.
     */
    override fun initView() {
        super.initView()
        setupRecyclerView()
        getStorageInfo()
        setupFragmentResultListener()
    }

    override fun bindView() {
        super.bindView()
        setupClickListeners()
        setupAdapterListeners()
    }

    /**
     * Each observer launches its own coroutine in the view lifecycle scope, so all four are
     * cancelled together when the view is destroyed.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        observeFileVideoState()
        observeUiEvents()
        observeLoadingState()
        observeMoveLoading()
    }

    /**
     * Clearing these before super drops references to a dialog and an item that belong to the old
     * view.
     */
    override fun onDestroyView() {
        renameDialog = null
        currentFile = null
        super.onDestroyView()
    }

    // --- Setup Methods ---

    private fun setupRecyclerView() {
        binding.rcvFile.adapter = fileAdapter
    }

    private fun setupFragmentResultListener() {
        // Uses the parent fragment manager, the same one showDialogDeleteFiles shows the dialog
        // on. The type read from the bundle decides the scope: "ARG_KEY_DELETE_FILE" deletes only
        // currentFile, and "ARG_KEY_DELETE_ALL" deletes whatever the adapter has selected at that
        // moment. A missing or unknown type is ignored. Tying the listener to viewLifecycleOwner
        // removes it with the view, and it is registered again for each new view.
        parentFragmentManager.setFragmentResultListener(
            "RESULT_CONFIRM",
            viewLifecycleOwner
        ) { _, bundle ->
            when (bundle.getString("ARG_KEY_DELETE_TYPE")) {
                "ARG_KEY_DELETE_FILE" -> {
                    currentFile?.let { viewModel.deleteFileVideos(listOf(it)) }
                }

                "ARG_KEY_DELETE_ALL" -> {
                    val selectedItems = fileAdapter.getSelectedItems()
                    // An empty selection sends no delete request.
                    if (selectedItems.isNotEmpty()) {
                        viewModel.deleteFileVideos(selectedItems)
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.ivSelect.tap {
            val bundle = Bundle()
            try {
                Firebase.analytics.logEvent("file_select_click", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            enableSelectFile()
        }
        binding.ivClose.tap {
            disableSelectFile()
        }
        // The two labels swap so that only one of them is visible at a time.
        binding.tvSelectAll.tap {
            binding.tvSelectAll.invisible()
            binding.tvDeselectAll.visible()
            fileAdapter.selectAll()
        }
        binding.tvDeselectAll.tap {
            binding.tvDeselectAll.invisible()
            binding.tvSelectAll.visible()
            fileAdapter.deselectAll()
        }
        binding.llLayoutDelete.tap {
            showDeleteConfirmationDialog()
        }
        binding.ivPrivateFile.tap {
            val bundle = Bundle()
            try {
                Firebase.analytics.logEvent("file_private_folder_click", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A true result means no PIN is stored, so the user must set one first. Launching
            // through setPinLauncher brings the outcome back to this fragment. Without a context,
            // nothing happens.
            context?.let { ctx ->
                if (getStatusPinPrivateFolder()) {
                    // No PIN yet, let the user set one first
                    setPinLauncher.launch(SetPinActivity.start(ctx, "NORMAL"))
                } else {
                    // PIN already set, go to PinActivity
                    PinActivity.start(ctx)
                }
            }

        }
    }

    private fun setupAdapterListeners() {
        // Keeps the delete bar and its count in step with the adapter's selection.
        fileAdapter.onItemSelected { isAnySelected, selectedSize ->
            updateDeleteButtonState(isAnySelected, selectedSize)
        }

        fileAdapter.setOnMoreItemClickListener { data, view ->
            val bundle = Bundle()
            try {
                Firebase.analytics.logEvent("file_menu_click", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Stored before the popup opens, because the MenuFileListener callbacks receive no
            // item of their own.
            currentFile = data
            showPopupMenu(view)
        }

        fileAdapter.setOnItemClickListener { data ->
            val bundle = Bundle()
            try {
                Firebase.analytics.logEvent("file_video_click", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The video opens after the interstitial, or in place of the native full-screen ad,
            // which nothing preloads for home. The context is captured before the ad is shown.
            context?.let { ctx ->
                AdInterManager.loadAndShowInterHome(
                    requireActivity(), lifecycle,
                    onNextAction = {
                        PlayVideoActivity.start(ctx, data.path, data.name)
                    },
                    onShowNativeFullAd = {
                        PlayVideoActivity.start(ctx, data.path, data.name)
                    })
            }
        }

    }

    // --- Observer Methods ---

    private fun observeFileVideoState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // restarts it on return, so the latest state is collected again afterwards.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fileVideoState.collect { state ->
                    handleFileVideoState(state)
                }
            }
        }
    }

    private fun observeUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    handleUiEvent(event)
                }
            }
        }
    }

    private fun observeLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingState.collect { loadingTypes ->
                    if (loadingTypes.isNotEmpty() && !loadingTypes.contains(FileViewModel.LoadingType.MOVE)) {
                        binding.progressCircular.visible()
                    } else {
                        binding.progressCircular.gone()
                    }
                }
            }
        }
    }

    private fun observeMoveLoading() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isMoveLoading.collect { isLoading ->
                    if (isLoading) {
                        // The isShowing checks stop repeated true emissions from showing the
                        // dialog twice, and stop false emissions from dismissing a dialog that is
                        // not shown.
                        if (!movingLoadingDialog.isShowing) {
                            movingLoadingDialog.show()
                        }
                    } else {
                        if (movingLoadingDialog.isShowing) {
                            movingLoadingDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    internal fun handleFileVideoState(result: UiState<List<FileUIModel>>) {
        when (result) {
            is UiState.NoThing -> { /* Do nothing */
            }

            is UiState.Loading -> {
                binding.progressCircular.visible()
            }

            is UiState.Success -> {
                binding.progressCircular.gone()
                // Selection mode is reset on every successful list in the diff-commit callback,
                // after the adapter has applied the list. For a non-empty list, post defers the
                // scroll to the top until the RecyclerView has laid out the new items.
                if (result.data.isEmpty()) {
                    fileAdapter.submitList(emptyList()) {
                        disableSelectFile()
                    }
                } else {
                    fileAdapter.submitList(result.data.toMutableList()) {
                        disableSelectFile()
                        binding.rcvFile.post {
                            binding.rcvFile.smoothScrollToPosition(0)
                        }
                    }
                }
                // Set at once, without waiting for the diff to commit.
                binding.llLayoutEmpty.isVisible = result.data.isEmpty()
            }

            is UiState.Error -> {
                binding.progressCircular.gone()
                // The text is the throwable's toString(), so it includes the exception class name
                // along with its message.
                showMessage(result.throwable.toString(), isSuccess = false)
            }
        }
    }

    internal fun handleUiEvent(event: FileViewModel.FileUiEvent) {
        when (event) {
            is FileViewModel.FileUiEvent.ShowError -> showMessage(
                event.message,
                isSuccess = false
            )

            is FileViewModel.FileUiEvent.DeleteSuccess -> showMessage(event.message, isSuccess = true)
            is FileViewModel.FileUiEvent.RenameSuccess -> {
                // The dialog closes only on success; a duplicate name is reported in the
                // still-open dialog at 334.
                renameDialog?.closeDialog()
                showMessage(event.message, isSuccess = true)
            }

            is FileViewModel.FileUiEvent.MoveToPrivateSuccess -> {
                showMoveSuccessDialog()
            }

            is FileViewModel.FileUiEvent.DownloadSuccess -> {
                showMessage(event.message, isSuccess = true)
            }

            is FileViewModel.FileUiEvent.RenameDuplicate -> {
                renameDialog?.showError(event.message)
            }
        }
    }


    // --- Module Select File Mode ---

    private fun updateDeleteButtonState(isAnySelected: Boolean, selectedCount: Int) {
        // The label depends on how much is selected. With 5 items and 2 selected it reads the
        // delete-file text followed by "(2)". With all 5 selected it switches to the delete-all
        // text.
        if (isAnySelected) {
            binding.llLayoutDelete.visible()
            binding.tvNumberDelete.text =
                if (fileAdapter.getCurrentList().size == selectedCount) getString(R.string.delete_all)
                else "${getString(R.string.delete_file)} ($selectedCount)"
        } else {
            binding.tvNumberDelete.text = getString(R.string.delete_file)
            binding.llLayoutDelete.gone()
        }
    }

    /**
     * Swaps the select and private-folder icons for close and select-all, then turns on checkboxes
     * in the adapter.
     */
    private fun enableSelectFile() {
        binding.ivSelect.invisible()
        binding.ivPrivateFile.invisible()
        binding.tvDeselectAll.invisible()
        binding.ivClose.visible()
        binding.tvSelectAll.visible()
        fileAdapter.setSelectionMode(true)
    }

    /**
     * Besides leaving selection mode, this clears the selection, so no stale selection survives a
     * list refresh.
     */
    private fun disableSelectFile() {
        binding.ivClose.invisible()
        binding.tvSelectAll.invisible()
        binding.tvDeselectAll.invisible()
        binding.ivSelect.visible()
        binding.ivPrivateFile.visible()
        fileAdapter.setSelectionMode(false)
        fileAdapter.cancelSelection()
    }


    private fun getStorageInfo() {
        // storageInfo returns the total first and the available space second, while
        // formatStorageText takes the available space first. The value is read only when the view
        // is set up.
        val (total, available) = storageInfo()
        val storageText = formatStorageText(available, total)
        binding.tvPhoneCapacity.text = storageText
    }

    // --- Dialog Methods ---

    private fun showDeleteConfirmationDialog() {
        val selectedItems = fileAdapter.getSelectedItems()
        // Matching sizes pick the delete-all wording, and any other size picks the single-file
        // wording. Both branches pass "ARG_KEY_DELETE_ALL", so the result listener deletes the
        // adapter's current selection either way.
        if (selectedItems.size == fileAdapter.getCurrentList().size) {
            showDialogDeleteFiles(
                title = getString(R.string.delete_all),
                content = getString(R.string.do_you_want_to_delete_all_downloaded_videos),
                typeDelete = "ARG_KEY_DELETE_ALL"
            )
        } else {
            showDialogDeleteFiles(
                title = getString(R.string.delete_file),
                content = getString(R.string.do_you_want_to_delete_it),
                typeDelete = "ARG_KEY_DELETE_ALL"
            )
        }
    }

    private fun showDialogDeleteFiles(title: String, content: String, typeDelete: String? = null) {
        // typeDelete travels with the dialog and is what the "RESULT_CONFIRM" listener branches
        // on.
        val dialog = DeleteDialog.newInstance(title, content, typeDelete)
        dialog.show(parentFragmentManager, dialog.tag)
    }

    private fun showMoveSuccessDialog() {
        context?.let { ctx ->
            MoveFileSuccessDialog(ctx).show()
        }
    }

    private fun showMessage(message: String, isSuccess: Boolean) {
        // Each call resets the banner and starts its own timer, and earlier timers keep running.
        // So if a second message appears 1.5 s after the first, the first timer hides it after
        // only 0.5 s.
        binding.ivStatus.setImageResource(if (isSuccess) R.drawable.icon_message_success else R.drawable.icon_message_error)
        binding.tvMessage.text = message
        binding.llLayoutMessage.visible()

        viewLifecycleOwner.lifecycleScope.launch {
            delay(MESSAGE_DISPLAY_DURATION)
            // The banner is hidden only if the fragment is still attached and has a view, so
            // binding is not touched once the view is gone.
            if (isAdded && view != null) {
                binding.llLayoutMessage.gone()
            }

        }
    }

    // --- Popup Menu ---

    private fun showPopupMenu(view: View) {
        // The chosen menu entry comes back through the MenuFileListener methods below.
        val context = context ?: return
        PopupMenuHelper.showPopupFile(context, view, this)
    }

    // --- MenuFileListener Implementation ---

    override fun moveToPrivateFolder() {
        val bundle = Bundle()
        bundle.putString("menu_name", "Move to Private Folder")
        try {
            Firebase.analytics.logEvent("file_menu_option_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With no PIN stored, the user sets one under "MOVE_FILE", and setPinLauncher then shows
        // the move dialog. With a PIN stored, the confirmation dialog appears directly, without
        // asking for the PIN.
        currentFile?.let { file ->
            context?.let { ctx ->
                if (getStatusPinPrivateFolder()) {
                    setPinLauncher.launch(SetPinActivity.start(ctx, "MOVE_FILE"))
                } else {
                    MoveFileToPrivateDialog(ctx) {
                        viewModel.moveFileToPrivate(file)
                    }.show()
                }
            }
        }
    }

    override fun share() {
        val bundle = Bundle()
        bundle.putString("menu_name", "Share")
        try {
            Firebase.analytics.logEvent("file_menu_option_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Share failures are reported in the same message banner.
        currentFile?.let { file ->
            context?.let { ctx ->
                ShareHelper.shareVideo(
                    context = ctx,
                    filePath = file.path,
                    onError = { errorMessage ->
                        showMessage(errorMessage, isSuccess = false)
                    }
                )
            }
        }
    }

    override fun rename() {
        val bundle = Bundle()
        bundle.putString("menu_name", "Rename")
        try {
            Firebase.analytics.logEvent("file_menu_option_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The dialog starts with the current name. Saving sends a copy of the item that differs
        // only in name, and the view model answers through RenameSuccess or RenameDuplicate
        // events.
        currentFile?.let { file ->
            val dialog = RenameVideoDialog.newInstance(file.name)
            dialog.onSaveClick = { newName ->
                // Gửi tên mới cho ViewModel kiểm tra
                viewModel.renameFileVideo(file.copy(name = newName))
            }

            renameDialog = dialog
            dialog.show(parentFragmentManager, DIALOG_TAG_RENAME)
        }
    }

    override fun download() {
        val bundle = Bundle()
        bundle.putString("menu_name", "Download")
        try {
            Firebase.analytics.logEvent("file_menu_option_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The result comes back as a DownloadSuccess or ShowError event.
        currentFile?.let { file ->
            viewModel.downloadFile(file)
        }
    }


    override fun delete() {
        val bundle = Bundle()
        bundle.putString("menu_name", "Delete")
        try {
            Firebase.analytics.logEvent("file_menu_option_click", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Gọi dialog xoá
        showDialogDeleteFiles(
            title = getString(R.string.delete_file),
            content = getString(R.string.do_you_want_to_delete_it),
            typeDelete = "ARG_KEY_DELETE_FILE"
        )
    }

    // True when no PIN has been stored yet
    private fun getStatusPinPrivateFolder(): Boolean {
        // With no context this reports a PIN as present, but every caller has already checked for
        // a context.
        val ctx = context ?: return false
        return SharePreferenceUtils.getString(ctx, "KEY_PIN").isNullOrBlank()

    }

    /**
     * Logs a view event on every resume, then asks the host to show its file-screen ads.
     */
    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        try {
            Firebase.analytics.logEvent("file_view", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showAdsInFile()
    }

    /**
     * Only hosts that implement AdVisibilityController are asked; any other activity is skipped
     * silently.
     */
    private fun showAdsInFile() {
        (activity as? AdVisibilityController)?.let { controller ->
            controller.showAdsFile()
        }
    }
}
