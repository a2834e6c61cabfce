/*
 * Builds two separate Room databases as singletons and hands out their DAOs. Tab, bookmark,
 * history and file DAOs come from the browser database, and download tasks come from the video
 * download database. Each DAO provider depends only on the database that declares its accessor.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di

import android.content.Context
import androidx.room.Room
import com.example.data.local.dao.file.FileDao
import com.example.data.local.dao.tab.BookmarkDao
import com.example.data.local.dao.tab.CurrentTabDao
import com.example.data.local.dao.tab.HistoryTabDao
import com.example.data.local.dao.video.DownloadTaskDao
import com.example.data.local.database.BrowserDatabase
import com.example.data.local.database.VideoDownloadDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideVideoDownloadDatabase(
        @ApplicationContext context: Context
    ): VideoDownloadDatabase {
        // The name string is the database file name, so the two builders use different names to
        // keep separate files; changing a name makes Room open a new, empty file.
        return Room.databaseBuilder(
            context.applicationContext,
            VideoDownloadDatabase::class.java,
            "DB_VIDEO_DOWNLOAD_NAME"
        )
            .fallbackToDestructiveMigration(false)
            .build()
    }

    @Provides
    @Singleton
    fun provideBrowserDatabase(
        @ApplicationContext context: Context
    ): BrowserDatabase {
        // As with the download database, if the stored schema version has no migration path, Room
        // recreates the database instead of throwing, and the existing rows are lost.
        return Room.databaseBuilder(
            context.applicationContext,
            BrowserDatabase::class.java,
            "DB_BROWSER_NAME"
        )
            .fallbackToDestructiveMigration(false)
            .build()
    }

    /**
     * The DAO providers are unscoped, so Hilt calls the accessor on the shared database at each
     * injection.
     */
    @Provides
    fun provideCurrentTabDao(
        database: BrowserDatabase
    ): CurrentTabDao {
        return database.currentTabDao()
    }

    @Provides
    fun provideBookmarkDao(
        database: BrowserDatabase
    ): BookmarkDao {
        return database.bookmarkDao()
    }

    @Provides
    fun provideHistoryTabDao(
        database: BrowserDatabase
    ): HistoryTabDao {
        return database.historyTabDao()
    }

    /**
     * FileDao comes from the browser database, not from the video download one.
     */
    @Provides
    fun provideFileDao(
        database: BrowserDatabase
    ): FileDao {
        return database.fileDao()
    }

    @Provides
    fun provideDownloadTaskDao(
        database: VideoDownloadDatabase
    ): DownloadTaskDao {
        return database.downloadTaskDao()
    }
}
