/*
 * Builds the current Proxy from four preference keys. Host and port decide whether a proxy exists,
 * and the credentials default to empty.
 */
package com.example.data.proxy_utils

import com.example.data.model.remote.Proxy
import com.example.data.utils.PreferenceHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The proxy saved in the preferences, or noProxy() when none is set.
 */
@Singleton
class CustomProxyController @Inject constructor(
    private val sharedPrefHelper: PreferenceHelper
) {
    /**
     * Whatever saves the proxy settings must use these same keys.
     */
    companion object {
        const val KEY_PROXY_HOST = "KEY_PROXY_HOST"
        const val KEY_PROXY_PORT = "KEY_PROXY_PORT"
        const val KEY_PROXY_USER = "KEY_PROXY_USER"
        const val KEY_PROXY_PASSWORD = "KEY_PROXY_PASSWORD"
    }

    /**
     * With host "proxy.local" and port 8080 saved, a Proxy is returned. If the host is empty or
     * the port is missing, noProxy results even when a user is saved.
     */
    fun getCurrentRunningProxy(): Proxy {
        val host = sharedPrefHelper.getString(KEY_PROXY_HOST)
        val port = sharedPrefHelper.getInt(KEY_PROXY_PORT)
        if (host.isNullOrEmpty() || port == null) return Proxy.noProxy()
        return Proxy(
            host,
            port,
            sharedPrefHelper.getString(KEY_PROXY_USER).orEmpty(),
            sharedPrefHelper.getString(KEY_PROXY_PASSWORD).orEmpty()
        )
    }

    /**
     * Gives ("", "") when no proxy is set.
     */
    fun getProxyCredentials(): Pair<String, String> {
        val proxy = getCurrentRunningProxy()
        return proxy.user to proxy.password
    }
}
