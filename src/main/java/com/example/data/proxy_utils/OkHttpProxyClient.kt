package com.example.data.proxy_utils

import com.example.data.model.remote.Proxy
import java.net.InetSocketAddress
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Credentials
import okhttp3.OkHttpClient

/**
 * The shared OkHttpClient, routed through the current proxy when one is set.
 */
@Singleton
class OkHttpProxyClient @Inject constructor(
    @Named("proxy_client") private val okHttpClient: OkHttpClient,
    private val proxyController: CustomProxyController
) {
    // Read on each use, so a proxy change applies to the next request.
    val proxyOkHttpClient: OkHttpClient
        get() {
            val proxy = proxyController.getCurrentRunningProxy()
            if (proxy == Proxy.noProxy()) return okHttpClient
            val builder = okHttpClient.newBuilder()
                .proxy(java.net.Proxy(java.net.Proxy.Type.HTTP, InetSocketAddress.createUnresolved(proxy.host, proxy.port)))
            if (proxy.user.isNotEmpty() && proxy.password.isNotEmpty()) {
                builder.proxyAuthenticator { _, response ->
                    response.request.newBuilder()
                        .header("Proxy-Authorization", Credentials.basic(proxy.user, proxy.password))
                        .build()
                }
            }
            return builder.build()
        }
}
