/*
 * A BaseDialog that shows the DialogMaximumBinding layout and closes when tvGotIt is tapped. It
 * sends no result back to the caller.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogMaximumBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class MaximumTabDialog(context: Context): BaseDialog<DialogMaximumBinding>(context) {
    override fun setBinding(layoutInflater: LayoutInflater): DialogMaximumBinding {
        return DialogMaximumBinding.inflate(layoutInflater)
    }

    override fun listener() {
        // Calling super keeps whatever handlers BaseDialog registers, and this method only adds
        // the tvGotIt handler.
        super.listener()
        binding.apply {
            tvGotIt.tap {
                dismiss()
            }
        }
    }

}
