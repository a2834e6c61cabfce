/*
 * Collects a subject and feedback text in a non-draggable bottom sheet and hands them to a mail
 * app through a send intent. initView registers a show listener that turns off dragging once the
 * sheet view exists, and listener wires the close and send buttons. Sending is refused with a
 * toast while either field is empty; otherwise the intent is started, and the sheet closes only if
 * the launch succeeds.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseBottomSheetDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.BottomSheetFeedBackBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class FeedbackBottomSheet : BaseBottomSheetDialog<BottomSheetFeedBackBinding>(false) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetFeedBackBinding {
        return BottomSheetFeedBackBinding.inflate(inflater, container, false)
    }

    override fun listener() {
        super.listener()
        binding.apply {
            ivClose.tap {
                dismiss()
            }
            btnSend.tap {
                val subject = binding.etSubject.text.toString()
                val feedback = binding.etEnterYourFeedback.text.toString()
                // Only empty strings are rejected, so text made of spaces alone passes this check.
                if(subject.isEmpty() || feedback.isEmpty()){
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_send_us_some_feedback),
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    val recipients = arrayOf("feedback@contact.example")
                    val emailIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_EMAIL, recipients)
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, feedback)
                        // Pinning the package means no chooser appears. startActivity throws if
                        // that app is not installed, and the catch below reports it.
                        setPackage("com.google.android.gm")
                    }

                    try {
                        MyApplication.offAppOpen()
                        startActivity(emailIntent)
                        // dismiss runs only after startActivity returns, so on failure the sheet
                        // stays open and the user's text is kept.
                        dismiss()
                    } catch (ex: Exception) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.gmail_is_not_available_on_this_device_feedback_needs_to_be_sent_via_gmail_application),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
        }
    }
    private fun setupBottomSheetBehavior() {
        // The bottom sheet view is looked up in the show listener because it exists only once the
        // dialog is shown. If dialog is null here, no listener is set and the sheet stays
        // draggable.
        dialog?.setOnShowListener { dialog ->
            (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.isDraggable = false  // Disable drag interaction
            }
        }
    }

    override fun initView() {
        setupBottomSheetBehavior()
    }
}
