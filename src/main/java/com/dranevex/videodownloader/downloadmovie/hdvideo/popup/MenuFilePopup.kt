/*
 * Shows a popup of file actions and passes each tapped row to the given MenuFileListener, then
 * closes the popup. The init block runs initView and then listener when the popup is built, so the
 * row handlers are attached before any caller can use it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.popup

import android.content.Context
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BasePopupWindow
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.PopupMenuFileBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class MenuFilePopup(context: Context, private val listener: MenuFileListener) : BasePopupWindow<PopupMenuFileBinding>(context, PopupMenuFileBinding::inflate) {
    init {
        initView()
        listener()
    }

    override fun listener() {
        // The base class's listener runs first, then the five row handlers are added.
        super.listener()
        binding.llMoveToPrivateFolder.tap {
            listener.moveToPrivateFolder()
            // Each handler calls the listener before dismiss, so the callback runs while the popup
            // is still open.
            dismiss()
        }

        binding.llShare.tap {
            // Only the share row calls MyApplication.offAppOpen, and it does so before handing off
            // to the listener.
            MyApplication.offAppOpen()
            listener.share()
            dismiss()
        }

        binding.llRename.tap {
            listener.rename()
            dismiss()
        }

        binding.llDownload.tap {
            listener.download()
            dismiss()
        }

        binding.llDelete.tap {
            listener.delete()
            dismiss()
        }
    }
}
