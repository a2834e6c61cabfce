/*
 * Lists the formats of a video as resolution chips and tracks one selected row by index.
 * submitList sets the selected index and the rows together, then redraws everything. A tap reports
 * the format and its position to Callback, then moves the highlight by refreshing only the old and
 * new rows. Because the selection is an index into listResolution and not a format, it has to
 * match the list it was passed with.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.domain.entities.video.VideoFormatDomain
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnSingleClickListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemResolutionBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.VideoFormatUtils

@SuppressLint("NotifyDataSetChanged")
class VideoResolutionAdapter(
    private val context: Context,
    private val callback: Callback
) : RecyclerView.Adapter<VideoResolutionAdapter.VideoResolutionViewHolder>() {

    private val listResolution = mutableListOf<VideoFormatDomain>()

    /**
     * The list is empty at construction, so this starts at -1 and no row is highlighted until
     * submitList or a tap sets it.
     */
    private var selectedPos: Int = listResolution.size - 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoResolutionViewHolder {
        val binding =
            LayoutItemResolutionBinding.inflate(LayoutInflater.from(context), parent, false)
        return VideoResolutionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: VideoResolutionViewHolder,
        position: Int
    ) {
        holder.bind(listResolution[position])
    }

    override fun getItemCount(): Int = listResolution.size

    /**
     * The index in pair.first is taken even when pair.second is empty. In that case the old rows
     * stay, and the new index applies to them.
     */
    fun submitList(pair: Pair<Int, List<VideoFormatDomain>>) {
        selectedPos = pair.first
        if (pair.second.isNotEmpty()) {
            listResolution.clear()
            listResolution.addAll(pair.second)
        }
        notifyDataSetChanged()
    }

    /**
     * Tapping the row that is already selected does nothing. Otherwise only the previous and new
     * rows rebind, which recolors their strokes.
     */
    private fun onSelectResolution(newPos : Int){
        if(newPos == selectedPos) return
        val old = selectedPos
        selectedPos = newPos
        notifyItemChanged(old)
        notifyItemChanged(selectedPos)
    }

    inner class VideoResolutionViewHolder(
        private val binding: LayoutItemResolutionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VideoFormatDomain) {
            Log.d("devtag", "bind: VideoFormatDomain $item")
            binding.tvResolution.text = VideoFormatUtils.getSimpleResolution(item.format)

            // The check compares the selected index with this holder's current position, so the
            // stroke follows the index and not the item.
            if(selectedPos == bindingAdapterPosition){
                binding.cvResolution.strokeColor = context.getColor(R.color.color_primary_neon_green)
            }else{
                binding.cvResolution.strokeColor = Color.TRANSPARENT
            }

            binding.root.setOnSingleClickListener {
                // The callback gets the position before the highlight moves.
                callback.onResolutionSelect(item, bindingAdapterPosition)
                onSelectResolution(bindingAdapterPosition)
            }


        }

    }

    interface Callback {
        fun onResolutionSelect(videoFormatDomain: VideoFormatDomain, position: Int)
    }

}
