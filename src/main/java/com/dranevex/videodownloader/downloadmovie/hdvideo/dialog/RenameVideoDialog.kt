/*
 * Lets the user edit a video name that arrives through the fragment arguments and reports the
 * trimmed result through onSaveClick. newInstance stores the name, initView puts it in the field,
 * the text watcher keeps the save button's state and look in step with the field, and save checks
 * the length before calling out. The dialog stays open after saving until the caller uses
 * closeDialog, or showError to reject the name.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialogFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogRenameBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible

class RenameVideoDialog : BaseDialogFragment<DialogRenameBinding>(false) {
    var onSaveClick: ((String) -> Unit)? = null

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRenameBinding {
        return DialogRenameBinding.inflate(inflater, container, false)
    }

    companion object {
        private const val ARG_NAME = "ARG_NAME"
        const val TAG = "RenameVideoDialog"

        /**
         * The name travels in the arguments bundle, and getName reads it back when the view is set
         * up.
         */
        fun newInstance(message: String): RenameVideoDialog {
            val dialog = RenameVideoDialog()
            val args = Bundle()
            args.putString(ARG_NAME, message)
            dialog.arguments = args
            return dialog
        }
    }

    override fun initView() {
        super.initView()
        binding.edtName.setText(getName())
    }

    override fun listener() {
        super.listener()
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Save is enabled only while the field holds non-blank text, its background
                // follows that state, and every edit clears any error shown.
                binding.tvSave.isEnabled = !s.isNullOrBlank()
                binding.tvSave.setBackgroundResource(if (binding.tvSave.isEnabled) R.drawable.bg_12 else R.drawable.bg_12_disable)
                binding.tvError.gone()
            }
        })

        binding.ivClose.tap {
            dismiss()
        }

        binding.tvSave.tap {
            // Trimming comes before the limit check: "  clip  " becomes "clip", which has length 4
            // and passes, while 31 letters left after trimming show the error and skip the
            // callback.
            val name = binding.edtName.text.toString().trim()
            if (name.length > 30) {
                showError(getString(R.string.name_can_not_exceed_30_letters))
                return@tap
            }
            // Save does not dismiss; the caller decides whether to close or to show an error.
            onSaveClick?.invoke(name)
        }
    }

    fun showError(message: String) {
        binding.tvError.visible()
        binding.tvError.text = message
    }

    fun closeDialog() {
        dismiss()
    }

    private fun getName(): String {
        // requireArguments throws if the dialog was created without arguments, so create it
        // through newInstance; a missing name falls back to empty.
        return requireArguments().getString(ARG_NAME) ?: ""
    }
}
