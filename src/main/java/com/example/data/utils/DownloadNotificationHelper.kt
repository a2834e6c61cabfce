package com.example.data.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the download notifications. One notification id per work, so progress and success
 * replace each other.
 */
@Singleton
class DownloadNotificationHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val stringProvider: NotificationStringProvider
) {
    companion object {
        private const val CHANNEL_ID = "download_channel"
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createForegroundInfo(id: Int, title: String, progress: Int, workId: UUID): ForegroundInfo {
        val notification = buildProgressNotification(title, progress, workId)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(id, notification)
        }
    }

    // Not suspending: the yt-dlp progress callback calls it from a plain thread.
    fun updateNotification(id: Int, title: String, progress: Int, workId: UUID) {
        notificationManager.notify(id, buildProgressNotification(title, progress, workId))
    }

    fun showSuccessNotification(id: Int, title: String) {
        createChannel()
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(stringProvider.getDownloadCompleteTitle())
            .setContentText(title)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(id, notification)
    }

    private fun buildProgressNotification(title: String, progress: Int, workId: UUID): Notification {
        createChannel()
        val cancelIntent = WorkManager.getInstance(context).createCancelPendingIntent(workId)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setContentText("${stringProvider.getDownloadingTitle()} $progress%")
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(android.R.drawable.ic_delete, stringProvider.getCancelText(), cancelIntent)
            .build()
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, stringProvider.getChannelName(), NotificationManager.IMPORTANCE_LOW)
            channel.description = stringProvider.getChannelDescription()
            notificationManager.createNotificationChannel(channel)
        }
    }
}
