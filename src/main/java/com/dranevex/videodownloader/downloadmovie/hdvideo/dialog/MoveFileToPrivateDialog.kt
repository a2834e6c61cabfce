/*
 * Confirmation dialog where Cancel only closes it and Move runs the supplied onMove action before
 * closing; both rely on BaseDialog to inflate through setBinding and to call listener.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogMoveFileBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class MoveFileToPrivateDialog(
    context: Context,
    private val onMove: () -> Unit
) : BaseDialog<DialogMoveFileBinding>(context) {
    override fun setBinding(layoutInflater: LayoutInflater) =
        DialogMoveFileBinding.inflate(layoutInflater)

    override fun listener() {
        super.listener()
        binding.tvCancel.tap { dismiss() }
        binding.tvMove.tap {
            // The action starts before dismiss, so any work it launches begins while the dialog is
            // still showing.
            onMove()
            dismiss()
        }
    }
}
