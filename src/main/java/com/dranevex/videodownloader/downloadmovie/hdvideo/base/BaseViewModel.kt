/*
 * Base ViewModel whose helpers launch a request in viewModelScope on the IO dispatcher and pass
 * its outcome to callbacks, which therefore run on that dispatcher. Two helpers take an ApiResult
 * and branch on Success or Error. The other two take a plain suspend call and a MutableStateFlow
 * of UiState, set Loading first, and set Error with the exception message if the call throws. The
 * WithLoading helpers bracket the work with showLoading and hideLoading, which share a counter
 * guarded by a lock on this instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.domain.utils.ApiResult
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    // Number of loading operations currently in progress
    private var countLoading = 0


    /**
     * Success hands only its data to onSuccess, while Error passes the whole ApiResult.Error
     * object to onError.
     */
    protected fun <T> runAsync(
        request: suspend () -> ApiResult<T>,
        onSuccess: (T) -> Unit = {},
        onError: (ApiResult.Error) -> Unit = {},
    ) {
        viewModelScope.launch(context = Dispatchers.IO) {

            val response = request()

            when (response) {

                is ApiResult.Success ->
                    onSuccess(response.data)

                is ApiResult.Error ->
                    onError(response)
            }

        }

    }

    protected fun <T> runAsyncWithLoading(
        request: suspend () -> ApiResult<T>,
        onSuccess: (T) -> Unit = {},
        onError: (ApiResult.Error) -> Unit = {},
    ) {

        // The count rises on the calling thread before the coroutine starts, so it is already
        // raised while the request waits to run.
        showLoading()

        viewModelScope.launch(context = Dispatchers.IO) {

            val response = request()

            when (response) {

                is ApiResult.Success ->
                    onSuccess(response.data)

                is ApiResult.Error ->
                    onError(response)

            }

            hideLoading()
        }

    }

    protected fun <T> runAsyncUiState(
        state: MutableStateFlow<UiState<T>>,
        request: suspend () -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
    ) {

        viewModelScope.launch(context = Dispatchers.IO) {

            state.value = UiState.Loading

            try {
                val data = request()
                onSuccess(data)

            } catch (e: Exception) {

                // The message may be null, so UiState.Error can carry null.
                state.value = UiState.Error(e.message)

                onError(e)

            }

        }
    }

    protected fun <T> runAsyncUiStateWithLoading(
        state: MutableStateFlow<UiState<T>>,
        request: suspend () -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
    ) {

        showLoading()

        viewModelScope.launch(context = Dispatchers.IO) {
            // Exceptions thrown by onError or hideLoading land here and are logged rather than
            // reaching the scope.
            try {
                state.value = UiState.Loading

                try {
                    val data = request()

                    onSuccess(data)

                } catch (e: Exception) {

                    state.value = UiState.Error(e.message)

                    onError(e)

                }

                hideLoading()


            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("tag111", "runAsyncUiStateWithLoading $e")
            }

        }

    }

    protected fun showLoading() {

        // The lock is needed because showLoading runs on the caller's thread and hideLoading on IO
        // threads, and ++ is not atomic.
        synchronized(this) {
            countLoading++
        }

    }

    protected fun hideLoading() {
        synchronized(this) {
            countLoading--
        }
    }

}
