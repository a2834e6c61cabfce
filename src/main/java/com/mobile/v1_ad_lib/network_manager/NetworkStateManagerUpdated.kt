package com.mobile.v1_ad_lib.network_manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits whether the device is online: once at collection, then on every change. The network
 * callback is unregistered when the collector stops.
 */
class NetworkStateManagerUpdated(context: Context) : INetworkStateManager {

    private val connectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    override fun isConnected(): Flow<Boolean> = callbackFlow {
        val manager = connectivityManager
        if (manager == null) {
            // Without a ConnectivityManager nothing can be observed, so the state is left as it is.
            close()
            return@callbackFlow
        }
        val available = mutableSetOf<Network>()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                available.add(network)
                trySend(true)
            }

            // Another network may still carry internet, so the remaining available ones are checked.
            override fun onLost(network: Network) {
                available.remove(network)
                trySend(available.isNotEmpty())
            }
        }
        trySend(manager.hasInternetTransport())
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}

/**
 * Online when the active network runs over Wi-Fi, mobile data or Ethernet; the app's own
 * no-internet check uses it too, so the ads and the screens agree.
 */
fun ConnectivityManager.hasInternetTransport(): Boolean {
    val capabilities = getNetworkCapabilities(activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}
