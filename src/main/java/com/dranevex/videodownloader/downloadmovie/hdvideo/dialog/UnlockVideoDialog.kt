/*
 * Asks the user to confirm a move: cancel closes the dialog, and move runs the onMove callback
 * from the creator and then closes it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogUnlockVideoBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class UnlockVideoDialog(context: Context, private val onMove: () -> Unit) :
    BaseDialog<DialogUnlockVideoBinding>(context) {
    override fun setBinding(layoutInflater: LayoutInflater): DialogUnlockVideoBinding {
        return DialogUnlockVideoBinding.inflate(layoutInflater)
    }

    override fun listener() {
        super.listener()
        binding.tvCancel.tap {
            dismiss()
        }
        binding.tvMove.tap {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onMove.invoke()
            dismiss()
        }
    }
}
