// Stand-in for BlurView's BlurTarget (eightbitlab.com.blurview), which no registry serves: a plain
// FrameLayout that holds the content a BlurView would blur.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurTarget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
