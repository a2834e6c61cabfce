package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The splash screen's loading bar: a horizontal bar that animates until the screen moves on.
 */
class AnimatedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        isIndeterminate = true
    }
}
