/*
 * A single-line TextView that scrolls text too long to fit as a marquee. Each of the three
 * constructors applies the same five settings after the superclass has read any XML attributes, so
 * these values override those attributes.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MovableText : AppCompatTextView {
    constructor(context: Context) : super(context) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        // A limit of -1 makes the marquee repeat without end.
        marqueeRepeatLimit = -1
        // Marquee scrolling only runs while the view is selected or focused, so selecting it
        // starts the scroll without taking focus.
        isSelected = true
        maxLines = 1
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
        isSelected = true
        maxLines = 1
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
        isSelected = true
        maxLines = 1
    }
}
