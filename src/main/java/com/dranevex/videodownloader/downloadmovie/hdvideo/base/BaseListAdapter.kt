/*
 * Binds rows by passing the item at each position to its holder's onBindData; DiffUtil, through
 * diffCallback, decides which rows change when a new list is submitted.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

/**
 * ListAdapter that hands each row's item to its BaseViewHolder.
 */
abstract class BaseListAdapter<T : Any, VB : ViewBinding, VH : BaseViewHolder<T, VB>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBindData(getItem(position))
    }
}
