/*
 * Proxy address with optional credentials.
 */
package com.example.data.model.remote

data class Proxy(
    val host: String,
    val port: Int,
    val user: String = "",
    val password: String = ""
) {
    companion object {
        /**
         * Empty host and port 0 mean no proxy.
         */
        fun noProxy() = Proxy("", 0)
    }
}
