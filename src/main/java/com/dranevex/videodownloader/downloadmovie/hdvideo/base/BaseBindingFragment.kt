package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import androidx.viewbinding.ViewBinding

/**
 * The same screen part as BaseFragment, under the name its users give it.
 */
abstract class BaseBindingFragment<VB : ViewBinding, CB> : BaseFragment<VB, CB>()
