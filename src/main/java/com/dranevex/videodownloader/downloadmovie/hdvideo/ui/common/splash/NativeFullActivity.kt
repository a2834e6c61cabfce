/*
 * Shows a full-screen native ad between onboarding and home steps, then sends the user on. The
 * caller passes a source key in the intent. One string drives four choices: which preloaded ad
 * from AdsPreload to attach, which Firebase event to log, where the close button leads, and which
 * preloaded ad onDestroy clears. While the screen is up, the app-wide showing-ad flag is set, and
 * both closing and destruction reset it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.splash

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.ConfigurableUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdNativeManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen.ScreenPermissionModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.preload.AdsPreload
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityNativeFullBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.LanguageStartActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NativeFullActivity : BaseActivity<ActivityNativeFullBinding>(ActivityNativeFullBinding::inflate) {

    /**
     * The source key. It is null when the caller sent no "BUNDLE_NATIVE_FULL" extra, and an
     * unknown key matches no branch, so then no ad is shown, no event is logged and the close
     * button does nothing.
     */
    private var formScreen: String? = null
    override val isStatusBarThemeLight: Boolean = false
    /**
     * This defaults to 0 when the extra is missing. Only the home source uses it, handing it back
     * unchanged in the result along with keyIntentString.
     */
    private var keyIntent: Int? = null
    private var keyIntentString: String? = null
    private var screenPermissionModel: ScreenPermissionModel? = null
    override val belowStatusBar: Boolean = true


    override fun initView() {
        super.initView()

        setColorStatusBar(R.color.shimmer_placeholder)

        screenPermissionModel = ConfigurableUtils.getScreenPermissionConfig()


        MyApplication.setShowingAd(true)

        formScreen = intent.getStringExtra("BUNDLE_NATIVE_FULL")

        keyIntent = intent.getIntExtra("BUNDLE_HOME_SCREEN", 0)
        keyIntentString = intent.getStringExtra("BUNDLE_HOME_SCREEN_STRING")

        // The ad is attached and the event logged 100 ms after initView returns. Because this runs
        // in lifecycleScope, it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(100)
            formScreen?.let {
                handleTrackingEvent(it)
                when (it) {
                    "BUNDLE_NATIVE_FULL_INTRO" -> handleShowNativeFullIntro()
                    "BUNDLE_NATIVE_AFTER_INTER_SPLASH" -> handleShowNativeAfterInterSplash()
                    "BUNDLE_NATIVE_AFTER_INTER_INTRO" -> handleShowNativeAfterInterIntro()
                    "BUNDLE_NATIVE_AFTER_INTER_HOME" -> handleShowNativeAfterInterHome()
                }
            }
        }

        // The close destination depends on the source. The intro and home sources return a result
        // to the caller, while the splash and after-intro sources start a new screen and clear the
        // task.
        binding.ivClose.tap {
            MyApplication.setShowingAd(false)
            formScreen?.let {
                when (it) {
                    "BUNDLE_NATIVE_FULL_INTRO" -> navigateToIntroScreen()
                    "BUNDLE_NATIVE_AFTER_INTER_SPLASH" -> navigateToLanguageScreen()
                    "BUNDLE_NATIVE_AFTER_INTER_INTRO" -> navigateToHomeScreen()
                    "BUNDLE_NATIVE_AFTER_INTER_HOME" -> handleResultInterHome()
                }
            }
        }
    }


    /**
     * If nothing was preloaded, the ad is skipped and the user goes straight on, just as if close
     * had been tapped.
     */
    private fun handleShowNativeFullIntro() {
        AdsPreload.getInstance().nativeFullIntroProducer?.let {
            it.attach(binding.frAdContainer)
            it.showAd(this@NativeFullActivity)
        } ?: navigateToIntroScreen()
    }


    private fun handleShowNativeAfterInterSplash() {
        AdsPreload.getInstance().nativeAfterInterSplashProducer?.let {
            it.attach(binding.frAdContainer)
            it.showAd(this@NativeFullActivity)
        } ?: navigateToLanguageScreen()
    }


    private fun handleShowNativeAfterInterIntro() {
        AdsPreload.getInstance().nativeAfterInterIntroProducer?.let {
            it.attach(binding.frAdContainer)
            it.showAd(this@NativeFullActivity)
        } ?: navigateToHomeScreen()
    }

    private fun handleShowNativeAfterInterHome() {
        AdsPreload.getInstance().nativeAfterInterHomeProducer?.let {
            it.attach(binding.frAdContainer)
            it.showAd(this@NativeFullActivity)
        } ?: run {
            // Home is the only source that loads an ad on demand; its callback returns the
            // home extras as a result to the caller.
            AdNativeManager.loadAndShowNativeAfterHome(
                this@NativeFullActivity,
                lifecycle,
                binding.frAdContainer
            ) {
                handleResultInterHome()
            }
        }
    }


    /**
     * This only returns RESULT_OK to whoever launched this screen for a result; it starts no new
     * activity.
     */
    private fun navigateToIntroScreen() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Home receives the int stored under "COUNT_APP" as "BUNDLE_INTENT_INTRO", and finishAffinity
     * then removes every activity below it in the task.
     */
    private fun navigateToHomeScreen() {
        showActivity(
            HomeActivity::class.java, bundleOf(
                "BUNDLE_INTENT_INTRO" to SharePreferenceUtils.getInt(
                    this@NativeFullActivity, "COUNT_APP"
                )
            )
        )
        finishAffinity()
    }

    private fun navigateToLanguageScreen() {
        showActivity(LanguageStartActivity::class.java, null)
        finishAffinity()
    }

    /**
     * The two extras read in initView are echoed back unchanged. For example, a keyIntent of 3
     * returns as "BUNDLE_HOME_SCREEN" = 3.
     */
    private fun handleResultInterHome() {
        val intent = Intent()
        intent.putExtra("BUNDLE_HOME_SCREEN", keyIntent)
        intent.putExtra("BUNDLE_HOME_SCREEN_STRING", keyIntentString)
        setResult(RESULT_OK, intent)
        finish()
    }


    override fun onFinish() {

    }

    /**
     * The flag is cleared here as well, so it is reset even when the screen is left without
     * tapping close, such as by pressing back.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.setShowingAd(false)

        // The preloaded ad that belongs to the source is released through AdsPreload when this
        // screen is destroyed.
        formScreen?.let {
            when (it) {
                "BUNDLE_NATIVE_FULL_INTRO" -> AdsPreload.getInstance().clearAdNativeFullIntro()
                "BUNDLE_NATIVE_AFTER_INTER_SPLASH" -> AdsPreload.getInstance().clearAdNativeAfterInterSplash()
                "BUNDLE_NATIVE_AFTER_INTER_INTRO" -> AdsPreload.getInstance().clearAdNativeAfterInterIntro()
                "BUNDLE_NATIVE_AFTER_INTER_HOME" -> AdsPreload.getInstance().clearAdNativeAfterInterHome()
            }
        }
    }

    /**
     * Each known source maps to its own event name, and any other key logs nothing.
     */
    private fun handleTrackingEvent(screen: String) {
        when (screen) {
            "BUNDLE_NATIVE_FULL_INTRO" -> logEvent("native_full_intro")
            "BUNDLE_NATIVE_AFTER_INTER_SPLASH" -> logEvent("native_full_after_inter_splash")
            "BUNDLE_NATIVE_AFTER_INTER_INTRO" -> logEvent("native_full_after_inter_intro")
            "BUNDLE_NATIVE_AFTER_INTER_HOME" -> logEvent("native_full_after_inter_home")
        }
    }

    // Analytics failures are only printed, never propagated
    private fun logEvent(name: String) {
        // The event carries no parameters, only its name.
        val bundle = Bundle()
        try {
            Firebase.analytics.logEvent(name, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
