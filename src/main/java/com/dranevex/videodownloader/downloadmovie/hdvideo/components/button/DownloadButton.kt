/*
 * Draws a download button in one of three string states that decide whether the root is enabled,
 * whether a loading spinner shows and which icon appears. setButtonState stores the state and
 * redraws, and a click on the root is passed to the registered Callback. The button starts in the
 * cannot-download state.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutButtonDownloadBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible

class DownloadButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = LayoutButtonDownloadBinding.inflate(LayoutInflater.from(context), this, true)
    private var callback: Callback? = null
    /**
     * Can hold any string passed to setButtonState, including one matching none of the constants.
     */
    private var buttonState = STATE_CAN_NOT_DOWNLOAD

    init {
        addEvent()
        updateButtonState()
    }

    private fun addEvent() {
        binding.root.setOnClickShrinkListener() {
            // Nothing happens on click until setCallback has been called.
            callback?.onOpenVideosDetected()
        }
    }

    fun setButtonState(state: String) {
        buttonState = state
        updateButtonState()
    }

    private fun updateButtonState() = with(binding) {
        when (buttonState) {
            STATE_CAN_NOT_DOWNLOAD -> {
                root.isEnabled = false
                loadingSpinner.gone()
                ivIconDownload.setImageResource(R.drawable.ic_can_not_download)
            }

            // Same disabled root and icon as the cannot-download state, with only the spinner
            // shown.
            STATE_FETCHING -> {
                root.isEnabled = false
                loadingSpinner.visible()
                ivIconDownload.setImageResource(R.drawable.ic_can_not_download)
            }

            STATE_READY -> {
                root.isEnabled = true
                loadingSpinner.gone()
                ivIconDownload.setImageResource(R.drawable.ic_ready_to_download)
            }

            else -> {}
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onOpenVideosDetected()
    }

    companion object {
        const val STATE_CAN_NOT_DOWNLOAD = "STATE_CAN_NOT_DOWNLOAD"
        const val STATE_FETCHING = "STATE_FETCHING"
        const val STATE_READY = "STATE_READY"
    }
}
