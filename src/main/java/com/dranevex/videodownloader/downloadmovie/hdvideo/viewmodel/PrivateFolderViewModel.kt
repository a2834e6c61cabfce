/*
 * Backs the private-video screen. On creation it collects the use case's video stream, keeps only
 * entries marked private, and publishes them as a UiState. The unlock, download, delete and
 * delete-all actions each launch in viewModelScope. Each one adds its LoadingType to a shared set,
 * does its work, emits a one-shot event with a localized message, and removes the type again in
 * finally. The loading set is changed under a mutex, so overlapping actions keep each other's
 * entries.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.example.data.utils.FileNameCleaner
import com.example.domain.usecase.file.FileVideoUseCase
import com.example.domain.utils.Resource
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.FileUIModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.toDomain
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.toPresentation
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class PrivateFolderViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileVideoUseCase: FileVideoUseCase,
) : BaseViewModel() {

    /**
     * Stays NoThing until the use case flow emits for the first time.
     */
    private val _fileVideoState = MutableStateFlow<UiState<List<FileUIModel>>>(UiState.NoThing)
    val fileVideoState: StateFlow<UiState<List<FileUIModel>>> = _fileVideoState

    /**
     * With no replay, an event reaches only collectors that are subscribed when it is emitted.
     */
    private val _uiEvent = MutableSharedFlow<PrivateFileUiEvent>()
    val uiEvent: SharedFlow<PrivateFileUiEvent> = _uiEvent.asSharedFlow()
    
    /**
     * Several actions can be active at once, for example {DOWNLOAD, DELETE}. Because this is a
     * set, repeats are not counted: if two deletes overlap, the first one to finish removes
     * DELETE.
     */
    private val _loadingState = MutableStateFlow<Set<LoadingType>>(emptySet())
    val loadingState: StateFlow<Set<LoadingType>> = _loadingState.asStateFlow()
    
    /**
     * Guards the read-modify-write of the loading set in setLoading.
     */
    private val loadingMutex = Mutex()
    
    /**
     * Each event carries display text that has already been resolved from string resources.
     */
    sealed class PrivateFileUiEvent {
        data class UnlockSuccess(val message: String) : PrivateFileUiEvent()
        data class DownloadSuccess(val message: String) : PrivateFileUiEvent()
        data class DeleteSuccess(val message: String) : PrivateFileUiEvent()
        data class DeleteAllSuccess(val message: String) : PrivateFileUiEvent()
        data class ShowError(val message: String) : PrivateFileUiEvent()
    }
    
    enum class LoadingType {
        UNLOCK, DOWNLOAD, DELETE, DELETE_ALL
    }

    init {
        getAllFileVideosPrivate()
    }

    /**
     * collect keeps running for as long as the use case flow emits, so every later emission
     * replaces the published list.
     */
    private fun getAllFileVideosPrivate() {
        viewModelScope.launch {
            try {
                fileVideoUseCase.getAllFileVideo().collect { result ->
                    when (result) {
                        is Resource.Loading -> _fileVideoState.value = UiState.Loading
                        is Resource.Success -> {
                            // Null data gives an empty list. For example, three files of which one
                            // is private publish a list of one.
                            val listState = result.data?.filter { it.isPrivate }?.map { it.toPresentation() } ?: emptyList()
                            _fileVideoState.value = UiState.Success(listState)
                        }

                        is Resource.DataError -> _fileVideoState.value =
                            UiState.Error(result.errorCode.toString())
                    }
                }
            } catch (e: Exception) {
                // An exception from the flow ends the collection and leaves the state at its last
                // value.
                e.printStackTrace()
            }
        }
    }
    
    fun unlockFile(fileModel: FileUIModel) {
        viewModelScope.launch {
            try {
                setLoading(LoadingType.UNLOCK, true)
                // The success event is sent only if this update returns without throwing.
                fileVideoUseCase.updateFileVideo(fileModel.toDomain())
                _uiEvent.emit(PrivateFileUiEvent.UnlockSuccess(context.getString(R.string.unlocked_successfully)))
            } catch (e: Exception) {
                e.printStackTrace()
                _uiEvent.emit(PrivateFileUiEvent.ShowError(context.getString(R.string.move_failed_please_try_again)))
            } finally {
                setLoading(LoadingType.UNLOCK, false)
            }
        }
    }
    
    fun downloadFile(fileModel: FileUIModel) {
        viewModelScope.launch {
            try {
                setLoading(LoadingType.DOWNLOAD, true)
                FileNameCleaner.downloadToDownloadFolder(context, fileModel.path, fileModel.name)
                // Keeps DOWNLOAD in the loading set for at least half a second after the copy
                // returns, before success is reported.
                delay(500)
                _uiEvent.emit(PrivateFileUiEvent.DownloadSuccess(context.getString(R.string.downloaded_successfully)))
            } catch (e: Exception) {
                e.printStackTrace()
                _uiEvent.emit(PrivateFileUiEvent.ShowError(context.getString(R.string.download_failed_please_try_again)))
            } finally {
                setLoading(LoadingType.DOWNLOAD, false)
            }
        }
    }
    
    fun deleteFile(fileModel: FileUIModel) {
        viewModelScope.launch {
            try {
                setLoading(LoadingType.DELETE, true)
                // Remove the database record and the file on disk in parallel
                coroutineScope {
                    // coroutineScope waits for both children. If the record deletion throws, the
                    // sibling is cancelled and the exception reaches the outer catch, which emits
                    // ShowError.
                    launch { fileVideoUseCase.deleteFileVideoById(fileModel.id) }
                    
                    launch {
                        try {
                            val fileToDelete = File(fileModel.path)
                            // File.delete returns false instead of throwing when the file is
                            // absent. That result is ignored, so success is still reported.
                            fileToDelete.delete()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                _uiEvent.emit(PrivateFileUiEvent.DeleteSuccess(context.getString(R.string.deleted_successfully)))
            } catch (e: Exception) {
                e.printStackTrace()
                _uiEvent.emit(PrivateFileUiEvent.ShowError(context.getString(R.string.delete_failed_please_try_again)))
            } finally {
                setLoading(LoadingType.DELETE, false)
            }
        }
    }
    
    fun deleteAllFile(listFiles: List<FileUIModel>) {
        viewModelScope.launch {
            try {
                setLoading(LoadingType.DELETE_ALL, true)
                // Files are handled one at a time, and the next file starts only after both
                // deletions of the current one finish. A record failure stops the loop, leaving
                // earlier files deleted and later ones untouched. An empty list emits
                // DeleteAllSuccess without doing anything.
                listFiles.forEach { file ->
                    coroutineScope {
                        launch { fileVideoUseCase.deleteFileVideoById(file.id) }
                        
                        launch {
                            try {
                                File(file.path).delete()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                _uiEvent.emit(PrivateFileUiEvent.DeleteAllSuccess(context.getString(R.string.deleted_successfully)))
            } catch (e: Exception) {
                e.printStackTrace()
                _uiEvent.emit(PrivateFileUiEvent.ShowError(context.getString(R.string.delete_failed_please_try_again)))
            } finally {
                setLoading(LoadingType.DELETE_ALL, false)
            }
        }
    }
    
    /**
     * Builds a new set instead of changing the current one, so StateFlow sees a new value. For
     * example, {DOWNLOAD} plus UNLOCK gives {DOWNLOAD, UNLOCK}, and removing a type that is absent
     * leaves the set unchanged.
     */
    private suspend fun setLoading(type: LoadingType, isLoading: Boolean) {
        loadingMutex.withLock {
            _loadingState.value = if (isLoading) {
                _loadingState.value + type
            } else {
                _loadingState.value - type
            }
        }
    }
}
