package com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

private const val SHRINK_SCALE = 0.95f
private const val SHRINK_DURATION = 100L

/**
 * The view shrinks a little while pressed and springs back on release; a click runs onClick.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnClickShrinkListener(onClick: (View) -> Unit) {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                v.animate().scaleX(SHRINK_SCALE).scaleY(SHRINK_SCALE).setDuration(SHRINK_DURATION).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                v.animate().scaleX(1f).scaleY(1f).setDuration(SHRINK_DURATION).start()
        }
        false
    }
    setOnClickListener { onClick(it) }
}

/**
 * Runs onClick at most once per interval, so a double tap does not act twice.
 */
fun View.setOnSingleClickListener(interval: Long = 500L, onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        onClick(it)
    }
}
