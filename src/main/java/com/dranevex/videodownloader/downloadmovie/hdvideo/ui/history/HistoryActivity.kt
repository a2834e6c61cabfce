/*
 * Shows the saved link history in a list and lets the user copy an entry, delete one entry, delete
 * all entries, or pick an entry to hand its URL back to the caller. initView asks
 * HistoryTabViewmodel to load everything, and bindViewModel turns the UiState stream into the
 * progress spinner, the list, the empty layout and the delete-all icon state. Both delete paths
 * record what is pending in currentHistory and typeDelete, then open DeleteDialog. The
 * fragment-result listener then acts on the type string that comes back under RESULT_CONFIRM. Each
 * analytics call is wrapped in try/catch so a logging failure never stops the action that follows
 * it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.history

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityHistoryBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.DeleteDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.history.adapter.HistoryAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.UiState
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.invisible
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.HistoryTabViewmodel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_HistoryActivity with BaseActivity as its superclass, and the binding
 * inflater passes through to it.
 */
@AndroidEntryPoint(BaseActivity::class)
class HistoryActivity : Hilt_HistoryActivity<ActivityHistoryBinding>(ActivityHistoryBinding::inflate) {

    private val viewModel: HistoryTabViewmodel by viewModels()
    private val adapter: HistoryAdapter by lazy { HistoryAdapter(this) }

    /**
     * Set only by the single-item delete tap and read when that dialog is confirmed; it is not
     * cleared afterwards, and while null a confirm deletes nothing.
     */
    private var currentHistory: HistoryTabUiModel? = null
    /**
     * Needed because a dismiss result only carries ARG_KEY_DISMISS, so the type of the last opened
     * dialog decides which cancel event is logged.
     */
    private var typeDelete: String? = null

    override fun initView() {
        super.initView()
        // Only starts the load; rows and errors arrive later through listTabHistory.
        viewModel.getAllTabHistory()
        binding.rcvHistory.adapter = adapter

        // Registered with this activity as lifecycle owner, so results are delivered only while it
        // is at least STARTED, and the listener is dropped on destroy.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CONFIRM", this
        ) { _, bundle ->
            when (bundle.getString("ARG_KEY_DELETE_TYPE")) {
                "ARG_KEY_DELETE_FILE" -> {
                    try {
                        Firebase.analytics.logEvent("history_delete_delete_click", Bundle())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    currentHistory?.let { viewModel.deleteHistoryById(it) }
                }

                "ARG_KEY_DELETE_ALL" -> {
                    try {
                        Firebase.analytics.logEvent("history_delete_all_delete_click", Bundle())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    viewModel.deleteAllHistory()
                }

                "ARG_KEY_DISMISS" -> {
                    typeDelete?.let {
                        // A null typeDelete logs nothing. ARG_KEY_DELETE_ALL logs the delete-all
                        // cancel. Any other value, such as ARG_KEY_DELETE_FILE, logs the
                        // single-item cancel.
                        if (typeDelete == "ARG_KEY_DELETE_ALL") {
                            try {
                                Firebase.analytics.logEvent("history_delete_all_cancel_click", Bundle())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                Firebase.analytics.logEvent("history_delete_cancel_click", Bundle())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Fires on every resume, so coming back from the background counts as another view.
            Firebase.analytics.logEvent("history_view", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindView() {
        super.bindView()
        binding.apply {
            ivBack.tap {
                try {
                    Firebase.analytics.logEvent("history_back_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // No result is set here, so a caller waiting for a result gets RESULT_CANCELED.
                finish()
            }

            ivDelete.tap {
                try {
                    Firebase.analytics.logEvent("history_delete_all_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showDialogDeleteFiles(
                    getString(R.string.delete_all),
                    getString(R.string.do_you_want_to_delete_all_history),
                    "ARG_KEY_DELETE_ALL"
                )
            }

            adapter.setOnItemClickCopyListener {
                try {
                    Firebase.analytics.logEvent("history_copy_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                viewModel.copyToClipboard(it.url)
            }

            adapter.setOnItemClickDeleteListener {
                try {
                    Firebase.analytics.logEvent("history_delete_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Stored before the dialog opens so the confirm branch in the result listener
                // knows which row to delete.
                currentHistory = it
                showDialogDeleteFiles(
                    getString(R.string.delete_link),
                    getString(R.string.do_you_want_to_delete_it),
                    "ARG_KEY_DELETE_FILE"
                )
            }

            adapter.setOnLinkItemClickListener {
                onClickUrl(it.url)
            }
        }
    }

    /**
     * Hands the URL back under KEY_URL with RESULT_OK and closes the screen; only a caller that
     * launched this screen for a result receives it, not one that used start.
     */
    private fun onClickUrl(url: String) {
        val intent = Intent().apply {
            putExtra("KEY_URL", url)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun bindViewModel() {
        super.bindViewModel()

        lifecycleScope.launch {
            // Both collectors are cancelled when the activity drops below STARTED and are
            // relaunched when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest abandons work on an older state when a newer one arrives;
                    // NoThing leaves the UI unchanged.
                    viewModel.listTabHistory.collectLatest {
                        when (it) {
                            is UiState.NoThing -> Unit
                            is UiState.Loading -> {
                                binding.progressCircular.visible()
                            }

                            is UiState.Success -> {
                                binding.apply {
                                    progressCircular.gone()
                                    adapter.submitList(it.data)
                                    // With 3 rows the icon is visible, enabled and uses
                                    // icon_delete, and llLayoutEmpty is GONE. With 0 rows the icon
                                    // becomes invisible (it keeps its space), disabled and uses
                                    // icon_delete_disable, and the empty layout shows.
                                    if (it.data.isEmpty()){
                                        ivDelete.invisible()
                                    } else {
                                        ivDelete.visible()
                                    }
                                    llLayoutEmpty.visibility =
                                        if (it.data.isNotEmpty()) View.GONE else View.VISIBLE
                                    ivDelete.isEnabled = it.data.isNotEmpty()
                                    ivDelete.setImageResource(
                                        if (it.data.isNotEmpty()) R.drawable.icon_delete else R.drawable.icon_delete_disable
                                    )
                                }
                            }

                            is UiState.Error -> {
                                binding.apply {
                                    progressCircular.gone()
                                    // toString of the throwable includes its class name as well as
                                    // the message.
                                    toast(it.throwable.toString())
                                    // The list and the empty layout keep whatever the last success
                                    // left; only the delete icon is disabled.
                                    ivDelete.isEnabled = false
                                    ivDelete.setImageResource(R.drawable.icon_delete_disable)
                                }
                            }
                        }
                    }
                }

                launch {
                    // Plain collect, so every message is shown in order rather than only the
                    // newest.
                    viewModel.event.collect {
                        when (it) {
                            is HistoryTabViewmodel.UiEvent.ShowMessage -> toast(it.message)
                        }
                    }
                }
            }
        }
    }

    private fun showDialogDeleteFiles(
        title: String,
        message: String,
        type: String? = null
    ) {
        // Recorded before showing so a later dismiss can be logged against the right dialog.
        typeDelete = type
        val dialog = DeleteDialog.newInstance(title, message, type)
        dialog.show(supportFragmentManager, dialog.tag)
    }
    /**
     * Ads
     * */
    override fun initAd() {
        super.initAd()
        loadBannerAll()
    }

    private fun loadBannerAll() {
        // Banner handling is tied to this activity's lifecycle and drawn into frameAds.
        AdBannerManager.loadAndShowBannerAll(
            context = this,
            lifecycle = lifecycle,
            container = binding.frameAds
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // A plain start with no result expected, so onClickUrl's result reaches no one on this
            // path.
            context.startActivity(Intent(context, HistoryActivity::class.java))
        }
    }
}
