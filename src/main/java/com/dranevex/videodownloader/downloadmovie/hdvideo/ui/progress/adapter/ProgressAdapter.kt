/*
 * Displays a list of download-progress entries, each with its thumbnail, name, time, date,
 * percentage and a state-dependent action button. ListAdapter diffs each submitted list through
 * diffCallback, and onBindViewHolder hands the item at that position to ProgressViewHolder.bind.
 * Row clicks are not handled here; they are forwarded to the Callback supplied at construction,
 * together with the holder's current adapter position. Because holders are reused, bind first
 * resets the fail row and then sets every view from the new item.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.progress.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.domain.entities.DownloadProgress
import com.example.domain.entities.DownloadState
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnSingleClickListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemProgressBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.toDateString
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.toTime
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible

class ProgressAdapter(
    private val context: Context, private val callback: Callback
) : ListAdapter<DownloadProgress, ProgressAdapter.ProgressViewHolder>(diffCallback) {
    /**
     * Receives the remove and action taps of a row. The position is read when the tap happens, so
     * it can be RecyclerView.NO_POSITION (-1) if the holder is no longer attached to the adapter.
     */
    interface Callback {
        fun onRemoveProgress(item: DownloadProgress, position: Int)
        fun onActionProgress(item: DownloadProgress, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        return ProgressViewHolder(
            LayoutItemProgressBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DownloadProgress>() {
            override fun areItemsTheSame(
                oldItem: DownloadProgress, newItem: DownloadProgress
            ): Boolean {
                // Rows are matched by id alone, so an entry whose progress changes stays in the
                // same row and is not treated as a removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: DownloadProgress, newItem: DownloadProgress
            ): Boolean {
                // Uses DownloadProgress's equals: when a row with the same id compares unequal,
                // that row is rebound in place.
                return oldItem == newItem
            }

        }
    }

    inner class ProgressViewHolder(private val binding: LayoutItemProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DownloadProgress) {
            binding.run {
                // Holders are recycled, so a row last bound to a FAILED item would otherwise keep
                // showing the fail message. Only updateViewFail makes it visible again.
                llDownloadFail.gone()
                blurViewThumb.setupWith(blurTargetThumb).setBlurRadius(12f)
                val imgErrorRes = R.drawable.img_video_error
                // The same error image is used while the thumbnail loads and when the load fails.
                Glide.with(context).asBitmap().load(item.thumb).placeholder(imgErrorRes)
                    .error(imgErrorRes).into(ivThumb)
                tvVideoName.text = item.fileName
                tvTime.text = item.createdAt.toTime()
                tvDate.text = item.createdAt.toDateString()
                // The raw value is shown with a percent sign, e.g. 45 becomes "45%", and the bar
                // below receives the same value with animation enabled.
                tvProgress.text = "${item.progress}%"
                progressBar.setProgress(item.progress, true)
                // Only the action icon and the fail row depend on the state: RUNNING gets pause,
                // PAUSED and PENDING get resume, and FAILED gets retry plus the fail message.
                when (item.state) {
                    DownloadState.SUCCEEDED, DownloadState.CANCELLED -> {
                        // Do nothing
                    }

                    DownloadState.RUNNING -> {
                        updateViewRunning(item)
                    }

                    DownloadState.FAILED -> {
                        updateViewFail(item)
                    }

                    DownloadState.PAUSED, DownloadState.PENDING -> {
                        updateViewPending(item)
                    }
                }
                ibRemove.setOnSingleClickListener {
                    // bindingAdapterPosition is read inside the listener, so the position matches
                    // the list at the time of the tap rather than at bind time.
                    callback.onRemoveProgress(item, bindingAdapterPosition)
                }
                cvDownloadAction.setOnSingleClickListener(1000) {
                    callback.onActionProgress(item, bindingAdapterPosition)
                }
            }
        }

        private fun updateViewRunning(item: DownloadProgress) {
            binding.ivDownloadAction.setImageResource(R.drawable.ic_pause_download)
        }

        private fun updateViewPending(item: DownloadProgress) {
            binding.ivDownloadAction.setImageResource(R.drawable.ic_resume_download)
        }

        private fun updateViewFail(item: DownloadProgress) {
            binding.run {
                ivDownloadAction.setImageResource(R.drawable.ic_retry_download)
                llDownloadFail.visible()
            }
        }
    }
}
