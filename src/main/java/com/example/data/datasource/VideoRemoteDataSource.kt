/*
 * Contract for resolving a page or stream URL into playable video metadata.
 */
package com.example.data.datasource

import com.example.domain.entities.video.VideoInfo

interface VideoRemoteDataSource {
    suspend fun fetchVideoInfo(url: String, host: String, userAgent: String, headers: Map<String, String>, isM3u8OrMpd: Boolean): VideoInfo
}
