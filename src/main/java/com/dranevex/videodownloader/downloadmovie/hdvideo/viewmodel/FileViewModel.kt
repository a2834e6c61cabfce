/*
 * Keeps a list of the non-private video files and runs delete, rename, move-to-private and
 * copy-to-downloads actions on it. When the view model is created, it starts collecting the use
 * case's file flow into fileVideoState. Each action runs in its own coroutine in viewModelScope
 * and adds its LoadingType to loadingState while it runs. Each action reports its result as a
 * one-shot FileUiEvent that carries a message from string resources. Every action removes its
 * loading flag in a finally block, so a failure or a cancellation still clears the flag.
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
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@HiltViewModel
class FileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileVideoUseCase: FileVideoUseCase
) : BaseViewModel() {

    /**
     * Starts as NoThing and stays that way until the file flow first emits.
     */
    private val _fileVideoState = MutableStateFlow<UiState<List<FileUIModel>>>(UiState.NoThing)

    /**
     * Has no replay, so an event emitted while nothing collects uiEvent is dropped. An event
     * emitted while a collector is present waits until that collector takes it.
     */
    private val _uiEvent = MutableSharedFlow<FileUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Holds the kinds of operation now running. Because this is a set, two overlapping runs of the
     * same type share one entry, and the first run to finish removes it.
     */
    private val _loadingState = MutableStateFlow<Set<LoadingType>>(emptySet())
    val loadingState = _loadingState.asStateFlow()
    /**
     * Serializes setLoading, so each read-then-write of the set finishes before the next one
     * starts.
     */
    private val loadingMutex = Mutex()

    // Convenience cho UI khỏi cần toList().contains(...)
    val isMoveLoading: StateFlow<Boolean> = loadingState
        .map { it.contains(LoadingType.MOVE) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), false)

    /**
     * Each subtype carries a message already resolved from string resources, so the UI only has to
     * show it.
     */
    sealed class FileUiEvent {
        data class RenameSuccess(val message: String) : FileUiEvent()
        data class RenameDuplicate(val message: String) : FileUiEvent()
        data class DownloadSuccess(val message: String) : FileUiEvent()
        data class MoveToPrivateSuccess(val message: String) : FileUiEvent()
        data class DeleteSuccess(val message: String) : FileUiEvent()
        data class ShowError(val message: String) : FileUiEvent()
    }

    enum class LoadingType { MOVE, DOWNLOAD, DELETE_ALL, RENAME }


    init {
        // Starts collecting as soon as the view model is built, so the list loads without any call
        // from the UI.
        getAllFileVideos()
    }

    val fileVideoState: StateFlow<UiState<List<FileUIModel>>> = _fileVideoState


    private fun getAllFileVideos() {
        viewModelScope.launch {
            try {
                // Collection runs until viewModelScope is cancelled. distinctUntilChanged skips an
                // emission equal to the one before it, so an unchanged result does not reset the
                // state.
                fileVideoUseCase.getAllFileVideo().distinctUntilChanged().collect { model ->
                    when (model) {
                        is Resource.Loading -> {
                            _fileVideoState.value = UiState.Loading
                        }


                        is Resource.Success -> {
                            _fileVideoState.value = UiState.Success(
                                data = model.data?.filter { !it.isPrivate }?.map {
                                    it.toPresentation()
                                }?.toMutableList() ?: mutableListOf()
                            )
                        }

                        is Resource.DataError -> {
                            // The error code's text becomes the error message.
                            _fileVideoState.value =
                                UiState.Error(model.errorCode.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                // If collecting throws, the state keeps its last value and gets no further
                // updates.
                e.printStackTrace()
            }
        }
    }

    fun deleteFileVideos(listFiles: List<FileUIModel>) {
        viewModelScope.launch {
            try {
                setLoading(LoadingType.DELETE_ALL, true)
                val ids = listFiles.map { it.id }
                // The records are removed first, and the files on disk are deleted only if this
                // returns Success. A result that is neither Success nor DataError emits no event,
                // but the finally block still clears the loading flag.
                val res = fileVideoUseCase.deleteFileByListId(ids)
                if (res is com.example.domain.utils.Resource.Success) {
                    // xóa file trên disk
                    withContext(Dispatchers.IO) {
                        // runCatching wraps each file, so one failed delete does not stop the
                        // rest. The Boolean returned by delete is not checked.
                        listFiles.forEach { m -> runCatching { File(m.path).delete() } }
                    }
                    _uiEvent.emit(FileUiEvent.DeleteSuccess(context.getString(R.string.deleted_successfully)))
                } else if (res is com.example.domain.utils.Resource.DataError) {
                    _uiEvent.emit(FileUiEvent.ShowError(context.getString(R.string.delete_failed_please_try_again)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _uiEvent.emit(FileUiEvent.ShowError(context.getString(R.string.delete_failed_please_try_again)))
            } finally {
                setLoading(LoadingType.DELETE_ALL, false)
            }
        }
    }

    fun renameFileVideo(fileModel: FileUIModel) {
        viewModelScope.launch {
            try {
                setLoading(LoadingType.RENAME, true)
                // fileModel already holds the new name, and its own id is passed along with it.
                // When the check returns true, nothing is saved.
                if (fileVideoUseCase.isNameExists(fileModel.name, fileModel.id)) {
                    _uiEvent.emit(FileUiEvent.RenameDuplicate(context.getString(R.string.a_file_with_this_name_already_exists_please_enter_a_different_name)))
                } else {
                    // The whole model is mapped and saved, not just the name.
                    fileVideoUseCase.updateFileVideo(fileModel.toDomain())
                    _uiEvent.emit(FileUiEvent.RenameSuccess(context.getString(R.string.renamed_successfully)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _uiEvent.emit(FileUiEvent.ShowError(context.getString(R.string.rename_failed_please_try_again)))
            } finally {
                setLoading(LoadingType.RENAME, false)
            }
        }
    }

    /**
     * Passes -1L in the id slot, where renameFileVideo passes the file's own id.
     */
    suspend fun isFileNameExist(fileName: String): Boolean =
        fileVideoUseCase.isNameExists(fileName, -1L)


    fun moveFileToPrivate(fileModel: FileUIModel) {
        viewModelScope.launch {
            try {
                setLoading(LoadingType.MOVE, true)
                fileVideoUseCase.updateFileVideoPrivateStatus(fileModel.id, true)
                // Keeps the MOVE flag set for at least one more second after the update returns,
                // before the success event is sent.
                delay(1000)
                _uiEvent.emit(FileUiEvent.MoveToPrivateSuccess(context.getString(R.string.moved_to_private_folder)))
            } catch (e: Exception) {
                e.printStackTrace()
                _uiEvent.emit(FileUiEvent.ShowError(context.getString(R.string.move_failed_please_try_again)))
            } finally {
                setLoading(LoadingType.MOVE, false)
            }
        }
    }

    fun downloadFile(fileModel: FileUIModel) {
        viewModelScope.launch {
            try {
                setLoading(LoadingType.DOWNLOAD, true)
                // Copies from fileModel.path under fileModel.name. Any exception thrown here
                // becomes the download error event.
                FileNameCleaner.downloadToDownloadFolder(
                    context,
                    fileModel.path,
                    fileModel.name
                )
                // Keeps the DOWNLOAD flag set for half a second more before success is reported.
                delay(500)
                _uiEvent.emit(FileUiEvent.DownloadSuccess(context.getString(R.string.downloaded_successfully)))
            } catch (e: Exception) {
                e.printStackTrace()
                _uiEvent.emit(FileUiEvent.ShowError(context.getString(R.string.download_failed_please_try_again)))
            } finally {
                setLoading(LoadingType.DOWNLOAD, false)
            }
        }
    }

    private suspend fun setLoading(type: LoadingType, value: Boolean) {
        loadingMutex.withLock {
            // Example: with {MOVE} set, starting a download gives {MOVE, DOWNLOAD}. When the move
            // then finishes, the set becomes {DOWNLOAD}.
            _loadingState.value = if (value) _loadingState.value + type else _loadingState.value - type
        }
    }
}
