/*
 * Base application that, on start, sets up the Adjust SDK for production with tokens from the
 * subclass and initializes event tracking. It then mirrors network connectivity into
 * NetworkStatus.
 */
package com.mobile.v1_ad_lib

import android.app.Application
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.mobile.v1_ad_lib.adjust_tracking.AdjustTracking
import com.mobile.v1_ad_lib.network_manager.NetworkStateManagerUpdated
import com.mobile.v1_ad_lib.network_manager.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AdsApplication : Application() {
    private lateinit var networkStateManager: NetworkStateManagerUpdated

    abstract val appTokenAdjust: String
    abstract val tokenEventAdjust: String

    override fun onCreate() {
        super.onCreate()
        setUpAdjust()
        AdjustTracking.init(tokenEventAdjust)

        // Must be assigned before the coroutine below reads it, because reading an unset lateinit
        // field throws.
        networkStateManager = NetworkStateManagerUpdated(this)

        // Collects on a background dispatcher. This scope is never cancelled, and each emitted
        // value overwrites the stored NetworkStatus.
        CoroutineScope(Dispatchers.Default).launch {
            networkStateManager.isConnected().collect {
                NetworkStatus.setConnected(it)
                Log.d("LogEventTracker", "isConnected = $it")
            }
        }
    }


    private fun setUpAdjust() {
        val appToken = appTokenAdjust
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        config.defaultTracker = appTokenAdjust
        Adjust.enable()
        Adjust.initSdk(config)
    }
}
