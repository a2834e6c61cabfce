/*
 * Shows a popup for the private folder with two rows, change PIN and delete all. Each row calls
 * the matching method of the nested MenuPrivateFolderListener and then closes the popup.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.popup

import android.content.Context
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BasePopupWindow
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.PopupMenuPrivateFolderBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class MenuPrivateFolderPopup(
    context: Context,
    private val listener: MenuPrivateFolderListener,
) : BasePopupWindow<PopupMenuPrivateFolderBinding>(
    context,
    PopupMenuPrivateFolderBinding::inflate
) {
    /**
     * Handlers are wired when the popup is built, so nothing else needs to be called after
     * construction.
     */
    init {
        initView()
        listener()
    }

    override fun listener() {
        super.listener()
        binding.llChangePin.tap {
            listener.changePin()
            dismiss()
        }

        binding.llDeleteAll.tap {
            listener.deleteAll()
            dismiss()
        }
    }

    /**
     * Implemented by the screen that opens this popup; each method matches one row.
     */
    interface MenuPrivateFolderListener {
        fun changePin()
        fun deleteAll()
    }
}
