/*
 * Shows a dialog fragment under a tag only if none is already registered, building it lazily.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.showDialogSafely(tag: String, newInstance: () -> DialogFragment) {
    val dialog = findFragmentByTag(tag)
    if (dialog != null) {
        return
    }

    val newDialog = newInstance()
    try {
        newDialog.show(this, tag)
    } catch (illegalStateException: IllegalStateException) {
        illegalStateException.printStackTrace()
    }
}
