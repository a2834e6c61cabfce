/*
 * Shows a translating message that closes itself after a delay, 3000 ms unless setTimeShow changes
 * it before the dialog is shown.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogTranslatingBinding

class TranslatingDialog(context: Context) : BaseDialog<DialogTranslatingBinding>(context) {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var timeShow: Long = 3000
    override fun setBinding(layoutInflater: LayoutInflater): DialogTranslatingBinding {
        return DialogTranslatingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        setOnShowListener {
            // Clearing pending posts restarts the timer on each show, so a delayed dismiss left
            // from an earlier showing cannot close a later one early.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                dismiss()
            }, timeShow)
        }
    }

    fun setTimeShow(time: Long) {
        timeShow = time
    }

}
