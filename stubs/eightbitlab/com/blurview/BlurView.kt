// Stand-in for BlurView (eightbitlab.com.blurview), which no registry serves: a plain FrameLayout
// that draws its children without blurring what lies behind it, with the members the app calls.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setupWith(target: BlurTarget): BlurView = this

    fun setBlurRadius(radius: Float): BlurView = this
}
