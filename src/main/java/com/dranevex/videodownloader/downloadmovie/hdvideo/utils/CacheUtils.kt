package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheUtils {
    private const val TAG = "CacheUtils"

    /**
     * Calculates the total size of app cache including:
     * - App internal cache directory
     * - App external cache directory
     * - App files directory
     * Returns size in bytes
     */
    suspend fun getTotalAppCacheSize(context: Context): Long = withContext(Dispatchers.IO) {
        // This total includes filesDir, which clearAppCache keeps unless includeFiles is true, so
        // the reported size can be larger than what a default clear frees. codeCacheDir is cleared
        // but not counted here.
        var totalSize = 0L

        // Internal cache
        totalSize += getDirSize(context.cacheDir)

        // External cache
        context.externalCacheDir?.let { totalSize += getDirSize(it) }

        // Files dir
        totalSize += getDirSize(context.filesDir)

        return@withContext totalSize
    }

    /**
     * Clears all app cache
     * @param includeFiles If true, also clears app files directory (use with caution)
     */
    suspend fun clearAppCache(context: Context, includeFiles: Boolean = false) =
        withContext(Dispatchers.IO) {
            // Any exception is only logged; the caller gets no sign that clearing stopped partway.
            try {
                // Clear internal cache
                deleteDir(context.cacheDir)

                // Clear external cache
                context.externalCacheDir?.let { deleteDir(it) }

                // Clear code cache
                deleteDir(context.codeCacheDir)

                // Clear files dir if requested
                if (includeFiles) {
                    // deleteDir removes the directory itself, not only its contents.
                    deleteDir(context.filesDir)
                }

                // Clear WebView databases
                context.deleteDatabase("webview.db")
                // deleteDatabase just returns false when the file does not exist, so absent
                // databases are not an error.
                context.deleteDatabase("webviewCache.db")


                Log.d(TAG, "Cache cleared successfully")
            } catch (e: Exception) {
                Log.e(TAG, "Error clearing cache", e)
            }
        }

    // Calculates directory size recursively
    private fun getDirSize(dir: File?): Long {
        var size = 0L
        dir?.let {
            if (it.exists()) {
                // listFiles() is null for a plain file or an unreadable directory, so such a path
                // adds 0, not its length.
                val files = it.listFiles()
                if (files != null) {
                    for (file in files) {
                        size += if (file.isDirectory) {
                            getDirSize(file)
                        } else {
                            file.length()
                        }
                    }
                }
            }
        }
        return size
    }

    // Deletes directory and all its contents recursively
    private fun deleteDir(dir: File?): Boolean {
        dir?.let {
            if (it.exists()) {
                val files = it.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (file.isDirectory) {
                            deleteDir(file)
                        } else {
                            // Failed child deletes are ignored; the directory then stays non-empty
                            // and the final delete returns false.
                            file.delete()
                        }
                    }
                }
                return it.delete()
            }
        }
        return false
    }

    /**
     * Formats bytes into human readable string (KB, MB, GB)
     */
    fun formatSize(size: Long): String {
        // Binary units: 1023 gives "1023 Bytes" and 1536 gives "1.50 KB". String.format uses the
        // default locale, so the decimal separator may be a comma.
        val kb = 1024.0
        val mb = kb * 1024
        val gb = mb * 1024

        return when {
            size < kb -> "$size Bytes"
            size < mb -> String.format("%.2f KB", size / kb)
            size < gb -> String.format("%.2f MB", size / mb)
            else -> String.format("%.2f GB", size / gb)
        }
    }
}
