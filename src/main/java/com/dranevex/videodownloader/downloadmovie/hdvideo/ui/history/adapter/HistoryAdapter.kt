/*
 * Shows browsing history as one list made of two kinds of rows: date headers and history entries.
 * `getItemViewType` gives a `HistoryDate` the date type and gives everything else the history
 * type. `onCreateViewHolder` then creates the matching holder. `onBindViewHolder` casts each item
 * back to the type that holder expects. Copy, delete and link taps on an entry go to listeners
 * that are read at tap time.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.history.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewHolder
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ItemHistoryBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemDateBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.toDateString
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.loadLogo
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class HistoryAdapter(private val context: Context) : ListAdapter<HistoryItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * `onCreateViewHolder` checks only for `TYPE_HISTORY`, so any other value, not just
         * `TYPE_DATE`, creates a date header holder.
         */
        private const val TYPE_DATE = 1
        private const val TYPE_HISTORY = 2

        private val diffCallback = object : DiffUtil.ItemCallback<HistoryItem>() {
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
                // Two date headers are the same item when their dates are equal, and two entries
                // are the same when their ids are equal. Any pair of different kinds, or any
                // `HistoryItem` that is neither a header nor an entry, never counts as the same
                // item.
                return if (oldItem is HistoryItem.HistoryDate && newItem is HistoryItem.HistoryDate) {
                    oldItem.date == newItem.date
                } else oldItem is HistoryTabUiModel && newItem is HistoryTabUiModel && oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var onItemClickCopy: ((HistoryTabUiModel) -> Unit)? = null
    private var onItemClickDelete: ((HistoryTabUiModel) -> Unit)? = null
    /**
     * All three listeners stay null until they are set, and a tap does nothing until then.
     */
    private var onLinkItemClick: ((HistoryTabUiModel) -> Unit)? = null

    fun setOnItemClickCopyListener(listener: (HistoryTabUiModel) -> Unit) {
        onItemClickCopy = listener
    }

    fun setOnItemClickDeleteListener(listener: (HistoryTabUiModel) -> Unit) {
        onItemClickDelete = listener
    }

    fun setOnLinkItemClickListener(listener: (HistoryTabUiModel) -> Unit) {
        onLinkItemClick = listener
    }

    /**
     * Any item that is not a `HistoryDate` gets the history type, even one that is not a
     * `HistoryTabUiModel`.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HistoryItem.HistoryDate -> TYPE_DATE
            else -> TYPE_HISTORY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HISTORY -> {
                // The layouts are inflated with the `Context` passed to the constructor, not with
                // `parent.context`.
                val binding = ItemHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                HistoryViewHolder(binding)
            }
            else -> {
                val binding = LayoutItemDateBinding.inflate(LayoutInflater.from(context), parent, false)
                HistoryDateViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoryViewHolder -> {
                // The safe cast gives null when the item at this position is not a
                // `HistoryTabUiModel`. In that case nothing is bound and the holder keeps whatever
                // it showed before.
                val item = getItem(position) as? HistoryTabUiModel
                item?.let { holder.onBindData(it) }
            }
            is HistoryDateViewHolder -> {
                val item = getItem(position) as? HistoryItem.HistoryDate
                item?.let { holder.bind(item) }
            }
        }
    }

    inner class HistoryDateViewHolder(private val binding: LayoutItemDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(historyDate: HistoryItem.HistoryDate) {
            // The header text is the entry date formatted by `toDateString`.
            binding.tvDate.text = historyDate.date.toDateString()
        }
    }

    inner class HistoryViewHolder(binding: ItemHistoryBinding) : BaseViewHolder<HistoryTabUiModel, ItemHistoryBinding>(binding) {
        override fun onBindData(data: HistoryTabUiModel) {
            super.onBindData(data)
            binding.apply {
                // The underline flag is combined with the existing paint flags using OR. Binding
                // the same row again leaves it underlined exactly once and keeps the other flags.
                tvLink.paintFlags = tvLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                ivIconWeb.loadLogo(data.favIconPath)
                tvName.text = data.title
                tvLink.text = data.url

                // The handlers are replaced on every bind, so a reused holder passes the entry it
                // shows now.
                ivCopy.tap { onItemClickCopy?.invoke(data) }
                ivDelete.tap { onItemClickDelete?.invoke(data) }
                tvLink.tap { onLinkItemClick?.invoke(data) }
            }
        }
    }
}
