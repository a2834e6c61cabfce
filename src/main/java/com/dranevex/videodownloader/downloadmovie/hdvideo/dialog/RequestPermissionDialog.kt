/*
 * Explains a permission request and, if the user agrees, asks the hosting context to start the
 * notification permission request. The host is found in onAttach by casting the context to
 * HomeCallback and is dropped in onDetach. Showing the dialog and each button press log analytics
 * events, and both buttons close the dialog.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialogFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnClickShrinkListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutDialogRequestPermissionBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.HomeCallback

class RequestPermissionDialog : BaseDialogFragment<LayoutDialogRequestPermissionBinding>(true) {
    companion object {
        const val TAG = "RequestPermissionDialog"

        fun newInstance(): RequestPermissionDialog {
            return RequestPermissionDialog()
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutDialogRequestPermissionBinding {
        return LayoutDialogRequestPermissionBinding.inflate(layoutInflater)
    }

    /**
     * This is non-null only between onAttach and onDetach, and only when the host implements
     * HomeCallback.
     */
    private var callback: HomeCallback? = null

    /**
     * This logs on every resume, not only on the first showing.
     */
    override fun onResume() {
        super.onResume()
        try {
            Firebase.analytics.logEvent("permission_open", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun listener() {
        super.listener()
        binding.apply {
            btCancel.setOnClickShrinkListener {
                try {
                    Firebase.analytics.logEvent("permission_cancel_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismiss()
            }
            btAgree.setOnClickShrinkListener {
                try {
                    Firebase.analytics.logEvent("permission_agree_click", Bundle())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If no HomeCallback host is attached, agree only closes the dialog and requests
                // nothing.
                callback?.startRequestNotiPermission()
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null instead of throwing when the context does not implement
        // HomeCallback.
        callback = context as? HomeCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

}
