/*
 * Drives a PIN entry screen as a small state machine: currentStep says which PIN the user is
 * entering, pinUIState reports the result of each entry, and navigationEvent tells the screen when
 * to leave. initialize picks the starting step from the SetPinType. In a change flow, setOldPin
 * must supply the stored PIN before any entry is checked. Each completed entry goes through
 * onPinComplete, which either advances the step or posts an error state; a matching confirmation
 * posts Success and a navigation event. onBackPressed steps back from confirmation or finishes the
 * screen.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin.PinStep
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin.SetPinType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetPinViewModel @Inject constructor() : BaseViewModel() {

    private val _currentStep = MutableLiveData(PinStep.SET_PIN)
    val currentStep: LiveData<PinStep> = _currentStep

    private val _pinUIState = MutableLiveData<PinUIState>(PinUIState.Default)
    val pinUIState: LiveData<PinUIState> = _pinUIState

    private val _navigationEvent = MutableLiveData<NavigationEvent?>()
    val navigationEvent: LiveData<NavigationEvent?> = _navigationEvent

    /**
     * Holds the PIN from the SET_PIN or CHANGE_PIN step so that CONFIRM_PIN can compare against
     * it.
     */
    private var firstPin = ""
    private var setPinType = SetPinType.NORMAL
    private var oldPin = ""
    /**
     * Resets the step and the UI state, so calling it again restarts the flow; firstPin and oldPin
     * keep their values.
     */
    fun initialize(type: SetPinType) {
        Log.e("tag111", "init $type")
        setPinType = type
        val initialStep = when (type) {
            SetPinType.CHANGE_PIN -> PinStep.VERIFY_OLD_PIN
            else -> PinStep.SET_PIN
        }
        _currentStep.value = initialStep
        _pinUIState.value = PinUIState.Default
    }

    fun setOldPin(pin: String) {
        oldPin = pin
    }

    /**
     * Example: in a NORMAL flow, entering 1234 moves to CONFIRM_PIN. Entering 1234 again posts
     * Success, while entering 5678 posts Error and stays on CONFIRM_PIN for another try.
     */
    fun onPinComplete(pin: String) {
        when (_currentStep.value) {
            PinStep.SET_PIN -> {
                firstPin = pin
                _currentStep.value = PinStep.CONFIRM_PIN
                _pinUIState.value = PinUIState.Default
            }

            PinStep.CONFIRM_PIN -> {
                if (pin == firstPin) handlePinMatched(pin)
                else handlePinMismatch()
            }

            PinStep.VERIFY_OLD_PIN -> {
                if (pin == oldPin) {
                    _currentStep.value = PinStep.CHANGE_PIN
                    _pinUIState.value = PinUIState.Default
                } else {
                    _pinUIState.value = PinUIState.ErrorOldPin
                }
            }

            PinStep.CHANGE_PIN -> {
                // A new PIN equal to the old one is rejected with ErrorChangePin, and the step
                // stays CHANGE_PIN.
                if (pin == oldPin) {
                    _pinUIState.value = PinUIState.ErrorChangePin
                } else {
                    firstPin = pin
                    _currentStep.value = PinStep.CONFIRM_PIN
                    _pinUIState.value = PinUIState.Default
                }
            }

            else -> {}
        }
    }

    private fun handlePinMatched(pin: String) {
        _pinUIState.value = PinUIState.Success(pin)
        // CHANGE_PIN and MOVE_FILE both finish with a result, while NORMAL navigates onward.
        when (setPinType) {
            SetPinType.CHANGE_PIN -> _navigationEvent.value =
                NavigationEvent.FinishWithResult

            SetPinType.NORMAL -> _navigationEvent.value = NavigationEvent.Navigate
            SetPinType.MOVE_FILE -> _navigationEvent.value =
                NavigationEvent.FinishWithResult
        }
    }

    private fun handlePinMismatch() {
        _pinUIState.value = PinUIState.Error
    }

    fun onBackPressed() {
        when (_currentStep.value) {
            // Returns to the step that produced firstPin so the PIN can be entered again; firstPin
            // is overwritten by that entry.
            PinStep.CONFIRM_PIN -> {
                _currentStep.value = when (setPinType) {
                    SetPinType.CHANGE_PIN -> PinStep.CHANGE_PIN
                    else -> PinStep.SET_PIN
                }
                _pinUIState.value = PinUIState.Default
            }

            PinStep.SET_PIN -> {
                _navigationEvent.value = NavigationEvent.Finish
            }

            PinStep.VERIFY_OLD_PIN, PinStep.CHANGE_PIN -> {
                _navigationEvent.value = NavigationEvent.Finish
            }

            else -> {}
        }
    }

    /**
     * Default clears any shown error, and each error variant marks which check failed.
     */
    sealed class PinUIState {
        object Default : PinUIState()
        object Error : PinUIState()
        object ErrorChangePin : PinUIState()
        object ErrorOldPin : PinUIState()
        data class Success(val pin: String) : PinUIState()
    }

    sealed class NavigationEvent {
        object Navigate : NavigationEvent()
        object Finish : NavigationEvent()
        object FinishWithResult : NavigationEvent()
    }
}
