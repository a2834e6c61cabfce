/*
 * Describes one browser tab, pairing its page address and headers with the live WebView and window
 * Message bound to it.
 */
package com.example.data.model.remote

import android.graphics.Bitmap
import android.os.Message
import android.webkit.WebView
import java.io.Serializable
import java.util.UUID

data class BrowserTab(
    var url: String,
    val title: String?,
    var iconBytes: Bitmap? = null,
    val headers: Map<String, String> = emptyMap(),
    var webview: WebView? = null,
    var resultMsg: Message? = null,
    var id: String = UUID.randomUUID().toString(),
): Serializable {
    override fun toString(): String {
        return "WebTab(url='$url', title=$title, iconBytes=$iconBytes, headers=$headers, webview=$webview, resultMsg=$resultMsg, id='$id')"
    }

    companion object {
        /**
         * The home tab has an empty URL and the fixed id "home", so it does not get a random UUID.
         */
        fun getDefaultItem() = BrowserTab(url = "", title = "Home Tab", id = "home")
    }
}
