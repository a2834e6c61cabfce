package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

// Enum Content Types
enum class ContentType {
    /**
     * M3U8 is an HLS playlist and MPD a DASH manifest; MP4 is a plain file.
     */
    M3U8,
    MPD,
    MP4,
    OTHER;

}
