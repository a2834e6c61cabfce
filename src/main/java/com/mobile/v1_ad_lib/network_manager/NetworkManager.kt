/*
 * Tracks whether the device can actually reach the internet. setup registers a callback for
 * internet-capable networks. On each availability change it runs an HTTP HEAD probe before
 * updating isOnline. Losing every network sets isOnline to false without a probe. isOnlineWithHttp
 * can also be called directly as a suspend check. Each call to setup registers an additional
 * callback.
 */
package com.mobile.v1_ad_lib.network_manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object NetworkManager {
    /**
     * Starts true, so reads before the first callback assume the device is online.
     */
    var isOnline: Boolean = true
        private set
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Availability alone does not set isOnline to true. A new network triggers an HTTP probe, and
     * a lost network sets false unless another available network remains, which is probed.
     */
    fun setup(context: Context) {
        listenToNetworkChanges(context) { isNetworkAvailable ->
            val isNetworkWorking = if (!isNetworkAvailable) {
                false
            } else {
                // Blocks the callback thread until the probe finishes, for up to the connect and
                // read timeouts.
                runBlocking {
                    isOnlineWithHttp()
                }
            }

            isOnline = isNetworkWorking
        }
    }

    fun listenToNetworkChanges(context: Context, onNetworkChange: (Boolean) -> Unit) {
        val connectivityManager = ContextCompat.getSystemService(
            context, ConnectivityManager::class.java
        ) ?: return

        // Holds the networks reported available, so losing one while another remains still reports
        // true.
        val available = mutableSetOf<Network>()
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    available.add(network)
                    onNetworkChange(true)
                }

                override fun onLost(network: Network) {
                    available.remove(network)
                    // For example, with Wi-Fi and mobile both up, losing Wi-Fi leaves one network
                    // in the set, so true is passed.
                    onNetworkChange(available.isNotEmpty())
                }

                override fun onCapabilitiesChanged(
                    network: Network, networkCapabilities: NetworkCapabilities
                ) {
                    // No-op
                }
            })
    }

    private fun isNetworkAvailable(connectivityManager: ConnectivityManager): Boolean {
        val activeNetwork = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        return activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }


    /**
     * Any 2xx reply counts as online, so 204 gives true and 404 gives false. Timeouts, I/O errors
     * and malformed URLs return false. The timeout is in milliseconds and applies separately to
     * connecting and reading.
     */
    suspend fun isOnlineWithHttp(
        url: String = "https://www.google.com",
        timeout: Int = 1500
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            connection.requestMethod = "HEAD"
            connection.connect()
            val responseCode = connection.responseCode
            responseCode in 200..299
        } catch (e: Exception) {
            false
        }
    }

    fun cleanup() {
        // Cancels the coroutine scope; nothing recreates it.
        coroutineScope.coroutineContext.cancel()
    }
}
