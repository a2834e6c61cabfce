/*
 * Confirmation dialog with a single Done control that closes it; BaseDialog inflates the layout
 * through setBinding and calls listener, which keeps the base listeners before adding its own.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogMovedSuccessBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class MoveFileSuccessDialog(context: Context) : BaseDialog<DialogMovedSuccessBinding>(context) {
    override fun setBinding(layoutInflater: LayoutInflater) =
        DialogMovedSuccessBinding.inflate(layoutInflater)

    override fun listener() {
        super.listener()
        binding.tvDone.tap { dismiss() }
    }
}
