/*
 * Wraps the system clipboard service for reading and writing plain text. Both functions look up
 * the service from the passed context on every call and keep no state.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context

object ClipboardManager {
    fun pasteFromClipboard(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            // Only the first clip item is read, and toString drops any styling. When that item has
            // no text, an empty string is returned.
            val clip = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
            return clip ?: ""
        } else {
            val description = clipboard.primaryClipDescription
            if (description?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
                val item = clipboard.primaryClip?.getItemAt(0)
                val pasteData = "" + item?.text
                return pasteData
            } else {
                return ""
            }
        }
    }

    fun copyToClipboard(context: Context, text: String, label: String = "Copied Text") {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // Setting this clip replaces whatever was on the clipboard before. The label describes the
        // clip and is not part of the copied content.
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    }
}
