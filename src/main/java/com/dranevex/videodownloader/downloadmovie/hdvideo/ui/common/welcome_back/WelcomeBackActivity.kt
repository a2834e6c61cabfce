/*
 * Shows a welcome-back screen that loads a native ad into its container and offers a continue
 * button. When the view is set up, it reads the remote config key "screen_wcb" as JSON into
 * ScreenWelcomeBackModel. That model decides whether tapping continue runs the app-open ad flow or
 * the interstitial flow. Each path ends by finishing the activity. The shared
 * MyApplication.showingAd flag is raised in initView and cleared on every exit path and again in
 * onDestroy.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.welcome_back

import android.app.Activity
import android.view.View
import com.google.gson.GsonBuilder
import com.mobile.v1_ad_lib.ad_app_open.AppOpenAdListener
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdInterManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdNativeManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdOpenManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.AdType
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen.ScreenWelcomeBackModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.remote.RemoteConfigurableImpl
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityWelcomeBackBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class WelcomeBackActivity :
    BaseActivity<ActivityWelcomeBackBinding>(ActivityWelcomeBackBinding::inflate) {

    /**
     * Stays null when the config string is empty or fails to parse, and null sends the continue
     * tap to the interstitial path.
     */
    private var adScreenWelcomeBack: ScreenWelcomeBackModel? = null

    val repository: RemoteConfigurableImpl by lazy {
        RemoteConfigurableImpl()
    }

    override fun initView() {
        super.initView()
        // Raised before any ad flow starts; all five listener callbacks, the null-manager branch
        // and onDestroy reset it to false.
        MyApplication.showingAd = true
        val json = repository.getRemoteConfigString("screen_wcb")
        // Both an empty string and malformed JSON produce null instead of throwing, so a bad
        // config cannot crash the screen.
        adScreenWelcomeBack =
            if (json.isNotEmpty()) {
                try {
                    GsonBuilder().create().fromJson(json, ScreenWelcomeBackModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }

        binding.tvContinue.tap {
            // Only an explicit APP_OPEN adType picks the app-open flow; a null model or any other
            // type falls to the interstitial.
            if (adScreenWelcomeBack?.adType == AdType.APP_OPEN) {
                showAppOpen(it)
            } else {
                showInter(it)
            }
        }
    }

    override fun initAd() {
        super.initAd()
        loadNative()
    }

    fun showAppOpen(view: View) {
        // A null result means there is no app-open flow to run, so the else branch clears the flag
        // and closes the screen at once.
        val appOpenAdManager = AdOpenManager.loadAppOpenResume(this, lifecycle)

        if (appOpenAdManager != null) {
            // Every outcome (dismissed, failed to show, failed to load, not ready, next action)
            // clears the flag and finishes, so the screen closes whichever way the ad goes.
            appOpenAdManager.setListener(object : AppOpenAdListener {
                override fun requireActivityForLoadAndShowAd(): Activity {
                    return this@WelcomeBackActivity
                }

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    MyApplication.showingAd = false
                    finish()
                }

                override fun onAdFailedToShow() {
                    super.onAdFailedToShow()
                    MyApplication.showingAd = false
                    finish()
                }
                override fun onAdFailedToLoad() {
                    super.onAdFailedToLoad()
                    MyApplication.showingAd = false
                    finish()
                }
                override fun onAdNotReady() {
                    super.onAdNotReady()
                    MyApplication.showingAd = false
                    finish()
                }
                override fun onNextAction() {
                    super.onNextAction()
                    MyApplication.showingAd = false
                    finish()
                }
            })
        } else {
            MyApplication.showingAd = false
            finish()
        }
    }

    private fun showInter(view: View) {
        // finish is passed as the completion callback, so the screen closes only after the
        // interstitial flow reports back.
        AdInterManager.loadAndShowInterWelcomeBack(this, lifecycle) { finish() }
    }

    private fun loadNative() {
        AdNativeManager.loadAndShowNativeWelcomeBack(
            this,
            lifecycle,
            binding.frAdContainerNative
        )
    }

    override fun onFinish() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag even if the activity is destroyed before any ad callback arrives.
        MyApplication.showingAd = false
    }

    override val isStatusBarThemeLight: Boolean
        get() = false
}
