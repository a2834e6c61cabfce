/*
 * Displays the open tabs as cards, plus a row for opening a new tab, and supports dragging to
 * reorder and removing tabs. A CurrentTab item gets a thumbnail card with a 1-based number. Any
 * other item gets the new-tab row. A move or a removal rebuilds a copy of currentList and submits
 * it. Once the diff is committed, it sends an "UPDATE_POSITION" payload, so only the number labels
 * of shifted rows are redrawn. Opening a tab, closing a tab and new-tab taps all go out through
 * Callback, and the adapter keeps no list of its own apart from ListAdapter's.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnSingleClickListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.touchrecyclerview.ItemTouchHelperAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.touchrecyclerview.ItemTouchHelperViewHolder
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemCurrentTabBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemNewTabBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.CurrentTabItem
import java.util.Collections

/**
 * Implementing ItemTouchHelperAdapter lets a touch helper drive onItemMove and onItemDismiss. The
 * remove button also calls onItemDismiss, so both paths report a closed tab the same way.
 */
class CurrentTabListAdapter(
    private val context: Context,
    private val callback: Callback
) : ListAdapter<CurrentTabItem, RecyclerView.ViewHolder>(diffCallback), ItemTouchHelperAdapter {

    companion object {
        private const val TYPE_CURRENT_TAB = 1
        private const val TYPE_NEW_TAB = 2

        /**
         * Two CurrentTab items match by their ui model id, and a NewTab item always matches
         * another NewTab, so the new-tab row is kept as the same row across lists. A CurrentTab
         * and a NewTab never match. Contents are compared with ==, so a change in selection or
         * thumbnail rebinds the row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<CurrentTabItem>() {
            override fun areItemsTheSame(oldItem: CurrentTabItem, newItem: CurrentTabItem): Boolean {
                return when {
                    oldItem is CurrentTabItem.CurrentTab && newItem is CurrentTabItem.CurrentTab ->
                        oldItem.currentTabUiModel.id == newItem.currentTabUiModel.id

                    oldItem is CurrentTabItem.NewTab && newItem is CurrentTabItem.NewTab ->
                        true

                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: CurrentTabItem, newItem: CurrentTabItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Any item that is not a CurrentTab gets the new-tab layout, not only NewTab.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CurrentTabItem.CurrentTab -> TYPE_CURRENT_TAB
            else -> TYPE_NEW_TAB
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_CURRENT_TAB -> {
                val binding = LayoutItemCurrentTabBinding.inflate(inflater, parent, false)
                CurrentTabViewHolder(binding)
            }

            else -> {
                val binding = LayoutItemNewTabBinding.inflate(inflater, parent, false)
                NewTabViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CurrentTabViewHolder -> {
                // The cast holds because getItemViewType chose this holder's type from the same
                // item.
                holder.bind(getItem(position) as CurrentTabItem.CurrentTab)
            }

            is NewTabViewHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * A full rebind happens when payloads are empty, and the base call routes it to the
     * two-argument onBindViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        when (holder) {
            is CurrentTabViewHolder -> {
                // With this payload, a CurrentTab row redraws only its number and keeps its
                // thumbnail and listeners. Any other payload falls back to the full bind.
                if (payloads.contains("UPDATE_POSITION")) {
                    holder.updatePosition(position)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }

            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    inner class CurrentTabViewHolder(
        private val binding: LayoutItemCurrentTabBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {

        fun bind(item: CurrentTabItem.CurrentTab) {
            binding.blurViewNumberTab.setupWith(binding.blurTarget).setBlurRadius(10f)
            binding.blurViewRemoveTab.setupWith(binding.blurTarget).setBlurRadius(10f)
            // The label is 1-based, so the item at adapter position 0 shows "1".
            binding.tvTabNumber.text = (bindingAdapterPosition + 1).toString()

            // Disk and memory caches are both skipped, so every bind reads the file at
            // thumbnailPath again instead of using a cached image. A failed load shows
            // img_thumbnail.
            Glide.with(context)
                .load(item.currentTabUiModel.thumbnailPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.color_divider)
                .error(R.drawable.img_thumbnail)
                .into(binding.ivThumbnail)

            // Both branches set the color and the width, so a recycled card never keeps the
            // previous row's stroke.
            if (item.isSelected) {
                binding.cvTab.apply {
                    strokeColor = context.getColor(R.color.color_primary_neon_green)
                    strokeWidth =
                        context.resources.getDimensionPixelSize(R.dimen.stroke_width_tab_selected)
                }
            } else {
                binding.cvTab.apply {
                    strokeColor = context.getColor(R.color.color_divider)
                    strokeWidth =
                        context.resources.getDimensionPixelSize(R.dimen.stroke_width_tab_unselect)
                }
            }

            binding.flRemove.setOnClickShrinkListener {
                // The position is read at click time, not in bind, because after a move only the
                // number is redrawn and this holder may now sit at another position. NO_POSITION
                // means the row is already leaving the list.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemDismiss(pos)
            }

            binding.root.setOnSingleClickListener {
                callback.onTabOpen(item)
            }
        }

        /**
         * Only the payload path calls this, and it changes the number label and nothing else.
         */
        fun updatePosition(position: Int) {
            binding.tvTabNumber.text = (position + 1).toString()

        }

        /**
         * Lifts and greys the card while it is dragged. onItemClear puts back elevation 2 and a
         * white background.
         */
        override fun onItemSelected() {
            binding.cvTab.cardElevation = 10f
            binding.cvTab.setCardBackgroundColor(Color.LTGRAY)
        }

        override fun onItemClear() {
            binding.cvTab.cardElevation = 2f
            binding.cvTab.setCardBackgroundColor(Color.WHITE)
        }
    }

    inner class NewTabViewHolder(
        private val binding: LayoutItemNewTabBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickShrinkListener {
                callback.onNewTabClick()
            }
        }
    }

    override fun onItemMove(
        fromPosition: Int,
        toPosition: Int
    ): Boolean {

        // A copy is needed because currentList is read-only, and the change only takes effect
        // through submitList.
        val newList = currentList.toMutableList()

        // Adjacent swaps carry the item one step at a time, so every row in between shifts by one.
        // For a move from 1 to 4, the swaps are (1,2), (2,3) and (3,4): the item ends at 4, and
        // the old items at 2 to 4 move to 1 to 3.
        if (fromPosition < toPosition) {

            for (i in fromPosition until toPosition) {
                Collections.swap(newList, i, i + 1)
            }

        } else {

            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(newList, i, i - 1)
            }

        }

        // The refresh runs in the commit callback, after the new list is in place. For the move
        // from 1 to 4, it starts at position 1 with a count of 4.
        submitList(newList) {
            // Renumber the rows between the two positions, which all shifted by one.
            notifyItemRangeChanged(
                minOf(fromPosition, toPosition),
                kotlin.math.abs(toPosition - fromPosition) + 1,
                "UPDATE_POSITION"
            )
        }

        // Returning true tells the touch helper that the move was accepted.
        return true
    }

    override fun onItemDismiss(position: Int) {
        // The item is read before the list changes, so the callback gets the tab that was at this
        // position.
        val itemRemove = getItem(position)
        val newList = currentList.toMutableList()
        newList.removeAt(position)

        // Once committed, currentList no longer holds the removed item. With 5 items and position
        // 2 removed, the size is 4 and remaining is 2, so rows 2 and 3 get new numbers. Removing
        // the last row gives remaining 0, and nothing is refreshed.
        submitList(newList) {
            // Renumber the tabs that moved up after the removal
            val remaining = currentList.size - position
            if (remaining > 0) {
                notifyItemRangeChanged(position, remaining, "UPDATE_POSITION")
            }
        }

        // This runs as soon as submitList returns, which can be before the diff is committed. Only
        // CurrentTab items are reported, so removing the new-tab row calls nothing.
        if (itemRemove is CurrentTabItem.CurrentTab) {
            callback.onTabClosed(itemRemove)
        }
    }

    /**
     * The adapter only reports these events; it does not open or close tabs itself.
     */
    interface Callback {
        fun onTabClosed(item: CurrentTabItem.CurrentTab)

        fun onNewTabClick()

        fun onTabOpen(item: CurrentTabItem.CurrentTab)

    }

}
