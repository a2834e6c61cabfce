/*
 * Lets a screen name views that should keep focus when focus is cleared.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.interfaces

import android.view.View

interface FocusClearHandler {
    fun getIgnoredViews(): List<View>
}
