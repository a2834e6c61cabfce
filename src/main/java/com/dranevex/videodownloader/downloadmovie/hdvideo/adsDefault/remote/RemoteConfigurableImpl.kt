/*
 * Wraps Firebase Remote Config in an injected singleton. Construction registers XML defaults and a
 * one-hour minimum fetch interval. fetchRemoteConfig suspends until a fetch-and-activate ends,
 * then reports whether it succeeded. The getters read active values, and getConfigObject parses a
 * key's string as JSON. Each fetch outcome is logged and sent to the app tracker.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.remote

import android.content.Context
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.GsonBuilder
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class RemoteConfigurableImpl @Inject constructor() {
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds =
                3600L // 1 hour
        }
        // Defaults supply values for reads made before any fetch has been activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Returns true only when the task succeeds; failure, cancellation or a thrown exception all
     * give false. A success is true even if no new values were activated.
     */
    suspend fun fetchRemoteConfig(context: Context): Boolean =
        suspendCancellableCoroutine { continuation ->
            try {
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Tells whether newly fetched values were activated; it is only
                            // logged.
                            val updated = task.result
                            Log.d(TAG, "Config params updated: $updated")
                            AppTrackers.tracker.log(context, "fetch_success")
                            // Several listeners can fire for one task, such as completion plus
                            // failure, so isActive keeps the continuation from being resumed
                            // twice.
                            if (continuation.isActive) {
                                continuation.resume(true) { }
                            }
                        } else {
                            Log.e(TAG, "Fetch failed", task.exception)
                            AppTrackers.tracker.log(context, "fetch_fail")
                            if (continuation.isActive) {
                                continuation.resume(false) { }
                            }
                        }
                    }.addOnFailureListener {
                        Log.d(TAG, "fetch_addOnFailureListener")
                        AppTrackers.tracker.log(context, "fetch_fail")
                        if (continuation.isActive) {
                            continuation.resume(false) { }
                        }
                    }.addOnCanceledListener {
                        Log.d(TAG, "fetch_addOnCanceledListener")
                        AppTrackers.tracker.log(context, "fetch_cancel")
                        if (continuation.isActive) {
                            continuation.resume(false) { }
                        }
                    }
                // Runs when the waiting coroutine is cancelled; this fetch does not activate what
                // it gets.
                continuation.invokeOnCancellation {
                    // On cancellation, start a fetch that ignores the cache interval
                    remoteConfig.fetch(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception can come after a listener already resumed, hence the guard.
                if (continuation.isActive) {
                    continuation.resume(false) { }
                }
                AppTrackers.tracker.log(context, "fetch_exception")
            }
        }

    fun getRemoteConfigString(key: String): String {
        // Gives the active value, else the XML default, else an empty string.
        return remoteConfig[key].asString()
    }

    /**
     * Reified so T::class.java resolves at runtime; gives null for an empty value or JSON that
     * Gson rejects.
     */
    inline fun <reified T> getConfigObject(nameConfig: String): T? {
        val config = getRemoteConfigString(nameConfig)
        var item: T? = null
        if (config.isNotEmpty()) {
            try {
                val gson = GsonBuilder().create()
                item = gson.fromJson(config, T::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return item
    }

    companion object {
        private const val TAG = "RemoteConfigRepository"
    }
}
