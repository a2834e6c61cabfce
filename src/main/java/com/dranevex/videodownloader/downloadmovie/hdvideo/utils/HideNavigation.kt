/*
 * Two window helpers for full-screen display: hideNavigation hides both status and navigation
 * bars, and a swipe brings them back briefly, while setFullScreenWallpaper also lets the window
 * extend past the screen bounds.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Window.hideNavigation() {
    val controller = WindowCompat.getInsetsController(this, decorView)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    controller.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

fun Window.setFullScreenWallpaper() {
    // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen edges before the bars are
    // hidden.
    addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    hideNavigation()
}
