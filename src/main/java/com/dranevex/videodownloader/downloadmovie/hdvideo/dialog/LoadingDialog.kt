/*
 * A plain BaseDialog that only supplies the LoadingDialogBinding layout. Everything beyond
 * inflating that layout, including when it shows or hides, is left to BaseDialog.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LoadingDialogBinding

class LoadingDialog(context: Context) : BaseDialog<LoadingDialogBinding>(context) {
    override fun setBinding(layoutInflater: LayoutInflater): LoadingDialogBinding {
        return LoadingDialogBinding.inflate(layoutInflater)
    }

}
