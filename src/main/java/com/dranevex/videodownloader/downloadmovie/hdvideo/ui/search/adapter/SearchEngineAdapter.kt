/*
 * Shows a list of SearchModel rows, each with an icon, a name and a checked or unchecked mark
 * taken from isSelected. Taps on a row go to the one listener set through setOnItemClickListener.
 * The diff callback is handed to BaseListAdapter, which uses it to decide which rows to redraw
 * when a new list arrives.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseListAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewHolder
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemSearchBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.SearchModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class SearchEngineAdapter :
    BaseListAdapter<SearchModel, LayoutItemSearchBinding, SearchEngineAdapter.SearchModelViewHolder>(
        diffCallback
    ) {

    companion object {
        /**
         * Rows are matched by id and redrawn only when equals reports a change, so toggling
         * isSelected must yield an item that is not equal to the old one, or the check icon stays
         * stale.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SearchModel>() {
            override fun areItemsTheSame(oldItem: SearchModel, newItem: SearchModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchModel, newItem: SearchModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps before then do nothing because
     * of the safe call. Only one listener is kept, so a later call replaces the earlier one.
     */
    private var onItemClick: ((SearchModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (SearchModel) -> Unit) {
        onItemClick = listener

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchModelViewHolder {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without attaching it, since RecyclerView attaches rows itself.
        val binding =
            LayoutItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchModelViewHolder(binding)
    }

    inner class SearchModelViewHolder(binding: LayoutItemSearchBinding) :
        BaseViewHolder<SearchModel, LayoutItemSearchBinding>(binding) {
        override fun onBindData(data: SearchModel) {
            super.onBindData(data)
            binding.ivSearch.setImageResource(data.icon)
            binding.tvName.text = data.name
            // A row whose isSelected is true gets the checked icon, and every other row gets the
            // unchecked one.
            binding.ivChecked.setImageResource(if (data.isSelected) R.drawable.icon_checked else R.drawable.icon_unchecked)
            // The handler is set again on each bind and captures that bind's data, so a recycled
            // row reports the item it now shows. Because onItemClick is read when the tap happens,
            // a listener set after binding still receives the click.
            binding.root.tap {
                onItemClick?.invoke(data)
            }
        }
    }
}
