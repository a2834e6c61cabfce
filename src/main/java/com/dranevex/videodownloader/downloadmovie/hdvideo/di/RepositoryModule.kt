/*
 * Maps each domain-layer interface to its data-layer implementation with @Binds, so callers inject
 * the interface and Hilt supplies the implementation. Every binding is singleton-scoped, which
 * gives one shared instance per interface for the life of the application.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di

import com.example.data.datasource.VideoRemoteDataSource
import com.example.data.datasource.VideoRemoteDataSourceImpl
import com.example.data.repository.BookmarkRepoImpl
import com.example.data.repository.CurrentTabRepoImpl
import com.example.data.repository.FileVideoRepositoryImpl
import com.example.data.repository.HistoryTabRepoImpl
import com.example.data.repository.VideoDetectionRepositoryImpl
import com.example.data.repository.VideoDownloadRepositoryImpl
import com.example.domain.repository.BookmarkRepository
import com.example.domain.repository.CurrentTabRepository
import com.example.domain.repository.FileVideoRepository
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.repository.VideoDetectionRepository
import com.example.domain.repository.VideoDownloadRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindCurrentTabRepository(
        currentTabRepoImpl: CurrentTabRepoImpl
    ): CurrentTabRepository

    @Binds
    @Singleton
    abstract fun bindBookmarkRepository(
        bookmarkRepoImpl: BookmarkRepoImpl
    ): BookmarkRepository

    @Binds
    @Singleton
    abstract fun bindHistoryTabRepository(
        historyTabRepoImpl: HistoryTabRepoImpl
    ): HistoryTabRepository

    @Binds
    @Singleton
    abstract fun bindFileVideoRepository(
        fileVideoRepositoryImpl: FileVideoRepositoryImpl
    ): FileVideoRepository

    /**
     * The remote video data source is bound here alongside the repositories, with the same
     * singleton scope.
     */
    @Binds
    @Singleton
    abstract fun bindVideoRemoteDataSource(impl: VideoRemoteDataSourceImpl): VideoRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindVideoDetectionRepository(impl: VideoDetectionRepositoryImpl): VideoDetectionRepository

    /**
     * Despite its shorter name, this binding is the one that supplies VideoDownloadRepository.
     */
    @Binds
    @Singleton
    abstract fun bindDownloadRepository(impl: VideoDownloadRepositoryImpl): VideoDownloadRepository

}
