/*
 * Shows the how-to-use screen and reports its use to Firebase Analytics. initView logs a view
 * event, bindView wires the back icon to onFinish, and onFinish logs a back-click event before
 * handing off to the base class's finish handling. initAd loads a banner into frameAds and passes
 * the activity lifecycle to the ad manager.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.tip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityHowToUseBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap

class HowToUseActivity :
    BaseActivity<ActivityHowToUseBinding>(ActivityHowToUseBinding::inflate) {

    override fun initView() {
        super.initView()
        try {
            // Analytics errors are caught and printed, so a logging failure cannot stop the screen
            // from opening.
            Firebase.analytics.logEvent("howtouse_view", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindView() {
        super.bindView()
        binding.apply {
            ivBack tap {
                onFinish()
            }
        }
    }

    override fun onFinish() {
        try {
            Firebase.analytics.logEvent("howtouse_back_click", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs after the logging step, so the back-click event is sent before the base class
        // finishes the screen.
        super.onFinish()
    }

    override fun initAd() {
        super.initAd()
        loadBannerAll()
    }

    private fun loadBannerAll() {
        AdBannerManager.loadAndShowBannerAll(this, lifecycle, binding.frameAds)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Uses the caller's context as given, with no extra flags, so a non-Activity context
            // would need FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
            val starter = Intent(context, HowToUseActivity::class.java)
            context.startActivity(starter)
        }
    }
}
