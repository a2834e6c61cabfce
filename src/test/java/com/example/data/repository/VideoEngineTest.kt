/*
 * Robolectric tests that start HomeActivity, take its fetch, download and settings view models,
 * and run detection and downloads against a MockWebServer whose dispatcher picks a response by
 * path, method, headers and the hlsUp flag. Test media is made once per class by ffmpeg through a
 * lazy companion property. In setUp the server starts, the activity is built and two collectors
 * keep the download events and the download list flowing. Each test then detects a video, starts a
 * download and polls with await, because work runs on WorkManager and other threads. In every test
 * the download id is the title lowercased with spaces as underscores, and the folder combines
 * title and id hash.
 */
package com.example.data.repository

import android.app.Notification
import android.app.NotificationManager
import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.TestMedia
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.DatabaseModule
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.DownloadVideoViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FetchVideoViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SettingViewmodel
import com.example.data.local.database.BrowserDatabase
import com.example.domain.entities.DownloadState
import com.example.domain.entities.video.DownloadEvent
import java.io.File
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockResponseBody
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.Request
import okio.BufferedSink
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Video detection and the download engine inside the running app, through the view models the home
 * screen holds, on a server at 127.0.0.1 that serves videos ffmpeg makes at test time: the direct
 * mp4 check, HLS through yt-dlp, both workers under the app's WorkManager, pause, resume, retry and
 * delete.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEngineTest {
    /**
     * Shared by every test in the class and built on first access, so ffmpeg runs at most once per
     * class load.
     */
    companion object {
        private val media: File by lazy {
            // ffmpeg runs with outputs named relative to dir, as the later File(dir, ...) reads
            // show.
            val dir = TestMedia.folder("engine-media")
            fun ffmpeg(vararg args: String) = TestMedia.ffmpeg(dir, *args)
            // big.mp4 is 12 seconds at 640x480 and top mpeg4 quality; it must be larger than MiB,
            // since held() splits it there, and large enough to be detected as a video.
            ffmpeg("-f", "lavfi", "-i", "testsrc2=duration=12:size=640x480:rate=30", "-f", "lavfi", "-i", "sine=duration=12",
                "-c:v", "mpeg4", "-q:v", "1", "-c:a", "aac", "big.mp4")
            // small.mp4 is 2 seconds at 160x120, kept small so the size check rejects it.
            ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=15", "-f", "lavfi", "-i", "sine=duration=2",
                "-c:v", "mpeg4", "-c:a", "aac", "small.mp4")
            // The directory must exist before ffmpeg writes the playlists and segments into it.
            File(dir, "hls").mkdirs()
            // Copies the streams without re-encoding into segments of about a second, with
            // master.m3u8 and media.m3u8 beside media0.ts, media1.ts and so on.
            ffmpeg("-i", "small.mp4", "-c", "copy", "-f", "hls", "-hls_time", "1", "-hls_playlist_type", "vod",
                "-master_pl_name", "master.m3u8", "hls/media.m3u8")
            File(dir, "long").mkdirs()
            // The long stream from the 12-second file gives more segments than the four the HLS
            // pause test takes at full speed.
            ffmpeg("-i", "big.mp4", "-c", "copy", "-f", "hls", "-hls_time", "1", "-hls_playlist_type", "vod",
                "-master_pl_name", "master.m3u8", "long/media.m3u8")
            dir
        }
        /**
         * Used for the held() split point, the 6 MiB page and the expected Range offset.
         */
        private const val MiB = 1024 * 1024
    }

    private lateinit var app: MyApplication
    private lateinit var server: MockWebServer
    private lateinit var workManager: WorkManager
    private lateinit var fetch: FetchVideoViewmodel
    private lateinit var download: DownloadVideoViewmodel
    private lateinit var settings: SettingViewmodel
    private lateinit var browserDb: BrowserDatabase
    /**
     * Unconfined runs each collector at once in the launching thread until it first suspends;
     * tearDown cancels the scope.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Written from collector threads and read from the test thread, hence synchronized.
     */
    private val events = Collections.synchronizedList(mutableListOf<DownloadEvent>())
    /**
     * Every request the dispatcher saw, in arrival order; tests read the first or last matching
     * one.
     */
    private val requests = Collections.synchronizedList(mutableListOf<RecordedRequest>())

    /**
     * Flipped on the test thread and read on the server's thread, so it is volatile.
     */
    @Volatile
    private var hlsUp = true
    /**
     * One count: held() bodies block on it until a test or tearDown opens it.
     */
    private val gate = CountDownLatch(1)
    /**
     * Read after media exists and only when first used.
     */
    private val big by lazy { File(media, "big.mp4").readBytes() }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MyApplication
        // The WorkManager under which the app's workers run, used here to read and cancel work by
        // unique name.
        workManager = AppDriver.workManagerOf(app)
        // A separate handle to the same database, so tests can read file rows directly.
        browserDb = DatabaseModule.provideBrowserDatabase(app)

        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.url.encodedPath
                // The first matching branch wins, so order matters: /hls/ gives 503 while hlsUp is
                // false before the normal /hls/ branch; for /long/, media7.ts parses to 7 and is
                // throttled to 16 KiB per 100 ms, while media2.ts parses to 2 and falls to the
                // plain /long/ branch.
                return when {
                    // The redirect points at /big.mp4, which the final branch serves.
                    path == "/redirect" -> MockResponse.Builder().code(302).setHeader("Location", "/big.mp4").build()
                    // Only HEAD is refused; a GET to /locked.mp4 falls through and gets big.mp4.
                    path == "/locked.mp4" && request.method == "HEAD" -> MockResponse.Builder().code(403).build()
                    path.startsWith("/hls/") && !hlsUp -> MockResponse.Builder().code(503).build()
                    // 6 MiB of text passes the size check, so only its HTML type can reject it.
                    path == "/page" -> TestMedia.serve(request, ByteArray(6 * MiB) { 'a'.code.toByte() }, "text/html")
                    // The long stream's segments from the fifth on come slowly.
                    path.startsWith("/long/") && path.endsWith(".ts") && path.removePrefix("/long/media").removeSuffix(".ts").toInt() >= 4 ->
                        TestMedia.serve(request, File(media, path).readBytes(), "video/mp2t").newBuilder().throttleBody(16 * 1024, 100, TimeUnit.MILLISECONDS).build()
                    // The URL path maps straight onto the media folder; .ts goes out as MPEG-TS
                    // and playlists as HLS.
                    path.startsWith("/hls/") || path.startsWith("/long/") -> File(media, path).let {
                        TestMedia.serve(request, it.readBytes(), if (it.extension == "ts") "video/mp2t" else "application/vnd.apple.mpegurl")
                    }
                    path == "/small.mp4" -> TestMedia.serve(request, File(media, "small.mp4").readBytes(), "video/mp4")
                    // /whole.mp4 ignores Range, as some servers do.
                    request.method == "GET" && (path == "/whole.mp4" || path == "/slow.mp4" && request.headers["Range"] == null) -> held()
                    else -> TestMedia.serve(request, big, "video/mp4", throttle = path == "/slow.mp4")
                }
            }
        }
        // Starts on a free port, which url() reads afterwards.
        server.start()

        // setup() runs the activity to resumed; the view models come from its store, so they are
        // the instances the home screen uses.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ViewModelProvider(home).let {
            fetch = it[FetchVideoViewmodel::class.java]
            download = it[DownloadVideoViewmodel::class.java]
            settings = it[SettingViewmodel::class.java]
        }
        // Records every download event for succeeded() and the failure checks.
        collectors.launch { download.downloadEvents.collect { events += it } }
        // An empty collector keeps one subscriber on the list flow while progressOf reads its
        // value.
        collectors.launch { download.downloadListState.collect {} }
    }

    /** The whole video, sent up to its first MiB; the rest once the test opens [gate], so a running download is seen however loaded the machine. */
    private fun held() = MockResponse.Builder().setHeader("Content-Type", "video/mp4").body(object : MockResponseBody {
        // Declares the full length, so the client sees the whole size while only the first MiB has
        // arrived.
        override val contentLength = big.size.toLong()
        override fun writeTo(sink: BufferedSink) {
            // The flush sends the first MiB before the thread blocks.
            sink.write(big, 0, MiB).flush()
            // Blocks for up to 90 seconds; if the gate never opens, the rest is still sent after
            // the timeout.
            gate.await(90, TimeUnit.SECONDS)
            sink.write(big, MiB, big.size - MiB).flush()
        }
    }).build()

    @After
    fun tearDown() {
        // Opening the gate first releases any server thread stuck in held() before the server
        // closes.
        gate.countDown()
        collectors.cancel()
        workManager.cancelAllWork()
        browserDb.close()
        server.close()
    }

    /** Polls, letting the main looper and its clock run on, until the probe gives a value; [what] names it on a timeout. */
    private fun <T : Any> await(what: String, probe: suspend () -> T?): T = try {
        // Polls for up to 180 seconds, every 200 ms; a timeout arriving as IllegalStateException
        // is rethrown as an AssertionError naming what.
        AppDriver.poll(180_000, 200) { runBlocking { probe() } }
    } catch (e: IllegalStateException) {
        throw AssertionError("timed out waiting for $what", e)
    }

    /**
     * The unique work name is the download id; null when no work exists or it was pruned.
     */
    private fun state(id: String) = workManager.getWorkInfosForUniqueWork(id).get().firstOrNull()?.state

    /**
     * Null until the download appears in the list state.
     */
    private fun progressOf(id: String) = download.downloadListState.value.firstOrNull { it.id == id }

    /**
     * For example "Slow clip" gives the folder "Slow clip_" plus the hash code of "slow_clip".
     */
    private fun folderOf(title: String, id: String) = File(app.filesDir, "video_download/${title}_${id.hashCode()}")

    private fun url(path: String) = "http://127.0.0.1:${server.port}$path"

    private fun request(path: String) = Request.Builder().url(url(path)).header("User-Agent", "Mozilla/5.0").build()

    /**
     * Matched on the full URL, so only the detection for this path counts.
     */
    private fun detected(path: String) = fetch.detectedVideosList.value.firstOrNull { it.originalUrl == url(path) }

    /** A request the page made, checked as the web client has it checked: a direct video or not. */
    private fun mp4(path: String, tabTitle: String = "Clip") = runBlocking {
        // Set before the check, because the detected entry takes its title from it.
        fetch.currentTabTitle = tabTitle
        // join waits for the check so the detected list is final; a null job means no check was
        // launched.
        fetch.checkRegularMp4(request(path))?.join()
        detected(path)
    }

    /** An HLS playlist the page loaded, checked as the web client has it checked. */
    private fun hls(path: String = "/hls/master.m3u8") = request(path).newBuilder().header("Referer", url("/page")).build().let {
        // The call does not wait for detection, so the result is polled.
        fetch.verifyLinkStatus(it, "Mozilla/5.0", isM3u8 = true)
        await("HLS detected") { detected(path) }
    }

    /** The stream's segments, as one file. */
    private fun segments(folder: String) = File(media, "$folder/media.m3u8").readLines().filter { it.endsWith(".ts") }
        .map { File(media, "$folder/$it").readBytes() }.reduce(ByteArray::plus)

    /**
     * Looks through this JVM's descendant processes for a command line containing yt-dlp.
     */
    private fun ytDlpRunning() = ProcessHandle.current().descendants().anyMatch { it.info().commandLine().orElse("").contains("yt-dlp") }

    /**
     * Waits until the DAO returns a row for the file's absolute path.
     */
    private fun fileRow(file: File) = await("file row") { browserDb.fileDao().getFileByPath(file.absolutePath) }

    /** The app's own word that a download finished (its work is pruned then). */
    private fun succeeded(title: String) = await("$title done") { events.filterIsInstance<DownloadEvent.Success>().firstOrNull { it.title == title } }

    @Test
    fun directMp4_isDetectedThroughHeadOrGetRetry_smallOrNonVideoIsNot() {
        // The cookie is set for the server's origin, so the check's HEAD must carry it.
        CookieManager.getInstance().setCookie(url("/"), "sid=abc")
        val info = mp4("/big.mp4", "Big clip")!!
        assertTrue(info.isRegularDownload)
        assertEquals("Big clip", info.title)
        // One format, whose url is the file and whose size is its full length.
        assertEquals(url("/big.mp4"), info.formats.single().url)
        assertEquals(big.size.toLong(), info.formats.single().fileSize)
        // The last HEAD seen is the detection's own.
        assertEquals("sid=abc", requests.last { it.method == "HEAD" }.headers["Cookie"])

        // A redirect is followed to the file; a 403 to HEAD is retried with GET.
        assertEquals(url("/big.mp4"), mp4("/redirect")!!.formats.single().url)
        // HEAD gets 403 and the GET retry falls through to big.mp4, so the full size is still
        // found.
        assertEquals(big.size.toLong(), mp4("/locked.mp4")!!.formats.single().fileSize)
        assertEquals("GET", requests.last().method)

        // Under 5 MiB, or not a video, is no video.
        assertNull(mp4("/small.mp4"))
        assertNull(mp4("/page"))
    }

    @Test
    fun hlsPlaylist_isDetectedThroughYtDlp_andTheYtDlpWorkerDownloadsIt() {
        CookieManager.getInstance().setCookie(url("/"), "sid=hls")
        val info = hls()
        assertFalse(info.isRegularDownload)
        // The first playlist request must carry both the cookie and the page as Referer.
        val seen = requests.first { it.url.encodedPath == "/hls/master.m3u8" }
        assertEquals("sid=hls", seen.headers["Cookie"])
        assertEquals(url("/page"), seen.headers["Referer"])

        // As the preview sheet does: the chosen name and format.
        download.startDownload(info.copy(title = "Stream clip", formats = listOf(info.formats.first())))
        val id = "stream_clip"
        succeeded("Stream clip")
        // The yt-dlp worker names its output after the title plus .mp4.
        val file = File(folderOf("Stream clip", id), "Stream clip.mp4")
        // The output equals the segments joined byte for byte.
        assertArrayEquals(segments("hls"), file.readBytes())
        val row = fileRow(file)
        assertEquals(listOf("Stream clip", file.length(), "video/mp4"), listOf(row.name, row.sizeInBytes, row.mimeType))
        // The single notification whose text is the title must carry the completion title.
        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Stream clip" }
        assertEquals(app.getString(R.string.noti_complete), done.extras.getCharSequence(Notification.EXTRA_TITLE))
    }

    @Test
    fun directMp4_isDownloadedByTheRegularWorker_pauseThenResumeFinishesTheFile() {
        // A GET without Range to /slow.mp4 gets held(): the first MiB arrives and then the body
        // stalls, so a running state is sure to be seen.
        download.startDownload(mp4("/slow.mp4", "Slow clip")!!)
        val id = "slow_clip"
        val running = await("progress") { progressOf(id)?.takeIf { it.state == DownloadState.RUNNING && it.downloadedSize > 0 } }
        assertEquals("Slow clip", running.fileName)
        // The total comes from the declared Content-Length.
        assertEquals(big.size.toLong(), running.totalSize)

        download.pauseDownload(running)
        // The regular worker writes to a file named after the title, with no extension.
        val file = File(folderOf("Slow clip", id), "Slow clip")
        var last = -1L
        // Waits until two reads 300 ms apart give the same length; starting last at -1 keeps the
        // first read from matching.
        val partial = await("paused file") { file.length().takeIf { it == last }.also { last = file.length(); Thread.sleep(300) } }
        assertTrue(partial in 1 until big.size)
        // A pause cancels the work rather than merely suspending it.
        assertEquals(WorkInfo.State.CANCELLED, state(id))

        // The resumed request carries Range, so it reaches the throttled branch that serves the
        // file.
        download.resumeDownload(running)
        succeeded("Slow clip")
        // The resumed request asks from exactly the paused length.
        assertEquals("bytes=$partial-", requests.last { it.url.encodedPath == "/slow.mp4" }.headers["Range"])
        assertArrayEquals(big, file.readBytes())
        val row = fileRow(file)
        assertEquals(listOf("Slow clip", big.size.toLong()), listOf(row.name, row.sizeInBytes))
    }

    @Test
    fun resumeFromAServerThatIgnoresRange_writesTheFileAfresh_aTitleWithWorkerIsListed() {
        // The partial file a pause leaves.
        val file = File(folderOf("Worker clip", "worker_clip"), "Worker clip").apply { parentFile!!.mkdirs(); writeBytes(big.copyOf(MiB)) }
        // /whole.mp4 answers with held() whatever Range says.
        download.startDownload(mp4("/whole.mp4", "Worker clip")!!)
        await("progress") { progressOf("worker_clip")?.takeIf { it.state == DownloadState.RUNNING } }
        // Opening the gate lets the rest of the body through.
        gate.countDown()
        succeeded("Worker clip")
        // The worker asks from MiB, yet the file equals big exactly, so it was rewritten from the
        // start rather than appended to.
        assertEquals("bytes=$MiB-", requests.last { it.url.encodedPath == "/whole.mp4" }.headers["Range"])
        assertArrayEquals(big, file.readBytes())
    }

    @Test
    fun hlsDownload_pauseEndsItsYtDlpProcessAndKeepsThePartialFile_resumeFinishesTheStream() {
        val info = hls("/long/master.m3u8")
        download.startDownload(info.copy(title = "Long clip", formats = listOf(info.formats.first())))
        val id = "long_clip"
        val folder = folderOf("Long clip", id)
        // Byte total of segments 0 to 3, the ones the dispatcher sends unthrottled.
        val firstFour = (0..3).sumOf { File(media, "long/media$it.ts").length() }
        // The first four segments come at once and are stored; the rest come slowly, so the pause lands mid-stream.
        val running = await("four segments in") { progressOf(id)?.takeIf { it.state == DownloadState.RUNNING && File(folder, "Long clip.mp4.part").length() == firstFour } }

        download.pauseDownload(running)
        // Waits until the cancelled work reaches a finished state.
        await("cancel") { state(id)?.takeIf { it.isFinished } }
        await("yt-dlp ended") { if (ytDlpRunning()) null else true }
        // Sums every file under the folder, part files included.
        fun stored() = folder.walk().filter { it.isFile }.sumOf { it.length() }
        val partial = stored()
        // After two seconds the stored size must be unchanged, so nothing writes after the pause.
        Thread.sleep(2000)
        assertTrue(partial in 1 until segments("long").size)
        assertEquals(partial, stored())
        val file = File(folder, "Long clip.mp4")
        // No file row exists before the download completes.
        assertNull(runBlocking { browserDb.fileDao().getFileByPath(file.absolutePath) })
        assertTrue(events.none { it is DownloadEvent.Success })

        // The request count marks where the resumed download's requests begin.
        val fetched = requests.size
        download.resumeDownload(running)
        succeeded("Long clip")
        assertArrayEquals(segments("long"), file.readBytes())
        // Resumed, not begun again: the segments stored before the pause are not fetched again.
        assertTrue(requests.drop(fetched).none { it.url.encodedPath == "/long/media0.ts" })
    }

    @Test
    fun failedDownload_showsItsErrorAndTitle_andCanBeRetried() {
        // Detection runs while the stream is up; only then does it start returning 503.
        val info = hls()
        hlsUp = false
        download.startDownload(info.copy(title = "Flaky clip", formats = listOf(info.formats.first())))
        val id = "flaky_clip"
        val failed = await("failure") { progressOf(id)?.takeIf { it.state == DownloadState.FAILED } }
        assertEquals("Flaky clip", failed.fileName)
        val failure = await("event") { events.filterIsInstance<DownloadEvent.Failure>().firstOrNull() }
        assertEquals("Flaky clip", failure.title)
        // The failure message carries the server's 503.
        assertTrue(failure.message!!.contains("503"))

        hlsUp = true
        // With the stream restored, the same entry is retried.
        download.retryDownload(failed)
        succeeded("Flaky clip")
        assertTrue(File(folderOf("Flaky clip", id), "Flaky clip.mp4").length() > 0)
    }

    @Test
    fun delete_removesTheWorkTheRowAndTheFolder_clearCacheRemovesEveryDownload() {
        // The GET is held, so this download stays running until it is deleted.
        download.startDownload(mp4("/slow.mp4", "First clip")!!)
        val first = await("download") { progressOf("first_clip")?.takeIf { it.state == DownloadState.RUNNING } }
        download.deleteDownload(first)
        await("cancel") { state("first_clip")?.takeIf { it.isFinished } }
        // Polls until no row is named First clip.
        await("row gone") { if (!download.isFileNameExist("First clip")) true else null }
        assertFalse(folderOf("First clip", "first_clip").exists())

        // Both downloads hit the held URL, so they stay running until cleared.
        download.startDownload(mp4("/slow.mp4", "Second clip")!!)
        download.startDownload(mp4("/slow.mp4", "Third clip")!!)
        await("downloads") { progressOf("third_clip")?.takeIf { it.state == DownloadState.RUNNING } }
        settings.clearCache()
        await("rows gone") { if (!download.isFileNameExist("Second clip") && !download.isFileNameExist("Third clip")) true else null }
        // The work is either pruned or cancelled.
        assertTrue(state("third_clip").let { it == null || it == WorkInfo.State.CANCELLED })
        assertEquals(emptyList<Any>(), await("list empty") { download.downloadListState.value.takeIf { it.isEmpty() } })
        // The whole download root is gone.
        assertFalse(File(app.filesDir, "video_download").exists())
    }
}
