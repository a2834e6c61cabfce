package com.example.data.repository

import android.app.Application
import android.content.Context
import android.os.Looper
import android.webkit.CookieManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.AppModule
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.DatabaseModule
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.SchedulersModule
import com.dranevex.videodownloader.downloadmovie.hdvideo.notification.AppNotificationStringProvider
import com.example.data.datasource.VideoRemoteDataSourceImpl
import com.example.data.datasource.YoutubedlHelper
import com.example.data.proxy_utils.CustomProxyController
import com.example.data.proxy_utils.OkHttpProxyClient
import com.example.data.utils.ContextUtils
import com.example.data.utils.DataCompressionUtils
import com.example.data.utils.DownloadNotificationHelper
import com.example.data.utils.PreferenceHelper
import com.example.data.utils.SharedPrefSchedulerHelper
import com.example.data.utils.VideoFileUtils
import com.example.data.worker.RegularDownloadWorker
import com.example.data.worker.YoutubeDlDownloadWorker
import com.example.domain.entities.DownloadState
import com.example.domain.entities.video.DownloadEvent
import com.example.domain.entities.video.VideoInfo
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Video detection and the download engine on a server at 127.0.0.1 that serves videos ffmpeg makes
 * at test time: the direct mp4 check, HLS through yt-dlp, both workers under WorkManager, pause,
 * resume, retry and delete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoEngineTest {
    companion object {
        private val media: File by lazy {
            val dir = File(System.getProperty("java.io.tmpdir"), "engine-media-${ProcessHandle.current().pid()}")
            dir.mkdirs()
            Runtime.getRuntime().addShutdownHook(Thread { dir.deleteRecursively() })
            fun ffmpeg(vararg args: String) {
                val p = ProcessBuilder(listOf("ffmpeg", "-loglevel", "error", "-y") + args).directory(dir).redirectErrorStream(true).start()
                val out = p.inputStream.bufferedReader().readText()
                check(p.waitFor() == 0) { out }
            }
            ffmpeg("-f", "lavfi", "-i", "testsrc2=duration=12:size=640x480:rate=30", "-f", "lavfi", "-i", "sine=duration=12",
                "-c:v", "mpeg4", "-q:v", "1", "-c:a", "aac", "big.mp4")
            ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=15", "-f", "lavfi", "-i", "sine=duration=2",
                "-c:v", "mpeg4", "-c:a", "aac", "small.mp4")
            File(dir, "hls").mkdirs()
            ffmpeg("-i", "small.mp4", "-c", "copy", "-f", "hls", "-hls_time", "1", "-hls_playlist_type", "vod",
                "-master_pl_name", "master.m3u8", "hls/media.m3u8")
            dir
        }
        private const val MiB = 1024 * 1024
    }

    private lateinit var app: Application
    private lateinit var server: MockWebServer
    private lateinit var workManager: WorkManager
    private lateinit var detection: VideoDetectionRepositoryImpl
    private lateinit var downloads: VideoDownloadRepositoryImpl
    private lateinit var engine: Engine
    private val events = Collections.synchronizedList(mutableListOf<DownloadEvent>())
    private val requests = Collections.synchronizedList(mutableListOf<RecordedRequest>())

    @Volatile
    private var hlsUp = true
    private val big by lazy { File(media, "big.mp4").readBytes() }

    /** The data layer as the app's Hilt graph builds it (DatabaseModule, AppModule, SchedulersModule, the notification texts). */
    private class Engine(app: Application) {
        val fileDao = DatabaseModule.provideFileDao(DatabaseModule.provideBrowserDatabase(app))
        val taskDao = DatabaseModule.provideDownloadTaskDao(DatabaseModule.provideVideoDownloadDatabase(app))
        val proxy = CustomProxyController(PreferenceHelper(app))
        val okHttp = OkHttpProxyClient(SchedulersModule.provideOkhttpClient(), proxy)
        val notifications = DownloadNotificationHelper(app, AppNotificationStringProvider(app))
        val gson = AppModule.provideGson()
        val workerFactory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                when (workerClassName) {
                    RegularDownloadWorker::class.java.name ->
                        RegularDownloadWorker(appContext, workerParameters, fileDao, VideoFileUtils(), notifications)
                    YoutubeDlDownloadWorker::class.java.name -> YoutubeDlDownloadWorker(
                        appContext, workerParameters, fileDao, VideoFileUtils(), notifications, proxy, gson, DataCompressionUtils()
                    )
                    else -> null
                }
        }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        ContextUtils.initApplicationContext(app)
        engine = Engine(app)
        // A WorkManager of this test's application, made from the configuration the app gives.
        val config = Configuration.Builder().setWorkerFactory(engine.workerFactory).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config))
        workManager = WorkManager.getInstance(app)
        detection = VideoDetectionRepositoryImpl(
            app, engine.okHttp,
            VideoRemoteDataSourceImpl(engine.proxy, YoutubedlHelper(engine.okHttp, SharedPrefSchedulerHelper(app)))
        )
        downloads = VideoDownloadRepositoryImpl(app, DataCompressionUtils(), workManager, engine.taskDao, engine.gson)
        CoroutineScope(Dispatchers.Unconfined).launch { downloads.downloadEvents.collect { events += it } }

        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.url.encodedPath
                return when {
                    path == "/redirect" -> MockResponse.Builder().code(302).setHeader("Location", "/big.mp4").build()
                    path == "/locked.mp4" && request.method == "HEAD" -> MockResponse.Builder().code(403).build()
                    path.startsWith("/hls/") && !hlsUp -> MockResponse.Builder().code(503).build()
                    path == "/page.html" -> serve(request, ByteArray(6 * MiB) { 'a'.code.toByte() }, "text/html")
                    path.startsWith("/hls/") -> File(media, path).let {
                        serve(request, it.readBytes(), if (it.extension == "ts") "video/mp2t" else "application/vnd.apple.mpegurl")
                    }
                    path == "/small.mp4" -> serve(request, File(media, "small.mp4").readBytes(), "video/mp4")
                    else -> serve(request, big, "video/mp4", throttle = path == "/slow.mp4")
                }
            }
        }
        server.start()
    }

    @After
    fun tearDown() {
        workManager.cancelAllWork()
        server.close()
    }

    /** A file as a web server gives it: HEAD without the body, Range as 206. */
    private fun serve(request: RecordedRequest, bytes: ByteArray, type: String, throttle: Boolean = false): MockResponse {
        val from = request.headers["Range"]?.removePrefix("bytes=")?.substringBefore("-")?.toInt() ?: 0
        val builder = MockResponse.Builder().setHeader("Content-Type", type)
        if (from > 0) builder.code(206).setHeader("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
        if (throttle) builder.throttleBody(256 * 1024, 100, TimeUnit.MILLISECONDS)
        return if (request.method == "HEAD") builder.setHeader("Content-Length", bytes.size - from).build()
        else builder.body(Buffer().write(bytes, from, bytes.size - from)).build()
    }

    /** Polls, letting the main looper and its clock run on, until the probe gives a value. */
    private fun <T : Any> await(what: String, probe: suspend () -> T?): T {
        repeat(900) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            runBlocking { probe() }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun work(id: String) = workManager.getWorkInfosForUniqueWork(id).get().firstOrNull()

    private fun state(id: String) = work(id)?.state

    private fun progressOf(id: String) = runBlocking { downloads.allDownloadsProgress.first() }.firstOrNull { it.id == id }

    private fun folderOf(title: String, id: String) = File(app.filesDir, "video_download/${title}_${id.hashCode()}")

    private fun url(path: String) = "http://127.0.0.1:${server.port}$path"

    private fun mp4(path: String, title: String) = runBlocking {
        detection.checkRegularMp4(url(path), "127.0.0.1", "Mozilla/5.0", emptyMap(), title)
    }

    private fun hls() = runBlocking {
        detection.verifyM3u8(url("/hls/master.m3u8"), "127.0.0.1", "Mozilla/5.0", mapOf("Referer" to url("/page")), true)
    }!!

    /** The end state of the download's work; with a previous work, of the one that replaced it. */
    private fun finished(id: String, previous: WorkInfo? = null) = await("$id finished") {
        work(id)?.takeIf { it.id != previous?.id && it.state.isFinished }?.state
    }

    @Test
    fun directMp4_isDetectedThroughHeadOrGetRetry_smallOrNonVideoIsNot() {
        CookieManager.getInstance().setCookie(url("/"), "sid=abc")
        val info = mp4("/big.mp4", "Big clip")!!
        assertTrue(info.isRegularDownload)
        assertEquals("Big clip", info.title)
        assertEquals(url("/big.mp4"), info.formats.single().url)
        assertEquals(big.size.toLong(), info.formats.single().fileSize)
        assertEquals("sid=abc", requests.last { it.method == "HEAD" }.headers["Cookie"])

        // A redirect is followed to the file; a 403 to HEAD is retried with GET.
        assertEquals(url("/big.mp4"), mp4("/redirect", "R")!!.formats.single().url)
        assertEquals(big.size.toLong(), mp4("/locked.mp4", "L")!!.formats.single().fileSize)
        assertEquals("GET", requests.last().method)

        // Under 5 MiB, or not a video, is no video.
        assertNull(mp4("/small.mp4", "S"))
        assertNull(mp4("/page.html", "P"))
    }

    @Test
    fun hlsPlaylist_isDetectedThroughYtDlp_andTheYtDlpWorkerDownloadsIt() {
        CookieManager.getInstance().setCookie(url("/"), "sid=hls")
        val info = hls()
        assertEquals(url("/hls/master.m3u8"), info.originalUrl)
        assertFalse(info.isRegularDownload)
        val seen = requests.first { it.url.encodedPath == "/hls/master.m3u8" }
        assertEquals("sid=hls", seen.headers["Cookie"])
        assertEquals(url("/page"), seen.headers["Referer"])

        downloads.startDownload(info.copy(title = "Stream clip", formats = listOf(info.formats.first())))
        val id = "stream_clip"
        assertEquals(WorkInfo.State.SUCCEEDED, finished(id))
        val file = File(folderOf("Stream clip", id), "Stream clip.mp4")
        val segments = File(media, "hls/media.m3u8").readLines().filter { it.endsWith(".ts") }
        assertArrayEquals(segments.map { File(media, "hls/$it").readBytes() }.reduce(ByteArray::plus), file.readBytes())
        val row = await("file row") { engine.fileDao.getFileByPath(file.absolutePath) }
        assertEquals(listOf("Stream clip", file.length(), "video/mp4"), listOf(row.name, row.sizeInBytes, row.mimeType))
        assertTrue(await("event") { events.filterIsInstance<DownloadEvent.Success>().firstOrNull() }.title == "Stream clip")
    }

    @Test
    fun directMp4_isDownloadedByTheRegularWorker_pauseThenResumeFinishesTheFile() {
        val info = mp4("/slow.mp4", "Slow clip")!!
        downloads.startDownload(info)
        val id = "slow_clip"
        val running = await("progress") { progressOf(id)?.takeIf { it.state == DownloadState.RUNNING && it.downloadedSize > 0 } }
        assertEquals("Slow clip", running.fileName)
        assertEquals(big.size.toLong(), running.totalSize)

        runBlocking { downloads.pauseDownload(id) }
        val file = File(folderOf("Slow clip", id), "Slow clip")
        var last = -1L
        val partial = await("paused file") { file.length().takeIf { it == last }.also { last = file.length(); Thread.sleep(300) } }
        assertTrue(partial in 1 until big.size)
        assertEquals(WorkInfo.State.CANCELLED, state(id))

        val paused = work(id)
        downloads.resumeDownload(id)
        assertEquals(WorkInfo.State.SUCCEEDED, finished(id, paused))
        assertEquals("bytes=$partial-", requests.last { it.url.encodedPath == "/slow.mp4" }.headers["Range"])
        assertArrayEquals(big, file.readBytes())
        val row = await("file row") { engine.fileDao.getFileByPath(file.absolutePath) }
        assertEquals(listOf("Slow clip", big.size.toLong()), listOf(row.name, row.sizeInBytes))
        assertEquals("Slow clip", await("event") { events.filterIsInstance<DownloadEvent.Success>().firstOrNull() }.title)
    }

    @Test
    fun failedDownload_showsItsErrorAndTitle_andCanBeRetried() {
        val info = hls()
        hlsUp = false
        downloads.startDownload(info.copy(title = "Flaky clip", formats = listOf(info.formats.first())))
        val id = "flaky_clip"
        val failed = await("failure") { progressOf(id)?.takeIf { it.state == DownloadState.FAILED } }
        assertEquals("Flaky clip", failed.fileName)
        val failure = await("event") { events.filterIsInstance<DownloadEvent.Failure>().firstOrNull() }
        assertEquals("Flaky clip", failure.title)
        assertTrue(failure.message!!.contains("503"))

        hlsUp = true
        val first = work(id)
        downloads.retryDownload(id)
        assertEquals(WorkInfo.State.SUCCEEDED, finished(id, first))
        assertTrue(File(folderOf("Flaky clip", id), "Flaky clip.mp4").length() > 0)
    }

    @Test
    fun delete_removesTheWorkTheRowAndTheFolder_deleteAllRemovesEveryDownload() {
        downloads.startDownload(mp4("/slow.mp4", "First clip")!!)
        await("download") { progressOf("first_clip")?.takeIf { it.state == DownloadState.RUNNING } }
        downloads.deleteDownload("first_clip")
        await("cancel") { state("first_clip")?.takeIf { it.isFinished } }
        await("row gone") { if (engine.taskDao.getTask("first_clip") == null) true else null }
        assertFalse(folderOf("First clip", "first_clip").exists())

        downloads.startDownload(mp4("/slow.mp4", "Second clip")!!)
        downloads.startDownload(mp4("/slow.mp4", "Third clip")!!)
        await("downloads") { progressOf("third_clip")?.takeIf { it.state == DownloadState.RUNNING } }
        downloads.deleteAllProgress()
        await("all gone") { if (engine.taskDao.getTask("second_clip") == null && engine.taskDao.getTask("third_clip") == null) true else null }
        assertEquals(emptyList<Any>(), runBlocking { downloads.allDownloadsProgress.first() })
        assertFalse(File(app.filesDir, "video_download").exists())
    }
}
