/*
 * Shows a four-tab bottom bar whose tab values 0 to 3 double as indexes into the button list. A
 * click goes through setItem, which stores the tab, notifies the registered Callback, recolors the
 * buttons and slides an indicator under the chosen one. Indicator moves are posted to the target
 * button so they read its measured position and width. The init block draws the starting tab
 * without firing the callback.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.components.bottombar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutBottomNavBinding

class CustomBottomNav @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBottomNavBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Order must match the TAB_ constants, because the color and indicator code use the tab value
     * as an index into this list.
     */
    private val uiOrder by lazy { listOf(binding.ibHome, binding.ibProgress, binding.ibCollection, binding.ibSetting) }
    private var callback: Callback? = null
    /**
     * Assigning this directly only changes the stored value; colors and indicator refresh only
     * through setItem or the init block.
     */
    var navType: Int = TAB_HOME

    init {
        addEvents()
        updateSelectedState(navType)
        positionIndicatorImmediately(navType)
    }

    private fun addEvents() {
        binding.ibHome.setOnClickShrinkListener { setItem(TAB_HOME) }
        binding.ibProgress.setOnClickShrinkListener { setItem(TAB_PROGRESS) }
        binding.ibCollection.setOnClickShrinkListener { setItem(TAB_COLLECTION) }
        binding.ibSetting.setOnClickShrinkListener { setItem(TAB_SETTING) }
    }

    fun setItem(type: Int) {
        // Tapping the current tab again does nothing, so the callback fires only on a real change.
        if (navType == type) return
        navType = type
        callback?.onTabSelect(type)
        updateSelectedState(type)
        animateIndicatorTo(type)

    }


    private fun updateSelectedState(selectedType: Int) {
        val selectedColor = context.getColor(R.color.color_secondary_text)
        val unselectedColor = context.getColor(R.color.color_app_background)

        // A type outside 0..3 matches no index, leaving every button in the unselected color.
        uiOrder.forEachIndexed { index, btn ->
            val isSelected = index == selectedType
            btn.setColorFilter(if (isSelected) selectedColor else unselectedColor)
        }
    }

    private fun positionIndicatorImmediately(type: Int) {
        val indicator = binding.indicator
        // Clamping keeps the lookup in range; type 7 places the indicator under the settings
        // button.
        val btn = uiOrder[type.coerceIn(0, 3)]
        // Posted so btn.x and the widths are read after layout instead of as zero during
        // construction.
        btn.post {
            val navLeft = (indicator.parent as View).left
            val iconCenterInNav = btn.x + btn.width / 2f
            // Centers the indicator on the icon: btn.x 100 and width 48 give a center of 124, so
            // an indicator 20 wide sits at x 114.
            indicator.x = iconCenterInNav - indicator.width / 2f
        }
    }

    private fun animateIndicatorTo(type: Int) {
        val indicator = binding.indicator
        val btn = uiOrder[type.coerceIn(0, 3)]

        btn.post {
            val iconCenterInNav = btn.x + btn.width / 2f
            val targetX = iconCenterInNav - indicator.width / 2f
            val startX = indicator.x

            if (startX == targetX) return@post

            // Each frame writes the interpolated x to the indicator; a later tap starts a new
            // animator from wherever the indicator is at that moment.
            val animator = ValueAnimator.ofFloat(startX, targetX).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    indicator.x = value
                }
            }
            animator.start()
        }
    }

    interface Callback {
        fun onTabSelect(type: Int)
    }

    fun setCallback(cb: Callback) {
        callback = cb
    }

    companion object {
        const val TAB_HOME: Int = 0
        const val TAB_PROGRESS: Int = 1
        const val TAB_COLLECTION: Int = 2
        const val TAB_SETTING: Int = 3
    }
}
