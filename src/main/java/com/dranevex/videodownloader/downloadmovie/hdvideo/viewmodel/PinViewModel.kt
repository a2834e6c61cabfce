/*
 * Compares an entered PIN with the one stored under "KEY_PIN" and publishes the result as a
 * PinUIState through LiveData, starting from Default.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SetPinViewModel.PinUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PinViewModel @Inject constructor(@ApplicationContext private val context: Context) : BaseViewModel() {

    private val _pinUIState = MutableLiveData<PinUIState>(PinUIState.Default)
    val pinUIState: LiveData<PinUIState> = _pinUIState

    /**
     * Read once when the ViewModel is built, so a PIN saved later is not seen until a new instance
     * is created.
     */
    private val firstPin: String = SharePreferenceUtils.getString(context, "KEY_PIN") ?: ""


    /** Triggered when the user finishes entering the PIN */
    fun onPinComplete(pin: String) {
        // Any other input sets Error. Setting value directly means this must run on the main
        // thread.
        if (pin == firstPin) {
            handlePinMatched(pin)
        } else {
            handlePinMismatch()
        }
    }

    private fun handlePinMatched(pin: String) {
        _pinUIState.value = PinUIState.Success(pin)
    }

    private fun handlePinMismatch() {
        _pinUIState.value = PinUIState.Error
    }
}
