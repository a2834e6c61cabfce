/*
 * Shows the browser's open tabs as a two-column grid with a trailing new-tab cell, backed by the
 * activity-scoped BrowserViewmodel. While the view is alive it collects currentTabsResource, maps
 * each tab to a UI item, marks the one matching browserDataState's currentTabId, and submits the
 * list to the adapter. Adapter callbacks and the header buttons pass actions to the view model and
 * usually dismiss the sheet. Clearing all goes through a DeleteDialog child fragment, whose answer
 * returns as the "RESULT_CONFIRM" fragment result. Each analytics call sits in try/catch, so a
 * logging failure only prints a stack trace.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseBottomSheetDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.example.domain.entities.tab.CurrentTab
import com.example.domain.utils.Resource
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnSingleClickListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.touchrecyclerview.BrowserTabTouchHelperCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutBottomSheetCurrentTabBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.adapter.CurrentTabListAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.CurrentTabItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.mapper.toUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BrowserViewmodel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class CurrentTabBottomSheet :
    Hilt_CurrentTabBottomSheet<LayoutBottomSheetCurrentTabBinding>(true), CurrentTabListAdapter.Callback {
    /**
     * Scoped to the host activity, so tab actions here reach the same view model instance the
     * activity uses.
     */
    private val browserViewmodel by activityViewModels<BrowserViewmodel>()
    /**
     * Stays null until initRecyclerView runs from initView, and the callbacks reach it through ?.
     * so they do nothing before then.
     */
    private var currentTabListAdapter: CurrentTabListAdapter? = null

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutBottomSheetCurrentTabBinding {
        return LayoutBottomSheetCurrentTabBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // The adapter must exist before bindViewmodel starts collecting, or the first Success
        // would be submitted to a null adapter and dropped.
        initRecyclerView()
        bindViewmodel()
        // Registered on childFragmentManager, the same manager DeleteDialog is shown on, so the
        // dialog's result lands here. "ARG_KEY_DELETE_ALL" closes every tab and dismisses the
        // sheet. "ARG_KEY_DISMISS" only logs, and any other or missing type is ignored.
        childFragmentManager.setFragmentResultListener("RESULT_CONFIRM", this) { _, bundle ->
            val type = bundle.getString("ARG_KEY_DELETE_TYPE")
            if (type == "ARG_KEY_DELETE_ALL") {
                // Xử lý action khi bấm YES
                try {
                    Firebase.analytics.logEvent("tablist_clear_all_delete_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                browserViewmodel.closeAllTabs()
                dismiss()
            } else if (type == "ARG_KEY_DISMISS") {
                try {
                    Firebase.analytics.logEvent("tablist_clear_all_cancel_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Fires on every resume, including a return to the sheet from the background, not just the
     * first display.
     */
    override fun onResume() {
        super.onResume()
        try {
            Firebase.analytics.logEvent("tablist_view", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindViewmodel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels work for an older emission when a newer one arrives. DataError
            // and Loading leave the grid showing its last list.
            browserViewmodel.currentTabsResource.collectLatest {
                when (it) {
                    is Resource.DataError -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        bindDataCurrentTab(it.data)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        currentTabListAdapter = CurrentTabListAdapter(requireContext(), this)
        val callback = BrowserTabTouchHelperCallback(currentTabListAdapter!!)
        val touchHelper = ItemTouchHelper(callback)

        binding.rvCurrentTab.adapter = currentTabListAdapter
        touchHelper.attachToRecyclerView(binding.rvCurrentTab)

        // Caps the list at two rows of 82:99 cells, so more tabs scroll inside it.
        setRecyclerViewMaxHeight(
            binding.rvCurrentTab,
            spanCount = 2, // ví dụ: 2 cột
            maxRows = 2,
            ratioWH = 82f / 99f,
            paddingHorizontalDp = 16
        )
    }

    /**
     * A null list changes nothing, while an empty list still yields a lone NewTab cell. Example:
     * tabs A and B with currentTabId B give [A unselected, B selected, NewTab].
     */
    private fun bindDataCurrentTab(currentTabs: List<CurrentTab>?) {
        currentTabs?.let { tabs ->
            val items = mutableListOf<CurrentTabItem>()

            tabs.forEach { tab ->
                items.add(
                    CurrentTabItem.CurrentTab(
                        currentTabUiModel = tab.toUiModel(),
                        isSelected = browserViewmodel.browserDataState.value.currentTabId != null && browserViewmodel.browserDataState.value.currentTabId == tab.id
                    )
                )
            }

            items.add(CurrentTabItem.NewTab)
            // The callback runs after the diff is applied and scrolls to the last position, the
            // NewTab cell: with 3 items it scrolls to 2. It skips scrolling when there are no
            // tabs.
            currentTabListAdapter?.submitList(items) {
                if (currentTabs.isNotEmpty()) {
                    binding.rvCurrentTab.scrollToPosition(
                        (currentTabListAdapter?.itemCount ?: 1) - 1
                    )
                }
            }
        }
    }

    override fun listener() {
        super.listener()
        binding.ibClose.setOnClickShrinkListener {
            try {
                Firebase.analytics.logEvent("tablist_close_click", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismiss()

        }
        binding.tvClearAll.setOnSingleClickListener {
            try {
                Firebase.analytics.logEvent("tablist_clear_all_click", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Nothing is cleared here; the deletion happens only when the dialog's result reaches
            // the listener set up in initView.
            showDialogDeleteFiles(
                title = requireContext().getString(R.string.clear_all),
                message = requireContext().getString(R.string.do_you_want_to_clear_all_tabs)
            )
        }

    }

    private fun showDialogDeleteFiles(
        title: String, message: String
    ) {
        val dialog = DeleteDialog.newInstance(
            title,
            message,
            "ARG_KEY_DELETE_ALL"
        )
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun onNewTabClick() {
        try {
            Firebase.analytics.logEvent("tablist_new_tab_click", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // currentList includes the NewTab cell, so the size check passes for up to 19 tabs and a
        // 20th can be opened. With 20 tabs the size is 21 and the limit dialog shows instead.
        currentTabListAdapter?.let { adapter ->
            if (adapter.currentList.size < 21) {
                browserViewmodel.openNewTab()
                dismiss()
            } else {
                MaximumTabDialog(requireContext()).show()
            }
        }
    }

    override fun onTabClosed(item: CurrentTabItem.CurrentTab) {
        try {
            Firebase.analytics.logEvent("tablist_delete_tab_click", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The sheet stays open, and the grid changes only when a later currentTabsResource
        // emission is bound.
        browserViewmodel.closeTab(item.currentTabUiModel.id)
    }

    override fun onTabOpen(item: CurrentTabItem.CurrentTab) {
        // Selects first, then dismisses, so the chosen tab is current once the sheet is gone.
        browserViewmodel.selectTab(item.currentTabUiModel.id)
        dismiss()
    }

    companion object {
        fun newInstance(): CurrentTabBottomSheet {
            return CurrentTabBottomSheet()
        }
    }

    /**
     * Padding is subtracted once from the full width, and item width uses integer division.
     * Example: 1080 px at density 3 gives 48 px padding, 1032 total and 516 per item. Height is
     * 516 / (82/99) ≈ 622.98, and two rows round to 1246 px.
     */
    fun setRecyclerViewMaxHeight(
        recyclerView: RecyclerView,
        spanCount: Int,
        maxRows: Int,
        ratioWH: Float,        // width/height
        paddingHorizontalDp: Int = 16
    ) {
        val displayMetrics = recyclerView.context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val paddingPx = (paddingHorizontalDp * displayMetrics.density).roundToInt()
        val totalWidth = screenWidth - paddingPx
        val itemWidth = totalWidth / spanCount
        val itemHeight = itemWidth / ratioWH

        // Max Height theo yêu cầu
        val maxHeight = (itemHeight * maxRows).roundToInt()

        (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The cast requires the RecyclerView's parent to be a ConstraintLayout, or it throws.
            // A zero height with MATCH_CONSTRAINT_WRAP lets the list wrap its content up to
            // matchConstraintMaxHeight, and assigning the params back applies them.
            height = 0   // 0 vì dùng app:layout_constraintHeight_max
            matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
            matchConstraintMaxHeight = maxHeight
            recyclerView.layoutParams = this
        }
    }

}
