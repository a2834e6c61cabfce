/*
 * Shows browsing history as one list that mixes date header rows with tab entries, choosing a
 * layout per row from the item's concrete type. getItemViewType maps each item to a type code,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item back to
 * the holder's model before binding. Tapping a tab entry reports its model through Callback;
 * header rows have no click handler. Submitted lists are diffed with the companion's callback.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnSingleClickListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemDateBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemTabHistoryBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.loadLogo
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.toDateString
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible

class TabHistoryListAdapter(private val context: Context, private val callback: TabHistoryListAdapter.Callback) : ListAdapter<HistoryItem, RecyclerView.ViewHolder>(TabHistoryListAdapter.Companion.diffCallback) {
    public override fun getItemViewType(position: Int): Int {
        val item: Any = this.getItem(position);
        // Every item that is not a HistoryTabUiModel is treated as a date header, not only
        // HistoryDate.
        return if (item is HistoryTabUiModel) TYPE_HISTORY else TYPE_DATE;
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HISTORY) {
            val binding: LayoutItemTabHistoryBinding = LayoutItemTabHistoryBinding.inflate(LayoutInflater.from(this.context), parent, false);
            return TabHistoryViewHolder(binding);
        } else {
            val binding: LayoutItemDateBinding = LayoutItemDateBinding.inflate(LayoutInflater.from(this.context), parent, false);
            return HistoryDateViewHolder(binding);
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TabHistoryViewHolder) {
            // The safe cast returns null when the item's type does not match the holder; in that
            // case the row is not rebound.
            val model: HistoryTabUiModel? = this.getItem(position) as? HistoryTabUiModel;
            if (model != null) {
                holder.bind(model);
            }
        } else if (holder is HistoryDateViewHolder) {
            val date: HistoryItem.HistoryDate? = this.getItem(position) as? HistoryItem.HistoryDate;
            if (date != null) {
                holder.bind(date);
            }
        }
    }

    public interface Callback {
        public fun onLinkClick(historyTabUiModel: HistoryTabUiModel)
    }

    inner class HistoryDateViewHolder(private val binding: LayoutItemDateBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        public fun bind(historyDate: HistoryItem.HistoryDate) {
            // The header text comes from the stored date, formatted by toDateString.
            this.binding.tvDate.setText(historyDate.date.toDateString());
        }
    }

    inner class TabHistoryViewHolder(private val binding: LayoutItemTabHistoryBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        public fun bind(historyTabUiModel: HistoryTabUiModel) {
            binding.apply {
                // Only the last row shows the bottom spacer; with 5 items, position 4 gets it.
                // This is decided at bind time from the adapter position.
                if (bindingAdapterPosition == currentList.size - 1) {
                    spaceBottom.visible();
                } else {
                    spaceBottom.gone();
                }

                // 8 = underline paint flag
                tvUrlTab.setPaintFlags(tvUrlTab.getPaintFlags() or 8);
                // A blank title, empty or whitespace only, falls back to the URL, so the title
                // line shows the address instead.
                if (historyTabUiModel.title.isBlank()) {
                    tvTitleTab.setText(historyTabUiModel.url);
                } else {
                    tvTitleTab.setText(historyTabUiModel.title);
                }

                tvUrlTab.setText(historyTabUiModel.url);
                ivIcon.loadLogo(historyTabUiModel.favIconPath);
                // The lambda captures the model bound now, and rebinding replaces the listener, so
                // a recycled row reports its current entry.
                root.setOnSingleClickListener {
                    callback.onLinkClick(historyTabUiModel);
                }
            }
        }
    }

    companion object {
        /**
         * These are view type codes; RecyclerView only needs them to differ.
         */
        private const val TYPE_DATE: Int = 1
        private const val TYPE_HISTORY: Int = 2
        private val diffCallback: DiffUtil.ItemCallback<HistoryItem> = object : DiffUtil.ItemCallback<HistoryItem>() {
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
                // Two headers are the same item when their dates are equal.
                if (oldItem is HistoryItem.HistoryDate && newItem is HistoryItem.HistoryDate) {
                    return oldItem.date == newItem.date;
                }
                // Entries match by id alone, and a header never matches an entry in either order,
                // so a changed title keeps its row and is rebound through areContentsTheSame.
                return oldItem is HistoryTabUiModel && newItem is HistoryTabUiModel && oldItem.id == newItem.id;
            }

            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
                // Uses equals, so any differing field, such as title, URL or icon path, triggers a
                // rebind.
                return oldItem == newItem;
            }
        }
    }
}
