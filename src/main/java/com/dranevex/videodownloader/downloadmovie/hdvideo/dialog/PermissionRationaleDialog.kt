/*
 * Dialog fragment shown before a permission request, offering Agree and Cancel. Callers create it
 * with newInstance and call setProcessRequest before it is shown, because initView reads the step
 * flag when the view is built. Agree logs an analytics event, runs the stored action and
 * dismisses; Cancel logs and dismisses only. Every resume logs a view event. The host is kept as a
 * HomeCallback only while attached and only if it implements that interface.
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
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.clickshrinkeffect.setOnSingleClickListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutDialogPermissionRationaleBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.HomeCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible

class PermissionRationaleDialog : BaseDialogFragment<LayoutDialogPermissionRationaleBinding>(true) {

    /**
     * Defaults to a no-op, so Agree without a prior setProcessRequest just logs and dismisses.
     */
    private var processRequest: () -> Unit = {}
    private var callback: HomeCallback? = null
    /**
     * Read only in initView, so setting it after the view exists does not change the step label's
     * visibility.
     */
    private var needShowStep: Boolean = false

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutDialogPermissionRationaleBinding = LayoutDialogPermissionRationaleBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        if (needShowStep) {
            binding.tvStep.visible()
        } else {
            binding.tvStep.gone()
        }
    }

    /**
     * onResume fires each time the fragment returns to the foreground, so notify_view can be
     * logged more than once for a single showing.
     */
    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        try {
            Firebase.analytics.logEvent("notify_view", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setProcessRequest(
        listener: () -> Unit,
        needShowStep: Boolean
    ) {
        processRequest = listener
        this.needShowStep = needShowStep
    }

    override fun listener() {
        super.listener()
        binding.apply {
            btCancel.setOnSingleClickListener {
                val bundle = Bundle()
                try {
                    Firebase.analytics.logEvent("notify_cancel_click", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismiss()
            }
            btAgree.setOnClickShrinkListener {
                val bundle = Bundle()
                try {
                    Firebase.analytics.logEvent("notify_agree_click", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The request runs before dismiss, so it starts while this dialog is still
                // attached.
                processRequest.invoke()
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves callback null, instead of throwing, when the host does not
        // implement HomeCallback.
        callback = context as? HomeCallback
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing on detach keeps the fragment from holding its former host after detaching.
        callback = null
    }

    companion object {
        const val TAG = "PermissionRationaleDialog"
        fun newInstance() = PermissionRationaleDialog()
    }
}
