package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding

/**
 * Popup whose content comes from the binding factory, sized to wrap it. Subclasses call initView
 * and listener from their own init, once their fields are set.
 */
abstract class BasePopupWindow<VB : ViewBinding>(
    context: Context,
    inflater: (LayoutInflater) -> VB
) : PopupWindow(context) {

    val binding: VB = inflater(LayoutInflater.from(context))

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun initView() {}
    open fun listener() {}
}
