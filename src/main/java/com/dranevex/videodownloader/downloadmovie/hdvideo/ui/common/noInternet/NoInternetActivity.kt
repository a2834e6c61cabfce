/*
 * Shown when there is no network connection, and it sends the user back to the splash screen once
 * connectivity returns. Both a tap on retry and every return to the foreground check the network
 * again. A retry tap while still offline opens the system Wi-Fi settings instead.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.noInternet

import android.content.Intent
import android.provider.Settings
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityNoInternetBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.splash.SplashActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.CheckInternet

class NoInternetActivity : BaseActivity<ActivityNoInternetBinding>(ActivityNoInternetBinding::inflate) {
    override fun initView() {
        super.initView()
        binding.tvTryAgain.setOnClickListener {
            if (CheckInternet.haveNetworkConnection(this)) {
                startActivity(Intent(this, SplashActivity::class.java))
                // The retry path clears the whole task, while the onResume path below finishes
                // only this activity.
                finishAffinity()
            } else {
                // Runs on every retry that fails, just before leaving for the system settings
                // screen.
                MyApplication.offAppOpen()
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also fires on coming back from the Wi-Fi settings screen, so turning on Wi-Fi there
        // is enough to move on without tapping retry again.
        if (CheckInternet.haveNetworkConnection(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
    }

    override fun onFinish() {

    }
}
