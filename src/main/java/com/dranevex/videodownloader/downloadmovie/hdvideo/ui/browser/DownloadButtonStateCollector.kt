/*
 * Collects download-button states and turns each one into a string state name on the download
 * button. Each state is handled as it arrives, with no stored state, and four states map onto
 * three names.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state.DownloadButtonState
import kotlinx.coroutines.flow.FlowCollector

// Maps each download-button state to the button's visual state; Fail shows as CAN_NOT_DOWNLOAD.
internal class DownloadButtonStateCollector(
    private val fragment: BrowserRunningFragment,
) : FlowCollector<DownloadButtonState> {
    override suspend fun emit(value: DownloadButtonState) {
        when (value) {
            DownloadButtonState.CanNotDownload -> {
                // These names are plain strings, so the compiler cannot check that they match the
                // names setButtonState expects; keep them spelled exactly alike.
                fragment.binding.btDownload.setButtonState("STATE_CAN_NOT_DOWNLOAD")
            }

            DownloadButtonState.Fetching -> {
                fragment.binding.btDownload.setButtonState("STATE_FETCHING")
            }

            DownloadButtonState.Ready -> {
                fragment.binding.btDownload.setButtonState("STATE_READY")
            }

            // A failed fetch and a page with nothing to download look identical on the button.
            DownloadButtonState.Fail -> {
                fragment.binding.btDownload.setButtonState("STATE_CAN_NOT_DOWNLOAD")
            }
        }
    }
}
