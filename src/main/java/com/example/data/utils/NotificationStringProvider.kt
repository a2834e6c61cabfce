package com.example.data.utils

/**
 * Texts of the download notifications; the app module supplies them from its resources.
 */
interface NotificationStringProvider {
    fun getChannelName(): String
    fun getChannelDescription(): String
    fun getDownloadingTitle(): String
    fun getDownloadCompleteTitle(): String
    fun getCancelText(): String
}
