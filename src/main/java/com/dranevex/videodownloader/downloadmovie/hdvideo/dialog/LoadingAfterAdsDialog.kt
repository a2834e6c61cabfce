/*
 * Shows the layout inflated from DialogLoadingAfterAdsBinding. The class adds no listeners or
 * state, so showing, dismissing and any cancel rules come from BaseDialog.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogLoadingAfterAdsBinding

class LoadingAfterAdsDialog(context: Context) :
    BaseDialog<DialogLoadingAfterAdsBinding>(context) {
    override fun setBinding(layoutInflater: LayoutInflater): DialogLoadingAfterAdsBinding {
        return DialogLoadingAfterAdsBinding.inflate(layoutInflater)
    }

}
