/*
 * Carries a video URL plus optional request headers, empty by default.
 */
package com.example.domain.entities.request

data class VideoRequestDomain(
    val url: String,
    val headers: Map<String, String> = emptyMap()
)
