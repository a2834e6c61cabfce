/*
 * Shows a five-star rating prompt, tracks the chosen star count as the bar changes, and on submit
 * hands that count to a RatingListener before switching to a thank-you message. Submit and cancel
 * each log an analytics event first, and after submitting, only the got-it button is left to close
 * the dialog.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.DialogRateBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible

class RatingDialog(context: Context, private val listener: RatingListener) :
    BaseDialog<DialogRateBinding>(context) {

    /**
     * Matches the bar's initial five stars, so submitting without touching the bar reports 5.
     */
    private var star: Int = 5
    override fun setBinding(layoutInflater: LayoutInflater): DialogRateBinding {
        return DialogRateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.ratingBar.rating = 5f
    }

    override fun listener() {
        super.listener()

        // Only whole-star readings map to 1 through 5; any other reading, such as 3.5, sets star
        // to 0.
        binding.ratingBar.setOnRatingBarChangeListener { _, _, _ ->
            star = when (binding.ratingBar.rating.toString()) {
                "1.0" -> 1
                "2.0" -> 2
                "3.0" -> 3
                "4.0" -> 4
                "5.0" -> 5
                else -> 0
            }
        }

        binding.btnSubmit.tap {
            // A failing analytics call is only printed, so the rest of the submit still runs.
            try {
                Firebase.analytics.logEvent("rate_submit", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The branch tests the bar's float, not star: 4.0 calls send(4), while 5.0 calls
            // rating(5).
            if (binding.ratingBar.rating <= 4) listener.send(star) else listener.rating(star)
            binding.tvTitle.text = context.getString(R.string.thank_you)
            binding.tvContent.text =
                context.getString(R.string.thank_you_for_taking_the_time_to_rate_us_i_m_really_appreciate_that)
            // Hiding submit and cancel leaves got-it as the only way out, so submit cannot fire
            // twice.
            binding.btnGotIt.visible()
            binding.ratingBar.gone()
            binding.btnCancel.gone()
            binding.btnSubmit.gone()
        }

        binding.btnCancel.tap {
            try {
                Firebase.analytics.logEvent("rate_not_now", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismiss()
        }

        binding.btnGotIt.tap {
            dismiss()
        }
    }

    interface RatingListener {
        fun rating(s: Int)
        fun send(s: Int)
    }
}
