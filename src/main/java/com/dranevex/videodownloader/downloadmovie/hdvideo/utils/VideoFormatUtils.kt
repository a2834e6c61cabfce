/*
 * Turns free-form format labels into a pixel height and a display label, and reduces a raw list of
 * formats to one entry per height. getHeightFromFormat is the shared parser. getSimpleResolution,
 * and the filter, grouping and final sort in sanitizeVideoFormats, all call it on the same format
 * string. Changing its rules therefore moves entries between labels and groups.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import com.example.domain.entities.video.VideoFormatDomain
import java.util.Locale

object VideoFormatUtils {
    /**
     * Matches a height after an x, as in "1280x720", giving 720.
     */
    private val resRegexX = Regex("x(\\d{3,4})")
    private val resRegexP = Regex("(\\d{3,4})[pP]")
    /**
     * Catches a bare 3 or 4 digit number set off by a dash, underscore or space, or one that ends
     * the string.
     */
    private val resRegexNumber = Regex("[-_ ](\\d{3,4})($|[-_ ])")

    fun getSimpleResolution(formatString: String): String {
        val format = formatString.lowercase()
        return when {
            format.contains("audio") || format == "m4a" || format == "mp3" -> "Audio"
            format.contains("sd - unknown") || format.contains("hd - unknown") -> "Unknown"
            // This branch runs before the keyword checks, so any label the parser maps to a height
            // wins here; "source" and "hd - dash" both yield 720 and show as "720p", not
            // "Original" or "HD".
            getHeightFromFormat(formatString) > 0 -> "${getHeightFromFormat(formatString)}p"
            format.contains("source") || format.contains("original") -> "Original"
            format.contains("hd") -> "HD"
            format.contains("sd") -> "SD"
            format.contains("high") -> "High"
            format.contains("medium") -> "Medium"
            format.contains("low") -> "Low"
            else -> "Unknown"
        }
    }

    fun getHeightFromFormat(formatStr: String): Int {
        // Steps run in order and the first hit returns; lowercasing first means the uppercase P in
        // the second pattern is never seen.
        val s = formatStr.lowercase()

        // 1. Regex tiêu chuẩn (x720, 720p, 720P)
        resRegexX.find(s)?.let { return it.groupValues[1].toInt() }
        resRegexP.find(s)?.let { return it.groupValues[1].toInt() }

        // 2. Regex tìm số trong tên (VD: "video_720_mp4", "movie-1080-dash")
        resRegexNumber.find(s)?.let { match ->
            val h = match.groupValues[1].toIntOrNull()
            // Only the first such number is tried, and the range check drops stray values:
            // "clip_100_a" gives 100, which is rejected, so the keyword steps run.
            if (h != null && h in 144..4320) return h
        }

        // 3. Nhận diện từ khóa "HD - ", "dash_h264" hoặc "source"
        if (s.contains("hd -") || s.contains("dash_h264") || s.contains("source")) {
            return 720
        }

        // 4. Nhận diện từ khóa "SD - DASH" hoặc "SVE_SD"
        if (s.contains("sd -") || s.contains("sve_sd")) {
            return 480
        }

        // 5. Nhận diện từ khóa chung
        if (s.contains("high") || s.contains("best")) return 720
        if (s.contains("medium")) return 480
        if (s.contains("low") || s.contains("tiny") || s.contains("small")) return 240

        // Zero means no height could be inferred, and callers test for it with > 0.
        return 0
    }

    fun sanitizeVideoFormats(rawFormats: List<VideoFormatDomain>): List<VideoFormatDomain> {
        // Lọc bỏ file rác (thumbnail, motion images, và audio-only)
        val cleanList = rawFormats.filter { format ->
            val isVideoContent = !format.formatId.startsWith("sb") &&
                    format.ext != "mhtml" &&
                    format.vcodec != "none"
            val height = getHeightFromFormat(format.format)
            // Entries without a height survive only through isSpecialFormat; they keep height 0,
            // so they share one group.
            isVideoContent && (height > 0 || isSpecialFormat(format.format))
        }

        val groupedByHeight = cleanList.groupBy { getHeightFromFormat(it.format) }
        val bestPerGroup = mutableListOf<VideoFormatDomain>()

        for ((_, formatsInGroup) in groupedByHeight) {
            val mp4Direct = formatsInGroup.filter { it.ext == "mp4" && !it.url.contains(".m3u8") && !it.url.contains(".mpd") }
            val mp4Stream = formatsInGroup.filter { (it.ext == "mp4" && (it.url.contains(".m3u8") || it.url.contains(".mpd"))) || it.ext == "m3u8" }
            val webm = formatsInGroup.filter { it.ext == "webm" }
            // others holds whatever the three filters left, found by the domain type's equality.
            val others = formatsInGroup.filterNot { it in mp4Direct || it in mp4Stream || it in webm }

            // Hàm hỗ trợ chọn link tối ưu: Ưu tiên Direct MP4 > Stream MP4 > WebM > Khác
            fun pickBest(list: List<VideoFormatDomain>) = list.maxByOrNull { it.fileSize } ?: list.firstOrNull()

            // The first non-empty bucket decides, and the largest fileSize wins inside it, so a
            // small direct MP4 still beats a bigger stream or WebM.
            val selected = pickBest(mp4Direct) ?: pickBest(mp4Stream) ?: pickBest(webm) ?: pickBest(others)
            selected?.let { bestPerGroup.add(it) }
        }

        // Ascending order puts any height-0 group first, e.g. 0, 360, 720, 1080.
        return bestPerGroup.sortedBy { getHeightFromFormat(it.format)  }
    }

    private fun isSpecialFormat(formatStr: String): Boolean {
        val s = formatStr.lowercase()
        return s.contains("source") || s.contains("original") || s.contains("unknown")
    }

    fun formatFileSize(size: Long): String {
        if (size <= 0) return ""
        // Divides bytes by 1048576 and keeps one decimal, so 5242880 gives "5.0 MB"; Locale.US
        // keeps the dot as the separator.
        return String.format(Locale.US, "%.1f MB", size / (1024.0 * 1024.0))
    }
}
