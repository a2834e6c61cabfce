/*
 * Dialog showing the moving-file layout; it adds no controls or listeners of its own, so closing
 * it rests on the caller or on whatever BaseDialog provides.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogMovingFileBinding

class MovingLoadingDialog(context: Context) : BaseDialog<DialogMovingFileBinding>(context) {
    override fun setBinding(layoutInflater: LayoutInflater) =
        DialogMovingFileBinding.inflate(layoutInflater)
}
