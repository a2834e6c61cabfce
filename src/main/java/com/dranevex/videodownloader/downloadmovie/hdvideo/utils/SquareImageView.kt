/*
 * An ImageView that always reports a square size, with its height set to the width from the normal
 * measure pass.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This runs after super.onMeasure so measuredWidth is already known. A view measured 300
        // px wide becomes 300 px tall, whatever heightMeasureSpec or the image's aspect ratio
        // asked for.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
