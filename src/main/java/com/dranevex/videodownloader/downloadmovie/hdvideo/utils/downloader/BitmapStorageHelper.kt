package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.downloader

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Favicons (one file per site) and tab thumbnails (one file per tab) as PNG files in the app's
 * files folder. Each save returns the file's path, or null when writing fails.
 */
object BitmapStorageHelper {
    private const val FAVICON_DIR = "favicons"
    private const val THUMBNAIL_DIR = "tab_thumbnails"

    suspend fun saveFavIcon(context: Context, bitmap: Bitmap, url: String): String? {
        val host = Uri.parse(url).host ?: url
        return save(File(context.filesDir, FAVICON_DIR), "${host.hashCode()}.png", bitmap)
    }

    suspend fun saveThumbnail(context: Context, bitmap: Bitmap, tabId: Long): String? {
        return save(File(context.filesDir, THUMBNAIL_DIR), "thumb_$tabId.png", bitmap)
    }

    suspend fun deleteThumbnail(context: Context, tabId: Long) = withContext(Dispatchers.IO) {
        File(File(context.filesDir, THUMBNAIL_DIR), "thumb_$tabId.png").delete()
    }

    private suspend fun save(dir: File, name: String, bitmap: Bitmap): String? = withContext(Dispatchers.IO) {
        try {
            dir.mkdirs()
            val file = File(dir, name)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
