package com.dranevex.videodownloader.downloadmovie.hdvideo.components.shadow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame around the browser's input bar. It holds its child like a FrameLayout; the shadow
 * comes from the view's elevation.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
