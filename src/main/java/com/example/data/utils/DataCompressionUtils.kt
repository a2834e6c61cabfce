package com.example.data.utils

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.inject.Inject

/**
 * Gzip plus Base64, so a format's JSON fits WorkManager's Data limit as a String.
 */
class DataCompressionUtils @Inject constructor() {

    fun compressString(data: String): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(data.toByteArray(Charsets.UTF_8)) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    fun decompressString(data: String): String {
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        return GZIPInputStream(bytes.inputStream()).use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
