package com.dranevex.videodownloader.downloadmovie.hdvideo

import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import okio.Buffer
import java.io.File
import java.util.concurrent.TimeUnit

/** Videos that ffmpeg makes at test time, and how a web server at 127.0.0.1 gives them. */
object TestMedia {

    /** A new folder in the temp dir, removed when the JVM ends. */
    fun folder(name: String): File = File(System.getProperty("java.io.tmpdir"), "$name-${ProcessHandle.current().pid()}").apply {
        mkdirs()
        Runtime.getRuntime().addShutdownHook(Thread { deleteRecursively() })
    }

    /** Runs ffmpeg in [dir]; a failure shows its output. */
    fun ffmpeg(dir: File, vararg args: String) {
        val p = ProcessBuilder(listOf("ffmpeg", "-loglevel", "error", "-y") + args).directory(dir).redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        check(p.waitFor() == 0) { out }
    }

    /** A file as a web server gives it: HEAD without the body, Range as 206. */
    fun serve(request: RecordedRequest, bytes: ByteArray, type: String, throttle: Boolean = false): MockResponse {
        val from = request.headers["Range"]?.removePrefix("bytes=")?.substringBefore("-")?.toInt() ?: 0
        val builder = MockResponse.Builder().setHeader("Content-Type", type)
        if (from > 0) builder.code(206).setHeader("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
        if (throttle) builder.throttleBody(256 * 1024, 100, TimeUnit.MILLISECONDS)
        return if (request.method == "HEAD") builder.setHeader("Content-Length", bytes.size - from).build()
        else builder.body(Buffer().write(bytes, from, bytes.size - from)).build()
    }
}
