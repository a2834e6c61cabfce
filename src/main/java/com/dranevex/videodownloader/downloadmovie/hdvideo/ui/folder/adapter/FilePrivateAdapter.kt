/*
 * Shows video files as rows in a RecyclerView list. DiffUtil matches rows by `id` and redraws a
 * row when its `FileUIModel` is no longer equal. Each bind fills the duration, size, name,
 * thumbnail, time and date. Row taps and taps on the more icon go to the listeners set on the
 * adapter. Those listeners are read when the tap happens, so they can be set before or after the
 * list is submitted.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.folder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseListAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewHolder
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ItemFileVideoBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.FileUIModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.convertMillieToHhMmSs
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.CacheUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.loadImage
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.toDateString
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.toTime
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class FilePrivateAdapter : BaseListAdapter<FileUIModel, ItemFileVideoBinding, FilePrivateAdapter.FileUIModelViewHolder>(diffCallback) {

    companion object {
        /**
         * A row with the same `id` counts as the same item, so it is updated in place rather than
         * removed and added again. Its contents are then compared with `FileUIModel` equality to
         * decide whether it is redrawn.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<FileUIModel>() {
            override fun areItemsTheSame(oldItem: FileUIModel, newItem: FileUIModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FileUIModel, newItem: FileUIModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Both stay null until the caller sets them, and a tap does nothing while they are null.
     */
    private var onItemClick: ((FileUIModel) -> Unit)? = null
    private var onMoreItemClick: ((FileUIModel, View) -> Unit)? = null

    fun setOnMoreItemClickListener(listener: (FileUIModel, View) -> Unit) {
        onMoreItemClick = listener
    }

    fun setOnItemClickListener(listener: (FileUIModel) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileUIModelViewHolder {
        val binding = ItemFileVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileUIModelViewHolder(binding)
    }

    inner class FileUIModelViewHolder(binding: ItemFileVideoBinding) : BaseViewHolder<FileUIModel, ItemFileVideoBinding>(binding) {
        override fun onBindData(data: FileUIModel) {
            super.onBindData(data)
            binding.apply {
                // Duration is shown only when it is positive: 0 or a negative value hides the
                // label. The text is set only on the visible branch, so a hidden label may keep an
                // older value from a recycled row, but that value is never shown.
                tvDuration.visibility = if (data.durationInMillis > 0L) {
                    tvDuration.text = data.durationInMillis.convertMillieToHhMmSs()
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvSize.text = CacheUtils.formatSize(data.sizeInBytes)
                tvName.text = data.name
                ivAvatar.loadImage(data.path)
                tvTime.text = data.createAt.toTime()
                tvDate.text = data.createAt.toDateString()
                // Both icons are set on every bind because holders are reused. In this adapter a
                // row always shows the more icon and never shows the selection mark.
                ivMoreAction.visible()
                ivItemSelect.gone()

                // The click handlers are set again on every bind, so a reused holder reports its
                // current `data` and not the item it showed before.
                root.tap {
                    onItemClick?.invoke(data)
                }

                ivMoreAction.tap {
                    // The tapped icon view is passed along with the item, so the caller knows
                    // which view was touched.
                    onMoreItemClick?.invoke(data,binding.ivMoreAction)
                }
            }
        }
    }
}
