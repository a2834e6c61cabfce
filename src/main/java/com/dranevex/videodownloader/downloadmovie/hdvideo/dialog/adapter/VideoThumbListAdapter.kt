/*
 * Shows a list of videos as thumbnail tiles with a duration label, diffed by video id. Each bind
 * loads an image with Glide as a bitmap and sets the duration text. The adapter has no click
 * handling and no callback.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.domain.entities.video.VideoInfo
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemVideoThumbBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.convertMillieToHhMmSs

class VideoThumbListAdapter(
    private val context: Context,
) : ListAdapter<VideoInfo, VideoThumbListAdapter.VideoThumbViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows count as the same video when their ids match. Any other field change, as seen by
         * equals, rebinds the row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<VideoInfo>() {
            override fun areItemsTheSame(
                oldItem: VideoInfo,
                newItem: VideoInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: VideoInfo,
                newItem: VideoInfo
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoThumbViewHolder {
        val binding =
            LayoutItemVideoThumbBinding.inflate(LayoutInflater.from(context), parent, false)
        return VideoThumbViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: VideoThumbViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class VideoThumbViewHolder(
        private val binding: LayoutItemVideoThumbBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoInfo) {
            // The same drawable is shown while loading and after a failure.
            val placeHolderRes = R.drawable.img_video_error
            // An empty thumbnail makes originalUrl the image source instead.
            val urlToLoad = item.thumbnail.ifEmpty { item.originalUrl }
            Log.d("devtag", "bind: urlToLoad $urlToLoad")
            Glide.with(context)
                .asBitmap()
                .load(urlToLoad)
                .placeholder(placeHolderRes)
                .error(placeHolderRes)
                .into(binding.ivThumb)


            Log.d("devtag", "bind: ${item.duration}")
            // Only a positive duration is formatted with convertMillieToHhMmSs. Zero or a negative
            // value shows "--:--".
            binding.tvDuration.text =
                if (item.duration > 0L) item.duration.convertMillieToHhMmSs() else "--:--"
        }
    }

}
