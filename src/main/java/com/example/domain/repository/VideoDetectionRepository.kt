/*
 * Declares two probes that turn a request's URL, host, user agent and headers into a VideoInfo. A
 * null result means no VideoInfo was produced, and only the MP4 check also takes the tab title.
 */
package com.example.domain.repository

import com.example.domain.entities.video.VideoInfo

/**
 * Repository interface for video detection operations
 */
interface VideoDetectionRepository {
    suspend fun checkRegularMp4(
        url: String,
        host: String,
        userAgent: String,
        headers: Map<String, String>,
        tabTitle: String?
    ): VideoInfo?

    suspend fun verifyM3u8(
        url: String,
        host: String,
        userAgent: String,
        headers: Map<String, String>,
        isM3u8: Boolean,
    ): VideoInfo?
}
