/*
 * Builds a small popup menu anchored to a view, whose visible rows and bookmark icon and label are
 * fixed at construction from the two flags. Callers construct it, assign the callback properties
 * and call show with an anchor. Each row click then logs an analytics event, runs its callback and
 * dismisses the popup. isDefault chooses which rows appear and the analytics event name, while
 * isBookmark chooses the bookmark row's look and whether the add or delete callback runs. After
 * showing, the popup hides the navigation bar on its own window.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnSingleClickListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutDialogMoreActionSmallBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible

class MoreActionSmallDialog(
    private val context: Context,
    private val isDefault: Boolean,
    private val isBookmark: Boolean,
) {

    /**
     * Inflated without a parent, so the root has no layout params yet; show measures it by hand to
     * learn its width.
     */
    private val binding = LayoutDialogMoreActionSmallBinding.inflate(LayoutInflater.from(context))
    /**
     * Focusable plus outside-touchable means a tap outside the popup dismisses it. The transparent
     * background gives the window a drawable while letting the layout's own background show.
     * INPUT_METHOD_NOT_NEEDED keeps the popup from interacting with the soft keyboard.
     */
    private val popupWindow: PopupWindow = PopupWindow(context).apply {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        elevation = 8f
        inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    /**
     * Each callback is read when its row is clicked, not when the listener is wired, so assigning
     * it after construction or even after show still takes effect; an unassigned one does nothing.
     */
    var onNewTabClick: () -> Unit = {}
    var onBookmarkClick: () -> Unit = {}
    var onAddBookmarkClick: () -> Unit = {}
    var onDeleteBookmarkClick: () -> Unit = {}
    var onHistoryClick: () -> Unit = {}

    init {
        // Default mode leaves only the new-tab and bookmarks-list rows; the bookmark action and
        // history rows appear only in the other mode.
        if (isDefault) {
            binding.llActionBookmark.gone()
            binding.llHistory.gone()
        } else {
            binding.llActionBookmark.visible()
            binding.llHistory.visible()
        }

        // The label here and the branch in the click handler use the same flag, so a row reading
        // "bookmarked" deletes the bookmark when tapped, and an "add" row adds one.
        if (isBookmark) {
            binding.ivActionBookmark.setImageResource(R.drawable.ic_bookmarked)
            binding.tvActionBookmark.text = context.getString(R.string.bookmarked)
        } else {
            binding.ivActionBookmark.setImageResource(R.drawable.ic_add_bookmark)
            binding.tvActionBookmark.text = context.getString(R.string.add_bookmark)
        }

        // Every row follows log, callback, dismiss in that order, so the callback runs while the
        // popup is still on screen.
        binding.llNewTab.setOnSingleClickListener {
            logMenuOptionClick("New tab")
            onNewTabClick.invoke()
            popupWindow.dismiss()
        }

        binding.llBookmark.setOnSingleClickListener {
            logMenuOptionClick("Bookmarks")
            onBookmarkClick.invoke()
            popupWindow.dismiss()
        }

        binding.llActionBookmark.setOnSingleClickListener {
            if (isBookmark) {
                logMenuOptionClick("Delete bookmark")
                onDeleteBookmarkClick.invoke()
            } else {
                logMenuOptionClick("Add bookmark")
                onAddBookmarkClick.invoke()
            }
            popupWindow.dismiss()
        }

        binding.llHistory.setOnSingleClickListener {
            logMenuOptionClick("History")
            onHistoryClick.invoke()
            popupWindow.dismiss()
        }
    }

    // Tab menu and search menu report their option clicks under different event names
    private fun logMenuOptionClick(menuName: String) {
        val eventName = if (isDefault) "tab_menu_option_click" else "search_menu_option_click"
        val bundle = Bundle()
        bundle.putString("menu_name", menuName)
        // Any analytics failure is printed and swallowed so the click still reaches its callback
        // and the dismiss.
        try {
            Firebase.analytics.logEvent(eventName, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(anchorView: View) {
        // UNSPECIFIED in both directions asks for the content's natural size, so measuredWidth is
        // valid before the popup has laid anything out.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredWidth = binding.root.measuredWidth
        // Shifts the popup left so its right edge lines up with the anchor's right edge: a 48 px
        // anchor and a 200 px menu give xOffset -152.
        val xOffset = anchorView.width - measuredWidth
        val yOffset = 0
        
        // With NO_GRAVITY the offsets count from the anchor's bottom-left corner, so yOffset 0
        // places the menu directly under the anchor.
        popupWindow.showAsDropDown(anchorView, xOffset, yOffset, Gravity.NO_GRAVITY)

        // This runs after showAsDropDown because the root only belongs to the popup's window once
        // shown; the safe call skips hiding if no controller is available, and older versions use
        // the deprecated immersive flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.windowInsetsController?.let {
                it.hide(android.view.WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            binding.root.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }
}
