package com.dranevex.videodownloader.downloadmovie.hdvideo.components.shadow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame around the browser's input bar. It holds its child like a FrameLayout and draws no
 * shadow of its own.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
