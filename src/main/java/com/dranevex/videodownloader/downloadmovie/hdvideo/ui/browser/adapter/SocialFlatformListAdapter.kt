/*
 * Shows social platform entries in a RecyclerView, binding each item's icon and name and sending
 * taps to a Callback. ListAdapter compares each submitted list against the current one with the
 * companion's diffCallback, then calls onCreateViewHolder and onBindViewHolder only for rows that
 * changed. The view holder is an inner class, so its click handler can reach the adapter's
 * callback.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemSocialPlatformBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.SocialPlatformItem

class SocialFlatformListAdapter(private val context: Context, private val callback: SocialFlatformListAdapter.Callback) : ListAdapter<SocialPlatformItem, SocialFlatformListAdapter.SocialFlatformViewHolder>(
      SocialFlatformListAdapter.Companion.diffCallback
   ) {
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialFlatformListAdapter.SocialFlatformViewHolder {
        // Inflating with attachToParent false lets RecyclerView attach the row itself while the
        // row still gets the parent's layout params.
        val binding: LayoutItemSocialPlatformBinding = LayoutItemSocialPlatformBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return SocialFlatformViewHolder(binding);
    }

    public override fun onBindViewHolder(holder: SocialFlatformListAdapter.SocialFlatformViewHolder, position: Int) {
        holder.bind(this.getItem(position));
    }

    public interface Callback {
        public fun onItemClick(socialPlatformItem: SocialPlatformItem, position: Int)
    }

    inner class SocialFlatformViewHolder(private val binding: LayoutItemSocialPlatformBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        public fun bind(item: SocialPlatformItem) {
            binding.apply {
                ivIcon.setImageResource(item.drawableRes);
                tvName.setText(item.name);
                root.setOnClickShrinkListener {
                    // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                    // follows later moves; it is NO_POSITION (-1) if the row was already removed.
                    callback.onItemClick(item, bindingAdapterPosition);
                }
            }
        }
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<SocialPlatformItem> = object : DiffUtil.ItemCallback<SocialPlatformItem>() {
            override fun areItemsTheSame(oldItem: SocialPlatformItem, newItem: SocialPlatformItem): Boolean {
                // Identity is the id alone, so an item whose name or icon changes but keeps its id
                // is rebound in place, not removed and reinserted.
                return oldItem.id == newItem.id;
            }

            override fun areContentsTheSame(oldItem: SocialPlatformItem, newItem: SocialPlatformItem): Boolean {
                // Uses equals, so any differing field marks the row for rebinding.
                return oldItem == newItem;
            }
        }
    }
}
