/*
 * Row holder over a view binding; onBindData does nothing unless a subclass overrides it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T, VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    open fun onBindData(data: T) {}
}
