package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base screen part built from inflateViewBinding. onViewCreated calls initView, bindView and
 * bindViewModel in that order. callback is the host activity, when it is a CB.
 */
abstract class BaseFragment<VB : ViewBinding, CB> : Fragment() {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    val callback: CB?
        get() = activity as? CB

    abstract fun inflateViewBinding(): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindView()
        bindViewModel()
    }

    open fun initView() {}
    open fun bindView() {}
    open fun bindViewModel() {}

    fun toast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
