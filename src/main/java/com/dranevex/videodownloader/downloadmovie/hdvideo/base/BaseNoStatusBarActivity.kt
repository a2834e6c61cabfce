package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

/**
 * A BaseActivity that also hides the status bar; a swipe shows it for a while.
 */
abstract class BaseNoStatusBarActivity<VB : ViewBinding>(
    inflater: (LayoutInflater) -> VB
) : BaseActivity<VB>(inflater) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.statusBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
