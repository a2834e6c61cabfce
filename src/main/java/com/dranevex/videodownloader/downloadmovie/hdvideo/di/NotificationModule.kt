/*
 * Binds NotificationStringProvider to AppNotificationStringProvider, so every injection of the
 * interface gets one shared instance. Hilt must be able to construct the implementation itself.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di

import com.example.data.utils.NotificationStringProvider
import com.dranevex.videodownloader.downloadmovie.hdvideo.notification.AppNotificationStringProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationModule {

    @Binds
    @Singleton
    abstract fun bindNotificationStringProvider(
        impl: AppNotificationStringProvider
    ): NotificationStringProvider
}
