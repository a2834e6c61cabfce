/*
 * Wraps one direct video URL into a `VideoInfo` that has exactly one download request and one
 * format, both using the same URL and headers.
 */
package com.example.data.mapper

import com.example.domain.entities.request.VideoRequestDomain
import com.example.domain.entities.video.VideoFormatDomain
import com.example.domain.entities.video.VideoInfo

fun createVideoInfoDomain(
    url: String,
    title: String,
    headers: Map<String, String>,
    contentLength: Long,
    resolutionName: String
) = VideoInfo(
    downloadRequests = listOf(
        VideoRequestDomain(
            url = url,
            headers = headers
        )
    ),
    title = title,
    ext = "mp4",
    originalUrl = url,
    formats = listOf(
        VideoFormatDomain(
            formatId = "0",
            format = resolutionName,
            url = url,
            ext = "mp4",
            fileSize = contentLength,
            httpHeaders = headers
        )
    ),
    isRegularDownload = true
)
