/*
 * Drives drag-and-drop and swipe for the tab list through ItemTouchHelper. It grants movement only
 * to rows that implement ItemTouchHelperViewHolder, passes moves and dismissals to the
 * ItemTouchHelperAdapter as adapter positions, and tells the row when it is picked up and when it
 * is released.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.components.touchrecyclerview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Tabs are dragged in any direction to reorder them and swiped sideways to close them. Only rows
 * that are ItemTouchHelperViewHolders (open tabs) move; the new-tab row stays.
 */
class BrowserTabTouchHelperCallback(
    private val adapter: ItemTouchHelperAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Flags of 0 mean ItemTouchHelper neither drags nor swipes this row.
        if (viewHolder !is ItemTouchHelperViewHolder) return 0
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false keeps a non-tab target, such as the new-tab row, where it is, so a tab
        // cannot be dropped onto it.
        if (target !is ItemTouchHelperViewHolder) return false
        return adapter.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    /**
     * onItemSelected runs when a drag or swipe starts; the idle state, which comes with a null
     * holder, is skipped and left to clearView.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
    }
}
