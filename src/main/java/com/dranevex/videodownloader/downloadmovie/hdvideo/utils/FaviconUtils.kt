package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

object FaviconUtils {
    /**
     * Fetches the site's /favicon.ico and decodes it; null when the url is no web address, the
     * server answers with an error or the bytes are no image.
     */
    fun getEncodedFaviconFromUrl(okHttpClient: OkHttpClient, url: String): Bitmap? {
        val faviconUrl = url.toHttpUrlOrNull()?.resolve("/favicon.ico") ?: return null
        val request = Request.Builder().url(faviconUrl).build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            val bytes = response.body.bytes()
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }
}
