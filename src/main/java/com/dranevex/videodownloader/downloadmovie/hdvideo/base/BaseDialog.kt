/*
 * Builds a dialog whose view comes from a subclass's binding: the first read of binding inflates
 * it through setBinding, and onCreate puts that view in a title-less, transparent window as wide
 * as the screen and as tall as its content, then hands over to initView and listener.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose content comes from setBinding. onCreate, on the first show, calls initView and
 * listener once.
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    val binding: VB by lazy { setBinding(layoutInflater) }

    abstract fun setBinding(layoutInflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView; Android throws when a window feature is requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        initView()
        listener()
    }

    open fun initView() {}
    open fun listener() {}
}
