/*
 * Events a home screen reports to its host: showing and hiding a loading dialog, opening the
 * preview, history or current tab, more-action menus anchored to a view, and notification
 * permission requests.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces

import android.view.View
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.CurrentTabUiModel

interface HomeCallback {
    fun onHideLoadingDialog()
    fun onShowLoadingDialog()
    fun onOpenVideoPreview()
    fun onOpenHistoryScreen()
    fun onClickMoreActionDefault(anchorView: View)
    fun onClickMoreActionRunning(currentTabUiModel: CurrentTabUiModel, anchorView: View)
    fun onRequestNotiPermission()
    fun startRequestNotiPermission()
    fun onShowCurrentTab()
}
