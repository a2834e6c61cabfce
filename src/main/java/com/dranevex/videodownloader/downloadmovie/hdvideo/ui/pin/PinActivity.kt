/*
 * Asks for a PIN typed into four fields and opens the private folder when the view model accepts
 * it. The four fields are wired through PinHelper, whose completion callback joins their texts
 * into one string and passes it to PinViewModel. The view model answers through pinUIState, which
 * is observed here to paint the pin icons and underlines in their default or error look. A success
 * restores the default look, starts PrivateFolderActivity and finishes this screen, while the back
 * icon only finishes it. A banner ad is loaded into frameAds through initAd.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityPinBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.folder.PrivateFolderActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.PinHelper
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.hideKeyboard
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.showKeyboard
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PinViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SetPinViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PinActivity : Hilt_PinActivity<ActivityPinBinding>(ActivityPinBinding::inflate) {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and outlives
     * configuration changes; its pinUIState drives the default and error looks below.
     */
    private val viewModel: PinViewModel by viewModels()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PinActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        setupPinMode()
    }

    override fun bindView() {
        super.bindView()
        binding.ivBack.tap {
            finish()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.pinUIState.observe(this) {
            // ErrorOldPin and ErrorChangePin cause no change on this screen; only Default, Error
            // and Success alter it.
            when (it) {
                is SetPinViewModel.PinUIState.Default -> setupUIPinDefault()
                is SetPinViewModel.PinUIState.Error -> setupUIPinError()
                is SetPinViewModel.PinUIState.ErrorOldPin -> {}
                is SetPinViewModel.PinUIState.ErrorChangePin -> {}
                is SetPinViewModel.PinUIState.Success -> {
                    // The default look is restored before leaving, and finish() drops this screen
                    // from the back stack, so Back from the private folder does not land on PIN
                    // entry again.
                    setupUIPinDefault()
                    PrivateFolderActivity.start(this)
                    finish()
                }
            }
        }
    }

    private fun setupPinMode() {
        // PinHelper calls the trailing lambda once it treats the input as complete; the PIN is
        // then read from the fields themselves rather than passed in.
        PinHelper.setupOtpInputs(
            listOf(
                binding.layoutPin.edtNumber1,
                binding.layoutPin.edtNumber2,
                binding.layoutPin.edtNumber3,
                binding.layoutPin.edtNumber4
            )
        ) {
            handlePinComplete()
        }
        // The keyboard request is posted 200 ms later so that it runs after the first field is
        // attached and laid out, when a show request can take effect.
        binding.layoutPin.edtNumber1.postDelayed({ binding.layoutPin.edtNumber1.showKeyboard() }, 200L)
    }

    private fun handlePinComplete() {
        val pin = getPinValue()
        viewModel.onPinComplete(pin)
    }

    private fun getPinValue(): String {
        // Concatenates the field texts in order 1 to 4; an empty field adds nothing, so fields
        // holding "1", "2", "" and "4" give "124".
        return buildString {
            append(binding.layoutPin.edtNumber1.text)
            append(binding.layoutPin.edtNumber2.text)
            append(binding.layoutPin.edtNumber3.text)
            append(binding.layoutPin.edtNumber4.text)
        }
    }

    /**
     * Counterpart of setupUIPinError: each of the four icons takes the default drawable, each
     * underline turns white, and the message is hidden.
     */
    private fun setupUIPinDefault() {
        binding.layoutPin.ivViewPin1.setImageResource(R.drawable.icon_view_pin_default)
        binding.layoutPin.ivViewPin2.setImageResource(R.drawable.icon_view_pin_default)
        binding.layoutPin.ivViewPin3.setImageResource(R.drawable.icon_view_pin_default)
        binding.layoutPin.ivViewPin4.setImageResource(R.drawable.icon_view_pin_default)

        binding.layoutPin.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.layoutPin.viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.layoutPin.viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.layoutPin.viewLine4.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        binding.tvMessage.gone()
    }

    /**
     * Marks all four slots with the error drawable and warning colour and shows tvMessage; the
     * typed digits are not cleared here.
     */
    private fun setupUIPinError() {
        binding.layoutPin.ivViewPin1.setImageResource(R.drawable.icon_view_pin_error)
        binding.layoutPin.ivViewPin2.setImageResource(R.drawable.icon_view_pin_error)
        binding.layoutPin.ivViewPin3.setImageResource(R.drawable.icon_view_pin_error)
        binding.layoutPin.ivViewPin4.setImageResource(R.drawable.icon_view_pin_error)

        binding.layoutPin.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_warning))
        binding.layoutPin.viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_warning))
        binding.layoutPin.viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_warning))
        binding.layoutPin.viewLine4.setBackgroundColor(ContextCompat.getColor(this, R.color.color_warning))

        binding.tvMessage.visible()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard that setupPinMode opened.
        hideKeyboard()
    }

    override fun initAd() {
        super.initAd()
        // The banner is loaded with this activity's lifecycle, so AdBannerManager receives the
        // screen's lifecycle along with the target frame.
        loadBannerAll()
    }

    private fun loadBannerAll() {
        AdBannerManager.loadAndShowBannerAll(
            this,
            lifecycle,
            binding.frameAds
        )
    }

}
