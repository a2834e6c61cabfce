/*
 * Four singleton download-button states; sealing lets a when cover them all without an else
 * branch.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state

sealed class DownloadButtonState{
    object CanNotDownload : DownloadButtonState()
    object Ready : DownloadButtonState()
    object Fail : DownloadButtonState()
    object Fetching : DownloadButtonState()
}
