/*
 * Shares a stored video through the system chooser by exposing it as a content URI from the app's
 * FileProvider, with read permission granted to the receiver. A missing file or any exception is
 * passed to the optional onError callback as a message instead of being thrown.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import java.io.File

object ShareHelper {
    fun shareVideo(context: Context, filePath: String, onError: ((String) -> Unit)? = null) {
        try {
            val file = File(filePath)

            if (file.exists()) {
                // The authority is the package name plus ".provider" and must match a registered
                // FileProvider; otherwise getUriForFile throws and the catch reports the failure.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "video/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // The grant lets the chosen app read this content URI without needing storage
                    // access of its own.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                MyApplication.offAppOpen()
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        context.getString(R.string.share_video)
                    )
                )
            } else {
                // A missing file is reported without an exception, using the file_not_found
                // string.
                onError?.invoke(context.getString(R.string.file_not_found))
            }
        } catch (e: Exception) {
            // An exception without a message falls back to the share_failed string; with no
            // callback, the failure is silent.
            onError?.invoke(e.message ?: context.getString(R.string.share_failed))
        }
    }
}
