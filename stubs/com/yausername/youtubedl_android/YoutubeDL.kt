// Stand-in for youtubedl-android's YoutubeDL: the served library runs Android python binaries that
// can't run here, so this runs the system's yt-dlp with the request's options. getInfo parses
// `yt-dlp -J`; execute runs the download and reports progress and ETA through the callback, keeping
// the process under the caller's id while it runs so that destroyProcessById can end it.
package com.yausername.youtubedl_android

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.yausername.youtubedl_android.mapper.VideoFormat
import com.yausername.youtubedl_android.mapper.VideoInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class YoutubeDL private constructor() {
    enum class UpdateChannel { MASTER }

    enum class UpdateStatus { ALREADY_UP_TO_DATE }

    companion object {
        private const val BINARY = "yt-dlp"
        private val instance = YoutubeDL()
        private val processes = ConcurrentHashMap<String, Process>()
        private val PROGRESS = Regex("""^\[download\]\s+(\d+(?:\.\d+)?)%""")
        private val ETA = Regex("""ETA\s+(?:(\d+):)?(\d+):(\d+)""")

        @JvmStatic
        fun getInstance() = instance

        internal fun findBinary(name: String): File? =
            System.getenv("PATH").orEmpty().split(File.pathSeparator)
                .map { File(it, name) }.firstOrNull { it.isFile && it.canExecute() }
    }

    fun init(context: Context) {
        findBinary(BINARY) ?: throw YoutubeDLException("$BINARY not found on PATH")
    }

    // The system's yt-dlp is updated by its package manager, never from here.
    fun updateYoutubeDL(context: Context, channel: UpdateChannel): UpdateStatus = UpdateStatus.ALREADY_UP_TO_DATE

    fun getInfo(request: YoutubeDLRequest): VideoInfo {
        val out = StringBuilder()
        run(listOf(BINARY, "-J") + request.buildCommand()) { out.append(it).append('\n') }
        val json = JsonParser.parseString(out.toString()).asJsonObject
        return VideoInfo(
            title = json.string("title"),
            ext = json.string("ext"),
            thumbnail = json.string("thumbnail"),
            duration = json.number("duration")?.toInt() ?: 0,
            formats = json.getAsJsonArray("formats")?.map { it.asJsonObject.toFormat() }
        )
    }

    fun execute(request: YoutubeDLRequest, processId: String?, callback: (Float, Long, String) -> Unit) {
        var progress = 0f
        var eta = -1L
        run(listOf(BINARY, "--newline") + request.buildCommand(), processId) { line ->
            PROGRESS.find(line)?.let { progress = it.groupValues[1].toFloat() }
            ETA.find(line)?.let { m ->
                val (h, min, s) = m.destructured
                eta = (h.toLongOrNull() ?: 0) * 3600 + min.toLong() * 60 + s.toLong()
            }
            callback(progress, eta, line)
        }
    }

    // Ends the process that execute runs under this id, with its children; false when none runs.
    fun destroyProcessById(id: String): Boolean {
        val process = processes.remove(id) ?: return false
        process.descendants().forEach { it.destroy() }
        process.destroy()
        return true
    }

    // Runs the command, hands each stdout line on, and throws with stderr on a non-zero exit.
    private fun run(command: List<String>, processId: String? = null, onLine: (String) -> Unit) {
        val process = try {
            ProcessBuilder(command).start()
        } catch (e: Exception) {
            throw YoutubeDLException("Cannot start $BINARY: ${e.message}")
        }
        processId?.let { processes[it] = process }
        val err = StringBuilder()
        val errReader = thread { process.errorStream.bufferedReader().forEachLine { err.append(it).append('\n') } }
        process.inputStream.bufferedReader().forEachLine(onLine)
        val code = process.waitFor()
        errReader.join()
        processId?.let { processes.remove(it, process) }
        if (code != 0) throw YoutubeDLException(err.toString().trim().ifEmpty { "$BINARY exited with $code" })
    }

    private fun JsonObject.value(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }

    private fun JsonObject.string(name: String): String? = value(name)?.asString

    private fun JsonObject.number(name: String): Double? = value(name)?.asDouble

    private fun JsonObject.toFormat() = VideoFormat(
        formatId = string("format_id"),
        format = string("format"),
        ext = string("ext"),
        url = string("url"),
        fileSize = (number("filesize") ?: number("filesize_approx"))?.toLong() ?: 0L,
        httpHeaders = value("http_headers")?.asJsonObject?.entrySet()?.associate { it.key to it.value.asString },
        vcodec = string("vcodec"),
        acodec = string("acodec")
    )
}
