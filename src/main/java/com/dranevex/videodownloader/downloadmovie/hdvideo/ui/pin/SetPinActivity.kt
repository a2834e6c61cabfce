/*
 * Collects a four-digit PIN through four one-character fields, joins them into one string, and
 * passes it to SetPinViewModel, which drives this screen through three LiveData streams. The mode
 * comes from an intent extra holding a SetPinType name. In CHANGE_PIN mode, the stored PIN is
 * given to the view model before input begins. Step changes set the title and message and clear
 * the fields. UI states switch between default and error styling, and on Success they save the PIN
 * under KEY_PIN. Navigation events close the screen, either with RESULT_OK or after opening
 * PrivateFolderActivity.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseNoStatusBarActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivitySetPinBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.folder.PrivateFolderActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.PinHelper
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.hideKeyboard
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.showKeyboard
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SetPinViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SetPinViewModel.NavigationEvent
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SetPinViewModel.PinUIState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseNoStatusBarActivity::class)
class SetPinActivity : Hilt_SetPinActivity<ActivitySetPinBinding>(ActivitySetPinBinding::inflate) {

    companion object {
        const val EXTRA_SET_PIN_TYPE = "EXTRA_SET_PIN_TYPE"
        const val KEY_PIN = "KEY_PIN"


        /**
         * Returns the Intent without launching it. The type string must exactly match a SetPinType
         * constant name, because setPinType parses it with valueOf.
         */
        @JvmStatic
        fun start(context: Context, type: String): Intent {
            val intent = Intent(context, SetPinActivity::class.java)
            intent.putExtra(EXTRA_SET_PIN_TYPE, type)
            return intent
        }
    }

    private val viewModel: SetPinViewModel by viewModels()

    /**
     * Evaluated on first read, which happens in getIntentData. If the extra is missing, it falls
     * back to "", and valueOf throws IllegalArgumentException for that or for any unknown name.
     */
    private val setPinType: SetPinType by lazy {
        SetPinType.valueOf(intent.getStringExtra(EXTRA_SET_PIN_TYPE) ?: "")
    }

    /**
     * getIntentData runs before setupPinMode, so the view model already has the mode and any old
     * PIN by the time the inputs can report a complete PIN.
     */
    override fun initView() {
        super.initView()
        getIntentData()
        setupPinMode()
    }

    override fun bindView() {
        super.bindView()
        binding.ivBack.tap { viewModel.onBackPressed() }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each step change also resets the styling and clears all four fields through
        // updateUIForStep.
        viewModel.currentStep.observe(this) { step ->
            updateUIForStep(step)
        }

        viewModel.pinUIState.observe(this) { state ->
            handlePinUIState(state)
        }

        // Null events are skipped, so only a non-null event can finish or redirect the screen.
        viewModel.navigationEvent.observe(this) { event ->
            event?.let { handleNavigationEvent(it) }
        }
    }

    /**
     * Sets the title and message for each step. SET_PIN and CHANGE_PIN reset the message colour to
     * primary, because an earlier error state may have left it in the warning colour.
     */
    private fun updateUIForStep(step: PinStep) {
        when (step) {
            PinStep.VERIFY_OLD_PIN -> {
                binding.tvName.text = getString(R.string.pin)
                binding.tvMessage.gone()
                binding.tvErrorOldPin.gone()
            }
            PinStep.SET_PIN -> {
                binding.tvName.text = getString(R.string.set_pin)
                binding.tvMessage.text = getString(R.string.remember_this_pin_if_you_forget_for_information_security_reasons_you_will_have_to_delete_and_reinstall_this_application)
                binding.tvMessage.setTextColor(this.getColor(R.color.color_primary_text))
                binding.tvMessage.visible()
                binding.tvErrorOldPin.gone()
            }
            PinStep.CHANGE_PIN -> {
                binding.tvName.text = getString(R.string.change_pin)
                binding.tvMessage.text = getString(R.string.remember_this_pin_if_you_forget_for_information_security_reasons_you_will_have_to_delete_and_reinstall_this_application)
                binding.tvMessage.setTextColor(this.getColor(R.color.color_primary_text))
                binding.tvMessage.visible()
                binding.tvErrorOldPin.gone()
            }
            PinStep.CONFIRM_PIN -> {
                binding.tvName.text = getString(R.string.confirm_pin)
                binding.tvMessage.gone()
                binding.tvErrorOldPin.gone()
            }
        }
        // Every step starts with empty fields, default styling and focus on the first digit,
        // whatever the previous state showed.
        setupUIPinDefault()
        clearPinInputs()
    }

    /**
     * Handles wrong-PIN states. ErrorOldPin and Error put a warning in tvMessage. ErrorChangePin
     * keeps the reminder text and uses tvErrorOldPin for the "same as current PIN" warning. These
     * branches restyle the fields but do not clear them.
     */
    private fun handlePinUIState(state: PinUIState) {
        when (state) {
            is PinUIState.Default -> {
                setupUIPinDefault()
            }
            is PinUIState.ErrorOldPin -> {
                binding.tvMessage.visible()
                binding.tvMessage.text = getString(R.string.the_pin_is_incorrect)
                binding.tvMessage.setTextColor(this.getColor(R.color.color_warning))
                binding.tvErrorOldPin.gone()
                setupUIPinError()
            }
            is PinUIState.ErrorChangePin -> {
                binding.tvMessage.visible()
                binding.tvMessage.text = getString(R.string.remember_this_pin_if_you_forget_for_information_security_reasons_you_will_have_to_delete_and_reinstall_this_application)
                binding.tvMessage.setTextColor(this.getColor(R.color.color_primary_text))
                binding.tvErrorOldPin.text = getString(R.string.this_is_your_current_pin_please_enter_a_different_one)
                binding.tvErrorOldPin.setTextColor(this.getColor(R.color.color_warning))
                binding.tvErrorOldPin.visible()
                setupUIPinError()
            }
            is PinUIState.Error -> {
                binding.tvMessage.visible()
                binding.tvMessage.text = getString(R.string.the_confirm_pin_is_incorrect)
                binding.tvMessage.setTextColor(this.getColor(R.color.color_warning))
                setupUIPinError()
                binding.tvErrorOldPin.gone()
            }
            is PinUIState.Success -> {
                // Saves the PIN under KEY_PIN, the same key getIntentData reads back as the old
                // PIN when the screen opens in CHANGE_PIN mode.
                SharePreferenceUtils.setString(this, KEY_PIN, state.pin)
                setupUIPinDefault()
                binding.tvMessage.gone()
                binding.tvErrorOldPin.gone()
            }
        }
    }

    /**
     * Finish leaves the result at the platform default, RESULT_CANCELED, while FinishWithResult
     * reports RESULT_OK to a caller that launched this screen for a result. Navigate opens the
     * private folder and then removes this screen, so Back does not return to it.
     */
    private fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.Finish -> finish()
            is NavigationEvent.FinishWithResult -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is NavigationEvent.Navigate -> {
                PrivateFolderActivity.start(this)
                finish()
            }
        }
    }

    private fun setupPinMode() {
        // The trailing lambda is the callback given to PinHelper along with the four fields; it
        // reads and submits the combined PIN.
        PinHelper.setupOtpInputs(
            listOf(
            binding.layoutPin.edtNumber1,
            binding.layoutPin.edtNumber2,
            binding.layoutPin.edtNumber3,
            binding.layoutPin.edtNumber4
        )
        ) { handlePinComplete() }

        // The keyboard request is delayed by 200 ms instead of being made during setup, so it runs
        // after this setup code has returned.
        binding.layoutPin.edtNumber1.postDelayed({
            binding.layoutPin.edtNumber1.showKeyboard()
        }, 200)
    }

    private fun getIntentData() {
        Log.e("tag111","type pin " + setPinType)
        viewModel.initialize(setPinType)
        if (setPinType == SetPinType.CHANGE_PIN) {
            // If no PIN has been saved yet, the empty default "" is passed to setOldPin.
            val oldPin = SharePreferenceUtils.getString(this, KEY_PIN, "")
            viewModel.setOldPin(oldPin)
        }
    }

    private fun clearPinInputs() {
        binding.layoutPin.run {
            edtNumber1.text?.clear()
            edtNumber2.text?.clear()
            edtNumber3.text?.clear()
            edtNumber4.text?.clear()
            // Moves focus back to the first field so the next attempt starts at the first digit.
            edtNumber1.requestFocus()
        }
    }

    /**
     * Called once the PIN inputs report completion; sends the combined four-character string to
     * the view model, which decides the next step, state or navigation event.
     */
    private fun handlePinComplete() {
        val fullPin = getPinValue()
        viewModel.onPinComplete(fullPin)
    }

    /**
     * Joins the field texts in order. For example, fields holding 4, 0, 7 and 1 give "4071".
     */
    private fun getPinValue(): String {
        val binding = binding.layoutPin
        return "${binding.edtNumber1.text}${binding.edtNumber2.text}${binding.edtNumber3.text}${binding.edtNumber4.text}"
    }

    /**
     * Sets all four digit icons and underlines to the default style. The step, Default and Success
     * handlers use this to undo a previous error style.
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
    }

    /**
     * Sets all four digit icons and underlines to the error style with the warning colour; it is
     * used by every error branch of handlePinUIState.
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
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard that setupPinMode opened, once the screen is destroyed.
        hideKeyboard()
    }

    override fun initAd() {
        super.initAd()
        loadBannerAll()
    }

    /**
     * Passes the lifecycle so the banner manager can tie the ad to this activity's lifetime; the
     * banner is shown inside binding.frameAds.
     */
    private fun loadBannerAll() {
        AdBannerManager.loadAndShowBannerAll(
            this,
            lifecycle,
            binding.frameAds
        )
    }
}
