/*
 * Supplies two app-wide singletons to Hilt's singleton component: the WorkManager bound to the
 * application context, and a Gson that writes null fields and indents its output.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di

import android.content.Context
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideWorkerManager(
        @ApplicationContext context: Context
    ): WorkManager {
        return WorkManager.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // serializeNulls writes null properties as explicit JSON nulls instead of dropping them,
        // while pretty printing only changes the output layout.
        return GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .create()
    }
}
