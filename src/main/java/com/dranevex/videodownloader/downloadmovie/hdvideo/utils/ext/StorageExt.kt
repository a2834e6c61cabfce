/*
 * Reads the size of the data partition through StatFs and formats it for display.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext

import android.os.Environment
import android.os.StatFs
import androidx.fragment.app.Fragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.CacheUtils

/**
 * (total, available) bytes of the phone's data storage.
 */
fun Fragment.storageInfo(): Pair<Long, Long> {
    // StatFs queries the filesystem that holds the data directory.
    val stat = StatFs(Environment.getDataDirectory().path)
    return Pair(stat.totalBytes, stat.availableBytes)
}

/**
 * Takes available first, the reverse of storageInfo's pair, so "available / total" results.
 */
fun formatStorageText(available: Long, total: Long): String {
    return "${CacheUtils.formatSize(available)} / ${CacheUtils.formatSize(total)}"
}
