/*
 * Declares download control keyed by a String videoId. startDownload takes a VideoInfo, pause,
 * resume, retry and delete address the download by id, and progress and events are exposed as
 * Flows for observers.
 */
package com.example.domain.repository

import com.example.domain.entities.DownloadProgress
import com.example.domain.entities.video.DownloadEvent
import com.example.domain.entities.video.VideoInfo
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for video download operations
 */
interface VideoDownloadRepository {
    fun startDownload(videoInfo: VideoInfo)
    /**
     * Only pauseDownload among the control calls suspends.
     */
    suspend fun pauseDownload(videoId: String)
    fun resumeDownload(videoId: String)
    fun deleteAllProgress()
    val allDownloadsProgress: Flow<List<DownloadProgress>>
    fun deleteDownload(videoId: String)
    fun retryDownload(videoId: String)
    val downloadEvents: Flow<DownloadEvent>
    suspend fun isNameExists(name: String): Boolean
}
