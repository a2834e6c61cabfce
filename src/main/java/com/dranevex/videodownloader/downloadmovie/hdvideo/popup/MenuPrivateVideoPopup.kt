/*
 * Shows a popup for one file in the private area, with rows to unlock, download or delete it. A
 * tap calls the matching method of the nested MenuPrivateFileListener and then dismisses the
 * popup, so the listener decides what happens to the file.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.popup

import android.content.Context
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BasePopupWindow
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.PopupMenuPrivateVideoBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class MenuPrivateVideoPopup(
    context: Context,
    private val listener: MenuPrivateFileListener,
) : BasePopupWindow<PopupMenuPrivateVideoBinding>(
    context,
    PopupMenuPrivateVideoBinding::inflate
) {
    /**
     * initView runs before listener so the views exist when their tap handlers are attached.
     */
    init {
        initView()
        listener()
    }

    override fun listener() {
        super.listener()
        binding.llUnlock.tap {
            listener.unlockFile()
            dismiss()
        }

        binding.llDownload.tap {
            listener.downloadFile()
            dismiss()
        }

        binding.llDelete.tap {
            listener.deleteFile()
            dismiss()
        }
    }

    /**
     * Its methods carry no file argument, so the implementer must already know which file the
     * popup was opened for.
     */
    interface MenuPrivateFileListener {
        fun unlockFile()
        fun downloadFile()
        fun deleteFile()
    }
}
