package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * The same screen as BaseActivity, under the name its users give it.
 */
abstract class BaseBindingActivity<VB : ViewBinding>(
    inflater: (LayoutInflater) -> VB
) : BaseActivity<VB>(inflater)
