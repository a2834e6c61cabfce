/*
 * Shows a confirmation with a title and message taken from its arguments and reports the user's
 * choice to the parent fragment manager under RESULT_CONFIRM. newInstance stores the title,
 * message and an optional delete type in the arguments bundle, and the private getters read them
 * back. Cancel posts ARG_KEY_DISMISS as the delete type, while Delete echoes the type given at
 * creation, so the listener tells the two buttons apart by the ARG_KEY_DELETE_TYPE value.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialogFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogDeleteBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class DeleteDialog : BaseDialogFragment<DialogDeleteBinding>(false) {

    companion object {
        const val TAG = "DeleteDialog"

        /**
         * This is the result key the parent must register for. Each button posts a bundle holding
         * one entry under ARG_KEY_DELETE_TYPE.
         */
        const val RESULT_CONFIRM = "RESULT_CONFIRM"
        const val ARG_KEY_DISMISS = "ARG_KEY_DISMISS"
        const val ARG_KEY_DELETE_FILE = "ARG_KEY_DELETE_FILE"
        const val ARG_KEY_DELETE_ALL = "ARG_KEY_DELETE_ALL"
        const val ARG_KEY_DELETE_PROGRESS = "ARG_KEY_DELETE_PROGRESS"
        const val ARG_KEY_DELETE_TYPE = "ARG_KEY_DELETE_TYPE"

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        fun newInstance(title: String, message: String, type: String? = null): DeleteDialog {
            return DeleteDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    // A null type is stored as it is. The type getter turns it into an empty
                    // string, so Delete then posts an empty type.
                    putString(ARG_KEY_DELETE_TYPE, type)
                }
            }
        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDeleteBinding {
        return DialogDeleteBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.apply {
            tvTitle.text = title
            tvMessage.text = message
        }
    }

    override fun listener() {
        super.listener()
        binding.apply {
            tvCancel.tap {
                parentFragmentManager.setFragmentResult(
                    RESULT_CONFIRM,
                    bundleOf(ARG_KEY_DELETE_TYPE to ARG_KEY_DISMISS)
                )
                dismiss()
            }
            tvDelete.tap {
                parentFragmentManager.setFragmentResult(
                    RESULT_CONFIRM,
                    bundleOf(ARG_KEY_DELETE_TYPE to type)
                )
                dismiss()
            }
        }
    }

    /**
     * These getters re-read the arguments on every access. requireArguments throws if the dialog
     * was built without newInstance and no arguments were set.
     */
    private val type: String
        get() = requireArguments().getString(ARG_KEY_DELETE_TYPE) ?: ""

    private val title: String
        get() = requireArguments().getString(ARG_TITLE) ?: ""

    private val message: String
        get() = requireArguments().getString(ARG_MESSAGE) ?: ""
}
