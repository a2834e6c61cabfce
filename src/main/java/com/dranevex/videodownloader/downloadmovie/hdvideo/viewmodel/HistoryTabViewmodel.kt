/*
 * Backs a history tab. It collects history records from GetHistoryUseCase and publishes them as
 * StateFlows, deletes records through the clear and delete use cases, and copies text to the
 * system clipboard. Each of the two loaders, getAllTabHistory and getTabHistoryRecent, collects
 * the same history flow: the first stores a list built by HistoryFilter.mapToHistoryItems, the
 * second keeps only the items from HistoryFilter.getFirstSessionItems. Both delete methods report
 * through listHistoryState, and one-off messages go out on event. Nothing is loaded until a loader
 * is called.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.domain.usecase.historytab.ClearHistoryUseCase
import com.example.domain.usecase.historytab.DeleteHistoryUseCase
import com.example.domain.usecase.historytab.GetHistoryByDate
import com.example.domain.usecase.historytab.GetHistoryUseCase
import com.example.domain.utils.Resource
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.mapper.HistoryFilter
import com.dranevex.videodownloader.downloadmovie.hdvideo.mapper.toDomain
import com.dranevex.videodownloader.downloadmovie.hdvideo.mapper.toHistoryTabUiList
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.UiState

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryTabViewmodel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getHistoryUseCase: GetHistoryUseCase,
    private val getHistoryByDate: GetHistoryByDate,
    private val clearHistoryUseCase: ClearHistoryUseCase,
    private val deleteHistoryUseCase: DeleteHistoryUseCase
) : ViewModel() {
    /**
     * Starts as Loading, so the tab shows a loading state until the first emission arrives.
     */
    private val _listTabHistory = MutableStateFlow<UiState<List<HistoryItem>>>(UiState.Loading)
    val listTabHistory = _listTabHistory.asStateFlow()

    private val _listTabHistoryRecent = MutableStateFlow<List<HistoryItem>>(emptyList())
    /**
     * Holds the items chosen by HistoryFilter.getFirstSessionItems. It falls back to an empty list
     * while loading and on error.
     */
    val listTabHistoryToday = _listTabHistoryRecent.asStateFlow()

    /**
     * Stays NoThing until a delete runs, and both delete methods write to it.
     */
    private val _listHistoryState = MutableStateFlow<UiState<List<HistoryTabUiModel>>>(UiState.NoThing)
    val listHistoryState: StateFlow<UiState<List<HistoryTabUiModel>>> = _listHistoryState

    /**
     * No replay and no extra buffer: emit suspends until current collectors take the message, and
     * a message emitted while nobody collects is lost.
     */
    private val _event = MutableSharedFlow<UiEvent>()
    val event: SharedFlow<UiEvent> = _event.asSharedFlow()

    fun getAllTabHistory(){
        // Each call starts a new collector, so calling this twice leaves two collectors writing
        // the same state.
        viewModelScope.launch (Dispatchers.IO){
            try {
                getHistoryUseCase.invoke().collect { it ->
                    when(it){
                        is Resource.Loading -> {
                            _listTabHistory.value = UiState.Loading
                        }

                        is Resource.Success ->  {
                            // Null data becomes an empty list, so the UI sees Success with no
                            // items rather than an error.
                            val historyItems= it.data?.toHistoryTabUiList() ?: emptyList()
                            _listTabHistory.value = UiState.Success(HistoryFilter.mapToHistoryItems(historyItems))
                        }

                        is Resource.DataError -> _listTabHistory.value = UiState.Error(it.errorCode.toString())
                    }
                }
            }catch (e: Exception){
                // A failure in collection is only printed, and listTabHistory keeps its last
                // value.
                e.printStackTrace()
            }
        }
    }

    fun deleteAllHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            // The use case returns one Resource, not a flow, so this when runs once per call.
            when (val result = clearHistoryUseCase.invoke()) {
                is Resource.Loading -> {
                    _listHistoryState.value = UiState.Loading
                }
                is Resource.Success -> {
                    // The result is set to an empty list directly instead of being reloaded from
                    // the use case.
                    _listHistoryState.value = UiState.Success(emptyList())
                    _event.emit(UiEvent.ShowMessage(context.getString(R.string.deleted_successfully)))
                }
                is Resource.DataError -> {
                    _listHistoryState.value = UiState.Error(context.getString(R.string.delete_failed_please_try_again)
                    )
                }

            }
        }
    }

    fun deleteHistoryById(model: HistoryTabUiModel) {
        viewModelScope.launch (Dispatchers.IO){
            when (val result = deleteHistoryUseCase.invoke(model.toDomain())) {
                is Resource.Loading -> {
                    _listHistoryState.value = UiState.Loading
                }
                is Resource.Success -> {
                    // On success the list state is left as it was, and only the message is
                    // emitted.
                    _event.emit(UiEvent.ShowMessage(context.getString(R.string.deleted_successfully)))
                }
                is Resource.DataError -> {
                    _listHistoryState.value = UiState.Error(context.getString(R.string.delete_failed_please_try_again)
                    )
                }

            }
        }
    }

    fun getTabHistoryRecent(){
        viewModelScope.launch (Dispatchers.IO){
            try {
                getHistoryUseCase.invoke().collect { it ->
                    when(it){
                        is Resource.Loading -> _listTabHistoryRecent.value = emptyList()

                        is Resource.Success -> _listTabHistoryRecent.value = HistoryFilter.getFirstSessionItems(it.data?.toHistoryTabUiList() ?: emptyList())

                        is Resource.DataError -> _listTabHistoryRecent.value = emptyList()
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun copyToClipboard(text: String) {
        // This runs on the scope's default dispatcher, not IO, and the coroutine is there so the
        // suspending emit can be called.
        viewModelScope.launch {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("URL", text)
            clipboard.setPrimaryClip(clip)

            _event.emit(UiEvent.ShowMessage(context.getString(R.string.copied_url_to_clipboard)))
        }
    }

    /**
     * Because the class is sealed, a when over events can be exhaustive, and ShowMessage is
     * currently its only case.
     */
    sealed class UiEvent {
        data class ShowMessage(val message: String) : UiEvent()
    }
}
