/*
 * Provides a second singleton OkHttpClient with no interceptors under the name proxy_client.
 * Injection points need @Named("proxy_client") to get this client instead of NetworkModule's.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object SchedulersModule {
    @Provides
    @Singleton
    @Named("proxy_client")
    fun provideOkhttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }
}
