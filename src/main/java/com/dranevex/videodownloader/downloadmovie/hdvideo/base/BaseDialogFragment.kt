/*
 * Builds a dialog fragment in two stages: onCreateView makes the binding through setBinding,
 * applies cancelability and runs the subclass hooks, and onStart, once the dialog window exists,
 * makes that window transparent, full width and as tall as its content.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog fragment whose binding comes from setBinding. isCancel is applied as isCancelable in
 * onCreateView, which then calls initView and listener.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(private val isCancel: Boolean) : DialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = setBinding(inflater, container)
        isCancelable = isCancel
        initView()
        listener()
        return binding.root
    }

    /**
     * super.onStart shows the dialog first; dialog is null when the fragment is not shown as a
     * dialog, and then no window is changed.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    open fun initView() {}
    open fun listener() {}
}
