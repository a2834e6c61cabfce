package com.mobile.v1_ad_lib.network_manager

/**
 * The last connectivity state reported by AdsApplication's collector, read by every ad producer
 * before it loads. Like NetworkManager.isOnline, it starts true until the first report arrives.
 */
object NetworkStatus {
    @Volatile
    private var connected = true

    fun isConnected(): Boolean = connected

    fun setConnected(isConnected: Boolean) {
        connected = isConnected
    }
}
