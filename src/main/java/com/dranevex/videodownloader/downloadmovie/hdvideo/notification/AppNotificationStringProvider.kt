/*
 * Supplies notification texts from the app's string resources through the injected application
 * context. These are the channel name, the channel description and the downloading,
 * download-complete and cancel labels.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.notification

import android.content.Context
import com.example.data.utils.NotificationStringProvider
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Implementation của NotificationStringProvider cho Downloader App.
 */
class AppNotificationStringProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : NotificationStringProvider {

    /**
     * Each getter looks up its resource on every call, and nothing is cached here.
     */
    override fun getChannelName(): String = context.getString(R.string.noti_channel_name)
    override fun getChannelDescription(): String = context.getString(R.string.noti_channel_desc)
    override fun getDownloadingTitle(): String = context.getString(R.string.noti_downloading)
    override fun getDownloadCompleteTitle(): String = context.getString(R.string.noti_complete)
    override fun getCancelText(): String = context.getString(R.string.noti_cancel)
}
