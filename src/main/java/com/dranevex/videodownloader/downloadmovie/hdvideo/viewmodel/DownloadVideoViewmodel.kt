/*
 * Connects the UI to the download repository. Download events pass straight through, and the
 * progress list is re-sorted and cached as state. Each action runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared. Only the name check returns a value; other results
 * arrive through the two flows.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.domain.entities.DownloadProgress
import com.example.domain.entities.video.DownloadEvent
import com.example.domain.entities.video.VideoInfo
import com.example.domain.repository.VideoDownloadRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DownloadVideoViewmodel @Inject constructor(
    private val repository: VideoDownloadRepository,
) : ViewModel() {
    val downloadEvents: Flow<DownloadEvent> = repository.downloadEvents
    /**
     * Each repository emission is sorted by descending createdAt. stateIn starts with an empty
     * list and keeps the upstream for 5000 ms after the last subscriber leaves, so a quick UI
     * restart such as rotation does not restart it.
     */
    val downloadListState: StateFlow<List<DownloadProgress>> =
        repository.allDownloadsProgress.map { downloads ->
            downloads.sortedByDescending { it.createdAt }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    fun startDownload(videoInfo: VideoInfo) {
        viewModelScope.launch {
            repository.startDownload(videoInfo)
        }
    }

    fun pauseDownload(progress: DownloadProgress) {
        viewModelScope.launch {
            repository.pauseDownload(progress.id)
        }
    }

    fun resumeDownload(progress: DownloadProgress) {
        viewModelScope.launch {
            repository.resumeDownload(progress.id)
        }
    }

    fun retryDownload(progress: DownloadProgress) {
        viewModelScope.launch {
            repository.retryDownload(progress.id)
        }
    }

    fun deleteDownload(progress: DownloadProgress) {
        viewModelScope.launch {
            repository.deleteDownload(progress.id)
        }
    }

    /**
     * Suspends rather than launching, so the caller gets the answer directly and must call it from
     * a coroutine.
     */
    suspend fun isFileNameExist(name: String): Boolean {
        return repository.isNameExists(name)
    }
}
