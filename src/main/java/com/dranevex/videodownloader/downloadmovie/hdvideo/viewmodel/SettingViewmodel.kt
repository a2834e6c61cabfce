/*
 * Wipes the app's saved bookmarks, tabs, history, video file records, download progress and cache
 * on request, and reports the outcome through LiveData. clearCache marks the state as loading at
 * once, then runs all six deletions side by side on a background dispatcher and waits for them
 * together. The state ends as success only if every deletion completes.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.domain.repository.VideoDownloadRepository
import com.example.domain.usecase.bookmark.DeleteAllBookmarkUseCase
import com.example.domain.usecase.currenttab.DeleteAllTabsUseCase
import com.example.domain.usecase.file.FileVideoUseCase
import com.example.domain.usecase.historytab.ClearHistoryUseCase
import com.example.domain.utils.Resource
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.CacheUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewmodel @Inject constructor(
    @ApplicationContext val context: Context,
    private val deleteAllBookmarkUseCase: DeleteAllBookmarkUseCase,
    private val deleteAllTabsUseCase: DeleteAllTabsUseCase,
    private val clearHistoryUseCase: ClearHistoryUseCase,
    private val fileVideoUseCase: FileVideoUseCase,
    private val videoDownloadRepository: VideoDownloadRepository,
) : BaseViewModel() {
    /**
     * Holds the latest clear state, moving to Loading, then Success(true) or DataError, once per
     * call.
     */
    private val _statusDelete: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val statusDelete: MutableLiveData<Resource<Boolean>> get() = _statusDelete

    fun clearCache() {
        // This is assigned directly rather than posted, so clearCache must be called on the main
        // thread, and observers see Loading before any work starts.
        _statusDelete.value = (Resource.Loading())
        viewModelScope.launch(Dispatchers.Default) {
            // coroutineScope fails with the first child exception and cancels the other jobs, so
            // one failing deletion lands in the catch below.
            try {
                // Clear all stored data in parallel and wait for every job to finish
                coroutineScope { listOf(
                    launch { deleteAllBookmarkUseCase.invoke() },
                    launch { deleteAllTabsUseCase.invoke() },
                    launch { clearHistoryUseCase.invoke() },
                    launch { fileVideoUseCase.deleteAll() },
                    launch { videoDownloadRepository.deleteAllProgress() },
                    launch { CacheUtils.clearAppCache(context, true) }
                ).joinAll() }
                // postValue is needed because this code runs on a Default worker thread.
                _statusDelete.postValue(Resource.Success(true))

            } catch (e: Exception) {
                e.printStackTrace()
                _statusDelete.postValue(Resource.DataError())
            }
        }
    }
}
