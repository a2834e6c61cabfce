/*
 * Holds one downloadable format with its URL, size and headers; both codecs default to "none".
 */
package com.example.domain.entities.video

data class VideoFormatDomain(
    val formatId: String,
    val format: String,
    val ext: String,
    val url: String,
    val fileSize: Long,
    val httpHeaders: Map<String, String>,
    val vcodec: String? = "none",
    val acodec: String? = "none"
)
