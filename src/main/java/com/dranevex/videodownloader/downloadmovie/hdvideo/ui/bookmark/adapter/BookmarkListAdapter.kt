/*
 * Shows bookmarks as rows in a RecyclerView. Each BookmarkUiModel in the submitted list is bound
 * to an inflated item view that shows its title, underlined URL and favicon, and sends taps to the
 * Callback. ListAdapter compares each new list with the old one using the companion's
 * diffCallback, matching rows by id and rebinding a row when its old and new models are not equal.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.bookmark.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnSingleClickListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemBookmarkBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.BookmarkUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.loadLogo

class BookmarkListAdapter(
    private val context: Context,
    private val callback: Callback
) : ListAdapter<BookmarkUiModel, BookmarkListAdapter.BookmarkViewHolder>(diffCallback) {


    /**
     * Gets the row actions. The adapter never edits its own list, so a deletion only shows up once
     * a new list is submitted.
     */
    interface Callback {
        fun onLinkClick(url: String)

        fun onCopyUrl(bookmarkUiModel: BookmarkUiModel)

        fun onDeleteBookmark(bookmarkUiModel: BookmarkUiModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val binding =
            LayoutItemBookmarkBinding.inflate(LayoutInflater.from(context), parent, false)
        return BookmarkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BookmarkViewHolder(private val binding: LayoutItemBookmarkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookmarkUiModel) = with(binding) {
            // The flag is OR-ed in, so rebinding a recycled view leaves underlining on rather than
            // toggling it off.
            tvUrlTab.paintFlags = tvUrlTab.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // A blank title such as "  " falls back to the URL, so the title line never shows as
            // empty.
            if (item.title.isBlank()) {
                tvTitleTab.text = item.url
            } else {
                tvTitleTab.text = item.title
            }
            tvUrlTab.text = item.url
            ivIcon.loadLogo(item.favIconPath)
            // Listeners are set again on every bind, so a recycled row reports the item it shows
            // now, not the one it held before.
            tvUrlTab.setOnSingleClickListener { callback.onLinkClick(item.url) }
            ibCopy.setOnClickShrinkListener {
                callback.onCopyUrl(item)
            }
            ibDelete.setOnClickShrinkListener {
                callback.onDeleteBookmark(item)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BookmarkUiModel>() {
            override fun areItemsTheSame(
                oldItem: BookmarkUiModel,
                newItem: BookmarkUiModel
            ): Boolean {
                // A matching id marks the same row, so an edited title shows as a change rather
                // than a removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BookmarkUiModel,
                newItem: BookmarkUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
