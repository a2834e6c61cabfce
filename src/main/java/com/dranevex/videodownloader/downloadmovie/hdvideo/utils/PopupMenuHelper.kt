/*
 * Shows one of three menu popups anchored to a view. Each public method builds its popup and hands
 * it to configureAndShow. That method sets the window behaviour, measures the content to learn its
 * size, and places the popup right-aligned below the anchor. It flips the popup above the anchor
 * when it fits only there, then hides the navigation bar through the popup's content view.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.PopupWindow
import com.dranevex.videodownloader.downloadmovie.hdvideo.popup.MenuFileListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.popup.MenuFilePopup
import com.dranevex.videodownloader.downloadmovie.hdvideo.popup.MenuPrivateFolderPopup
import com.dranevex.videodownloader.downloadmovie.hdvideo.popup.MenuPrivateVideoPopup

object PopupMenuHelper {
    fun showPopupFile(context: Context, anchorView: View, listener: MenuFileListener) {
        configureAndShow(context, MenuFilePopup(context, listener), anchorView)
    }
    fun showPopupPrivateFile(
        context: Context,
        anchorView: View,
        listener: MenuPrivateVideoPopup.MenuPrivateFileListener
    ) {
        configureAndShow(context, MenuPrivateVideoPopup(context, listener), anchorView)
    }

    fun showPopupPrivateFolder(
        context: Context,
        anchorView: View,
        listener: MenuPrivateFolderPopup.MenuPrivateFolderListener
    ) {
        configureAndShow(context, MenuPrivateFolderPopup(context, listener), anchorView)
    }

    private const val POPUP_Y_OFFSET = 14
    private fun configureAndShow(
        context: Context,
        popupMenu: PopupWindow,
        anchorView: View
    ) {
        popupMenu.apply {
            // Being focusable and touchable outside lets a tap outside close the popup; the
            // transparent drawable leaves only the content's own appearance.
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = 8f
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            // With clipping off, the popup keeps its computed position even when part of it falls
            // past the screen edge.
            isClippingEnabled = false
        }

        // The popup has not been laid out yet, so an unconstrained measure gives the size its
        // content asks for.
        popupMenu.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val popupWidth = popupMenu.contentView.measuredWidth
        val popupHeight = popupMenu.contentView.measuredHeight

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorY = location[1]

        val screenHeight = context.resources.displayMetrics.heightPixels
        // Space below runs from the anchor's bottom edge to the display height; space above is the
        // anchor's top Y on screen.
        val spaceBelowAnchor = screenHeight - (anchorY + anchorView.height)
        val spaceAboveAnchor = anchorY

        // The test spaceBelow + 1 <= popupHeight means spaceBelow < popupHeight. Example: on a
        // 2000-pixel screen, an anchor at Y 1900 with height 60 leaves 40 pixels below. A
        // 300-pixel popup fits in the 1900 above, so the offset is -(300+60+14) = -374, which puts
        // the popup's bottom 14 pixels above the anchor's top.
        val maxSpace = POPUP_Y_OFFSET

        // Show above the anchor when the popup does not fit below but fits above
        val positionY = if (spaceBelowAnchor + 1 <= popupHeight &&
            popupHeight <= spaceAboveAnchor
        ) {
            -(popupHeight + anchorView.height + maxSpace)
        } else {
            // Otherwise the popup drops 14 pixels below the anchor's bottom, even when it fits on
            // neither side.
            maxSpace
        }

        // An x offset of anchor width minus popup width lines up the popup's right edge with the
        // anchor's right edge.
        popupMenu.showAsDropDown(
            anchorView,
            anchorView.width - popupWidth,
            positionY,
            Gravity.NO_GRAVITY
        )

        popupMenu.contentView.hideSystemUI()
    }

    private fun View.hideSystemUI() {
        // On API 30 and up, only the navigation bars are hidden through the insets controller, and
        // the ?. call does nothing when the view has none; older versions set the immersive-sticky
        // flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }
    }
}
