/*
 * Formats epoch-millisecond timestamps and durations as strings; the date helpers use the device
 * locale, while durations and file names use Locale.US.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toTime(): String {
    val date = Date(this)
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    return  format.format(date)
}

fun Long.toDateString(pattern: String = "dd/MM/yyyy"): String {
    val instant = Date(this)
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    return formatter.format(instant)
}

/**
 * Example: 3,725,000 ms gives 3725 s, so 1 hour, 2 minutes, 5 seconds, "01:02:05"; 59,000 ms has
 * no hour part and gives "00:59".
 */
fun Long.convertMillieToHhMmSs(): String {
    val seconds = this / 1000
    val second = seconds % 60
    val minute = (seconds / 60) % 60
    val hour = seconds / (60 * 60)
    return if (hour > 0) {
        String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)
    } else {
        String.format(Locale.US, "%02d:%02d", minute, second)
    }
}

fun Long.toVideoFileName(): String {
    val sdf = SimpleDateFormat("'Video_'yyyyMMdd_HHmmss", Locale.US)
    return sdf.format(Date(this))
}
