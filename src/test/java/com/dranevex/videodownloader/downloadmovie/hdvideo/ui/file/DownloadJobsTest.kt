package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.work.WorkManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.TestMedia
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityPlayVideoBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ItemFileVideoBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemProgressBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutItemResolutionBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.PopupMenuFileBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.DatabaseModule
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.DeleteDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.PermissionRationaleDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.PreviewVideoBottomSheet
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.RatingDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.RenameVideoDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.RequestPermissionDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.adapter.VideoThumbListAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.BrowserContainerFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.BrowserDefaultFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.BrowserRunningFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.play.PlayVideoActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.progress.ProgressFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file.adapter.FileAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.progress.adapter.ProgressAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.CacheUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BrowserViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PlayVideoViewModel
import com.example.data.model.local.file.FileData
import com.example.domain.entities.DownloadProgress
import com.example.domain.entities.DownloadState
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockResponseBody
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okio.Buffer
import okio.BufferedSink
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

/**
 * Download, progress, files, file actions and the player, driven from the home screen on videos that
 * ffmpeg makes at test time and a server at 127.0.0.1 serves.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    companion object {
        /**
         * Lives in the companion object, so ffmpeg runs once on first access and every test shares
         * the same files.
         */
        private val media: File by lazy {
            val dir = TestMedia.folder("download-jobs")
            // Over the 5 MiB the direct-video check asks for; a short one to list and play, and as HLS.
            TestMedia.ffmpeg(dir, "-f", "lavfi", "-i", "testsrc2=duration=12:size=640x480:rate=30", "-c:v", "mpeg4", "-q:v", "1", "big.mp4")
            TestMedia.ffmpeg(dir, "-f", "lavfi", "-i", "testsrc=duration=10:size=160x120:rate=15", "-pix_fmt", "yuv420p", "clip.mp4")
            File(dir, "hls").mkdirs()
            // The HLS copy reuses clip.mp4's streams in segments of about 2 s, with master.m3u8
            // pointing at hls/media.m3u8; the dispatcher serves these under /hls/.
            TestMedia.ffmpeg(dir, "-i", "clip.mp4", "-c", "copy", "-f", "hls", "-hls_time", "2", "-hls_playlist_type", "vod",
                "-master_pl_name", "master.m3u8", "hls/media.m3u8")
            dir
        }
        private const val NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS
    }

    private lateinit var app: Application
    private lateinit var server: MockWebServer
    /**
     * Read lazily, so it is only loaded after media has made the file.
     */
    private val big by lazy { File(media, "big.mp4").readBytes() }

    /** While set, a whole download of the video stops at 40 % until the gate opens. */
    @Volatile
    private var gate: CountDownLatch? = null

    /**
     * While true, every /hls/ request gets a 503, so an HLS download fails until the test clears
     * it.
     */
    @Volatile
    private var failing = false

    /**
     * The port is only known once setUp has started the server.
     */
    private fun url(path: String) = "http://127.0.0.1:${server.port}$path"

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppDriver.workManagerOf(app)
        server = MockWebServer()
        // Routes by path: /hls/ files come from the media folder or fail with 503, any path but
        // /big.mp4 gets a small HTML page (with a body only for GET, so HEAD gets headers alone),
        // and /big.mp4 is served whole unless a gate is set.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The encoded path is used as a file name under media, so "/hls/media.m3u8" reads
                // media/hls/media.m3u8.
                val path = request.url.encodedPath
                if (path.startsWith("/hls/")) {
                    return if (failing) MockResponse.Builder().code(503).build()
                    else MockResponse.Builder().body(Buffer().write(File(media, path).readBytes())).build()
                }
                if (path != "/big.mp4") return MockResponse.Builder().setHeader("Content-Type", "text/html")
                    .apply { if (request.method == "GET") body("<title>Videos</title>") }.build()
                // Read once, so the response waits on the same latch even if a test replaces gate
                // meanwhile.
                val held = gate
                // A resumed download asks for a Range; only a whole one is held.
                if (held == null || request.method == "HEAD" || request.headers["Range"] != null) return TestMedia.serve(request, big, "video/mp4")
                return MockResponse.Builder().setHeader("Content-Type", "video/mp4").body(object : MockResponseBody {
                    override val contentLength = big.size.toLong()
                    // Two parts over a second, as the worker reports progress once a second; then it waits.
                    override fun writeTo(sink: BufferedSink) {
                        // part is a fifth of the file, so two parts are 40 % before the wait; for
                        // a 5,000,000-byte file that is 2,000,000 bytes, and the last write sends
                        // the remaining 3,000,000, including any bytes the division dropped.
                        val part = big.size / 5
                        sink.write(big, 0, part).flush()
                        Thread.sleep(1_200)
                        sink.write(big, part, part).flush()
                        // If the latch never opens, the wait ends after 90 s and the rest is still
                        // sent.
                        held.await(90, TimeUnit.SECONDS)
                        sink.write(big, 2 * part, big.size - 2 * part)
                    }
                }).build()
            }
        }
        // Port 0 lets the system pick a free port, which url reads back.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() {
        // Releases a response still held at 40 % so its thread can end before the server closes.
        gate?.countDown()
        WorkManager.getInstance(app).cancelAllWork()
        server.close()
    }

    /**
     * Returns the probe's first non-null result, polling every 200 ms for up to 90 s.
     */
    private fun <T : Any> until(probe: () -> T?): T = AppDriver.poll(90_000, 200, probe)

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Looks one level deep, at the activity's fragments and their children, and returns null until
     * the match is resumed, so until keeps polling while it starts.
     */
    private inline fun <reified F : Fragment> HomeActivity.find(tag: String? = null): F = until {
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<F>().firstOrNull { tag == null || it.tag == tag }?.takeIf { it.isResumed }
    }

    /**
     * Clicks the bottom-nav button, then lets 500 ms run so the page switch settles; it returns
     * whether the click was handled.
     */
    private fun HomeActivity.tab(id: Int) = findViewById<View>(R.id.bottom_nav).findViewById<View>(id).performClick().also { AppDriver.runFor(500) }

    /**
     * Scrolls first, because only bound rows have a view holder; null until it is bound, so until
     * retries.
     */
    private fun <B : ViewBinding> RecyclerView.row(position: Int, bind: (View) -> B): B = until {
        scrollToPosition(position)
        findViewHolderForAdapterPosition(position)?.itemView?.let(bind)
    }

    /**
     * The user opens a page whose player requests the video at [path] (the web client gets the
     * request on a worker thread, as from the WebView), then taps the download button once it is ready.
     */
    private fun HomeActivity.previewSheet(path: String = "/big.mp4"): PreviewVideoBottomSheet {
        val container = find<BrowserContainerFragment>()
        val running = container.childFragmentManager.findFragmentByTag("TAG_BROWSER_RUNNING") as? BrowserRunningFragment
        // On the first call no page is open yet: once the first tab has its thumbnail the url is
        // typed and sent; on later calls the open page is reused and only the video request is
        // replayed.
        if (running == null) {
            // The first tab is made on start and the start screen's thumbnail stored in it; then the url goes to it.
            until { ViewModelProvider(this)[BrowserViewmodel::class.java].browserDataState.value.currentTab?.thumbnailPath }
            val field = find<BrowserDefaultFragment>().binding.etUrlSearch
            field.setText(url("/videos"))
            field.onEditorAction(EditorInfo.IME_ACTION_GO)
        }
        val page = until { container.childFragmentManager.findFragmentByTag("TAG_BROWSER_RUNNING") as? BrowserRunningFragment }
        val webView = until { page.binding.flWebViewContainer.getChildAt(0) as? WebView }
        AppDriver.pageRequests(webView, url(path))
        // The button's first child becomes enabled once a video has been detected on the page.
        until { page.binding.btDownload.getChildAt(0).takeIf { it.isEnabled } }.performClick()
        return find("TAG_PREVIEW_VIDEO_BOTTOM_SHEET")
    }

    /** The system's permission screen, started for a result, answers as the platform does. */
    private fun HomeActivity.answerPermission(granted: Boolean) {
        // The permission request arrives as an activity started for a result, so its intent
        // carries the names asked for.
        val request = shadowOf(this).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        assertEquals(listOf(NOTIFICATIONS), names.toList())
        // The shadow's permission state is set as well, so later permission checks agree with the
        // result delivered.
        if (granted) shadowOf(app).grantPermissions(NOTIFICATIONS) else shadowOf(app).denyPermissions(NOTIFICATIONS)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result intent has the same extras the platform's permission screen returns.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
        AppDriver.runFor(500)
    }

    /**
     * Each posted notification as a pair of its title and its text.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() }

    private fun downloads() = WorkManager.getInstance(app).getWorkInfosByTag("TAG_ALL_DOWNLOADS").get()

    private fun ProgressFragment.items(): List<DownloadProgress> = (binding.rvProgress.adapter as ProgressAdapter).currentList

    /** Downloaded files as the workers leave them: the video under its name, and its row. */
    private fun stored(vararg names: String) = runBlocking {
        val db = DatabaseModule.provideBrowserDatabase(app)
        names.forEachIndexed { i, name ->
            val file = File(app.filesDir, "video_download/$name/$name").apply { parentFile!!.mkdirs() }
            File(media, "clip.mp4").copyTo(file)
            db.fileDao().insertFileVideo(FileData(name = name, path = file.path, sizeInBytes = file.length(), mimeType = "video/mp4",
                durationInMillis = 10_000, thumbnailPath = null, createAt = 1_765_000_000_000 - i * 60_000))
        }
        // The database is opened here for this write alone and closed afterwards.
        db.close()
    }

    private fun fileNames() = runBlocking {
        val db = DatabaseModule.provideBrowserDatabase(app)
        db.fileDao().getAllFileVideos().first().map { it.name }.also { db.close() }
    }

    @Test
    fun download_fromThePreviewSheet_goesOnAfterTheNotificationGrant_toTheNotificationAndTheFilesTab() {
        val home = home()
        val sheet = home.previewSheet()
        // The page has one video, and it offers one resolution, labelled Original.
        assertEquals(1, sheet.binding.vpVideoThumb.adapter!!.itemCount)
        assertEquals("Original", sheet.binding.rvResolution.row(0, LayoutItemResolutionBinding::bind).tvResolution.text.toString())

        // Renaming in the sheet changes its title, and the download later takes that name.
        sheet.binding.ibRename.performClick()
        val rename = home.find<RenameVideoDialog>("RenameVideoDialog")
        rename.binding.edtName.setText("My clip")
        rename.binding.tvSave.performClick()
        until { sheet.binding.tvTitle.text.toString().takeIf { it == "My clip" } }

        // With no permission yet, Download first shows the request dialog; Agree starts the system
        // request, and the grant lets the download go on and closes the sheet.
        sheet.binding.btDownload.performClick()
        home.find<RequestPermissionDialog>("RequestPermissionDialog").binding.btAgree.performClick()
        AppDriver.runFor(500)
        home.answerPermission(granted = true)
        assertFalse(sheet.isAdded)

        // The completion notification's text is the file name given in the sheet.
        assertEquals("My clip", until { notifications().firstOrNull { it.first == app.getString(R.string.noti_complete) } }.second)
        home.tab(R.id.ib_collection)
        val files = home.find<FileFragment>()
        val row = files.binding.rcvFile.row(0, ItemFileVideoBinding::bind)
        assertEquals("My clip", row.tvName.text.toString())
        // The row shows big.mp4's formatted size, and the stored bytes equal the served ones.
        assertEquals(CacheUtils.formatSize(big.size.toLong()), row.tvSize.text.toString())
        assertArrayEquals(big, File((files.binding.rcvFile.adapter as FileAdapter).currentList.single().path).readBytes())
    }

    @Test
    fun notificationPermission_deniedAsksWithTheRationaleFirst_deniedForGoodLeadsToTheSettings() {
        val home = home()
        val sheet = home.previewSheet()
        sheet.binding.btDownload.performClick()
        home.find<RequestPermissionDialog>("RequestPermissionDialog").binding.btAgree.performClick()
        // Set before the first denial, so the next request is treated as one after a refusal.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(NOTIFICATIONS, true)
        home.answerPermission(granted = false)

        // Asked again after a denial: the rationale comes before the system's request.
        sheet.binding.btDownload.performClick()
        home.find<RequestPermissionDialog>("RequestPermissionDialog").binding.btAgree.performClick()
        val rationale = home.find<PermissionRationaleDialog>("PermissionRationaleDialog")
        // While the system can still ask, the rationale hides its steps.
        assertEquals(View.GONE, rationale.binding.tvStep.visibility)
        rationale.binding.btAgree.performClick()
        AppDriver.runFor(500)

        // Denied for good: the rationale shows the steps and its button opens the app's notification settings.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(NOTIFICATIONS, false)
        // With no rationale to show after this second denial, the refusal counts as final.
        home.answerPermission(granted = false)
        val settings = home.find<PermissionRationaleDialog>("PermissionRationaleDialog")
        assertEquals(View.VISIBLE, settings.binding.tvStep.visibility)
        settings.binding.btAgree.performClick()
        // Drains every started activity; single fails unless exactly one opens the notification
        // settings.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.single { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // The sheet stays open and no download was queued.
        assertTrue(sheet.isAdded)
        assertTrue(downloads().isEmpty())
    }

    @Test
    fun rateDialog_showsOnTheSecondDownload_notOnTheThird() {
        // Granted up front, so Download goes straight on with no permission dialogs.
        shadowOf(app).grantPermissions(NOTIFICATIONS)
        // With the count at 1 before this test's first download, the rating dialog shows once it
        // starts.
        SharePreferenceManager.setCountRate(1)
        val home = home()
        home.previewSheet().binding.btDownload.performClick()
        AppDriver.runFor(500)
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating is RatingDialog && rating.isShowing)
        rating.dismiss()

        home.previewSheet().binding.btDownload.performClick()
        AppDriver.runFor(500)
        // After both downloads the count is 3 and the rating dialog was shown only once.
        assertEquals(3, SharePreferenceManager.getCountRate())
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is RatingDialog })
    }

    @Test
    fun progressTab_showsTheRunningDownload_pauseThenResumeFinishesTheFile() {
        // Set before the download starts, so its whole GET is held at 40 %.
        val held = CountDownLatch(1).also { gate = it }
        shadowOf(app).grantPermissions(NOTIFICATIONS)
        val home = home()
        home.previewSheet().binding.btDownload.performClick()
        home.tab(R.id.ib_progress)
        val progress = home.find<ProgressFragment>()
        // Progress between 1 and 50 means bytes arrived but the download is still held at 40 %.
        val running = until { progress.items().singleOrNull()?.takeIf { it.state == DownloadState.RUNNING && it.progress in 1..50 } }
        val row = progress.binding.rvProgress.row(0, LayoutItemProgressBinding::bind)
        assertEquals(running.fileName, row.tvVideoName.text.toString())

        // The action button pauses a running download.
        row.cvDownloadAction.performClick()
        val paused = until { progress.items().singleOrNull()?.takeIf { it.state == DownloadState.PAUSED } }
        // The single file under video_download is the partial download, shorter than the full
        // video.
        val partial = File(app.filesDir, "video_download").walk().single { it.isFile }
        until { partial.length().takeIf { it > 0 && it < big.size } }
        assertEquals("${paused.progress}%", progress.binding.rvProgress.row(0, LayoutItemProgressBinding::bind).tvProgress.text.toString())

        // Opening the gate lets the first response finish; the resume asks for a Range, which the
        // dispatcher never holds.
        held.countDown()
        progress.binding.rvProgress.row(0, LayoutItemProgressBinding::bind).cvDownloadAction.performClick()
        // Finished, it leaves the progress tab for the files tab, whole.
        assertEquals(listOf(running.fileName), until { fileNames().takeIf { it.isNotEmpty() && progress.items().isEmpty() } })
        // The resumed download completes the same file, byte for byte.
        assertArrayEquals(big, partial.readBytes())
    }

    @Test
    fun progressTab_failedDownloadIsRetried_deleteAsksThenRemovesTheItemAndItsFolder() {
        shadowOf(app).grantPermissions(NOTIFICATIONS)
        val home = home()
        val stream = home.previewSheet("/hls/master.m3u8")
        // Set only after the sheet is open, so detection reads the playlists but the download's
        // requests fail.
        failing = true
        stream.binding.btDownload.performClick()
        home.tab(R.id.ib_progress)
        val progress = home.find<ProgressFragment>()
        until { progress.items().singleOrNull()?.takeIf { it.state == DownloadState.FAILED } }
        val failed = progress.binding.rvProgress.row(0, LayoutItemProgressBinding::bind)
        assertEquals(View.VISIBLE, failed.llDownloadFail.visibility)

        failing = false
        // Tapping the action on a failed row retries it, now that the server answers.
        failed.cvDownloadAction.performClick()
        until { fileNames().takeIf { it.size == 1 && progress.items().isEmpty() } }

        // The page's other video. The button is ready from the stream already; the sheet lists the
        // video once it is checked, before or after the stream as the page's detection runs again.
        gate = CountDownLatch(1)
        home.tab(R.id.ib_home)
        val sheet = home.previewSheet()
        val videos = until { (sheet.binding.vpVideoThumb.adapter as VideoThumbListAdapter).currentList.takeIf { it.size == 2 } }
        // ibNext is pressed when the entry at index 1 has isRegularDownload set, so the selection
        // lands on that entry whatever order detection gave.
        if (videos[1].isRegularDownload) sheet.binding.ibNext.performClick()
        AppDriver.runFor(300)
        sheet.binding.btDownload.performClick()
        home.tab(R.id.ib_progress)
        val running = until { progress.items().singleOrNull()?.takeIf { it.state == DownloadState.RUNNING && it.progress > 0 } }
        // The download's folder name ends in an underscore and the hash code of the item's id.
        val folder = File(app.filesDir, "video_download").listFiles()!!.single { it.name.endsWith("_${running.id.hashCode()}") }

        progress.binding.rvProgress.row(0, LayoutItemProgressBinding::bind).ibRemove.performClick()
        home.find<DeleteDialog>().binding.tvDelete.performClick()
        until { (progress.items().isEmpty() && !folder.exists()).takeIf { it } }
        // Every tagged work item has ended, including the one removed from the list.
        assertTrue(downloads().all { it.state.isFinished })
    }

    @Test
    fun filesTab_listsSizeDurationAndDate_storage_selectedFilesAreDeletedWithTheirFiles() {
        // With Robolectric's 4096-byte blocks, 300 available blocks are 1,228,800 bytes, about
        // 1.17 MB, and 1000 blocks are 4,096,000 bytes, about 3.91 MB, as the capacity text
        // expects.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 300)
        stored("alpha", "beta", "gamma")
        val home = home()
        home.tab(R.id.ib_collection)
        val files = home.find<FileFragment>()
        assertEquals("1.17 MB / 3.91 MB", files.binding.tvPhoneCapacity.text.toString())
        val rv = files.binding.rcvFile
        until { rv.adapter!!.itemCount.takeIf { it == 3 } }
        val alpha = rv.row(0, ItemFileVideoBinding::bind)
        assertEquals(listOf("alpha", "00:10"), listOf(alpha.tvName.text.toString(), alpha.tvDuration.text.toString()))
        assertEquals(CacheUtils.formatSize(File(media, "clip.mp4").length()), alpha.tvSize.text.toString())
        assertTrue(alpha.tvDate.text.isNotEmpty())

        // The select icon puts the list into selection mode, where tapping a row selects it
        // instead of playing it.
        files.binding.ivSelect.performClick()
        AppDriver.runFor(300)
        val adapter = rv.adapter as FileAdapter
        // Selects rows 0 and 2, alpha and gamma, waiting for each selection to reach the adapter's
        // list.
        for (position in listOf(0, 2)) {
            rv.row(position, ItemFileVideoBinding::bind).root.performClick()
            until { adapter.currentList[position].isSelected.takeIf { it } }
        }
        assertEquals(View.VISIBLE, rv.row(2, ItemFileVideoBinding::bind).ivItemSelect.visibility)
        assertEquals("${app.getString(R.string.delete_file)} (2)", files.binding.tvNumberDelete.text.toString())
        files.binding.llLayoutDelete.performClick()
        home.find<DeleteDialog>().binding.tvDelete.performClick()
        // The rows go first, then their files.
        until { File(app.filesDir, "video_download").walk().filter { it.isFile }.map { it.name }.toList().takeIf { it == listOf("beta") && rv.adapter!!.itemCount == 1 } }
        assertEquals(listOf("beta"), fileNames())
    }

    @Test
    fun fileMenu_renamesSharesSavesToDownloadsAndDeletes() {
        // Robolectric's MediaStore files a video under DCIM, Movies or Pictures only; the platform's
        // Downloads collection takes it under Download. Without a provider, the insert is recorded.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        val saved = File(app.cacheDir, "saved.mp4")
        // The first inserted row's uri, id 1, writes into saved.mp4, so the saved bytes can be
        // read back.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1")) { saved.outputStream() }
        stored("alpha", "beta")
        val home = home()
        home.tab(R.id.ib_collection)
        val files = home.find<FileFragment>()
        val rv = files.binding.rcvFile
        // Opens the row's menu and binds the latest popup window's content.
        fun menu(position: Int): PopupMenuFileBinding {
            rv.row(position, ItemFileVideoBinding::bind).ivMoreAction.performClick()
            return PopupMenuFileBinding.bind(shadowOf(app).latestPopupWindow.contentView)
        }
        // Waits until the fragment's message reads the given string.
        fun message(id: Int) = until { files.binding.tvMessage.text.toString().takeIf { it == app.getString(id) } }
        val clip = File(media, "clip.mp4").readBytes()

        menu(0).llRename.performClick()
        val rename = home.find<RenameVideoDialog>("RenameDialog")
        rename.binding.edtName.setText("holiday")
        rename.binding.tvSave.performClick()
        message(R.string.renamed_successfully)
        assertFalse(rename.isAdded)
        assertEquals(listOf("holiday", "beta"), fileNames())
        until { rv.row(0, ItemFileVideoBinding::bind).tvName.text.toString().takeIf { it == "holiday" } }

        // Share starts a chooser that wraps ACTION_SEND; the stream uri uses the app's provider
        // authority and reports the clip's size.
        menu(0).llShare.performClick()
        val chooser = shadowOf(home).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.provider", uri.authority)
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(clip.size.toLong(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }

        // Saving inserts one Downloads row named after the current name plus ".mp4", under the
        // Download folder, and copies the clip's bytes.
        menu(0).llDownload.performClick()
        message(R.string.downloaded_successfully)
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals(listOf("holiday.mp4", Environment.DIRECTORY_DOWNLOADS),
            listOf(insert.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME), insert.contentValues.getAsString(MediaStore.Downloads.RELATIVE_PATH)))
        assertArrayEquals(clip, saved.readBytes())

        // Deletes row 1, beta, after confirming; both its row and its file go.
        menu(1).llDelete.performClick()
        home.find<DeleteDialog>().binding.tvDelete.performClick()
        until { (rv.adapter!!.itemCount == 1 && !File(app.filesDir, "video_download/beta/beta").exists()).takeIf { it } }
        assertEquals(listOf("holiday"), fileNames())
    }

    @Test
    fun rename_toAnExistingNameIsRefused_inTheFilesMenuAndThePreviewSheet_anEmptyNameCannotBeSaved() {
        stored("alpha", "beta")
        val home = home()
        val exists = app.getString(R.string.a_file_with_this_name_already_exists_please_enter_a_different_name)
        // Renaming to beta, the other stored name, shows the error and leaves the dialog open.
        fun refused(rename: RenameVideoDialog) {
            rename.binding.edtName.setText("beta")
            rename.binding.tvSave.performClick()
            assertEquals(exists, until { rename.binding.tvError.takeIf { it.visibility == View.VISIBLE } }.text.toString())
            assertTrue(rename.isAdded)
        }
        home.tab(R.id.ib_collection)
        home.find<FileFragment>().binding.rcvFile.row(0, ItemFileVideoBinding::bind).ivMoreAction.performClick()
        PopupMenuFileBinding.bind(shadowOf(app).latestPopupWindow.contentView).llRename.performClick()
        val rename = home.find<RenameVideoDialog>("RenameDialog")
        refused(rename)
        // A name of only spaces disables Save.
        rename.binding.edtName.setText("  ")
        assertFalse(rename.binding.tvSave.isEnabled)
        rename.binding.ivClose.performClick()
        assertEquals(listOf("alpha", "beta"), fileNames())

        // The name a download is about to take is checked against the files too.
        home.tab(R.id.ib_home)
        // The sheet's rename checks the same stored names, and a refused name leaves the title
        // unchanged.
        val sheet = home.previewSheet()
        val title = sheet.binding.tvTitle.text.toString()
        sheet.binding.ibRename.performClick()
        refused(home.find("RenameVideoDialog"))
        assertEquals(title, sheet.binding.tvTitle.text.toString())
    }

    @Test
    fun play_fromTheFilesTab_playPauseMuteRotateSeek_controlsHideWhilePlaying() {
        stored("alpha")
        val home = home()
        home.tab(R.id.ib_collection)
        home.find<FileFragment>().binding.rcvFile.row(0, ItemFileVideoBinding::bind).root.performClick()
        val play = until { AppDriver.startedFrom(home) } as PlayVideoActivity
        val b = ActivityPlayVideoBinding.bind(play.findViewById(R.id.main))
        assertEquals("alpha", b.tvNameVideo.text.toString())
        // The player belongs to the screen's view model.
        val player = ViewModelProvider(play)[PlayVideoViewModel::class.java].player!!
        until { player.takeIf { it.playbackState == Player.STATE_READY } }
        assertTrue(player.duration > 9_000)
        // The seek bar's range is the duration in milliseconds.
        assertEquals(player.duration.toInt(), b.seekBar.max)
        // The video opens paused.
        assertFalse(player.playWhenReady)

        b.btnPlayPause.performClick()
        assertTrue(player.playWhenReady)
        // After 5.1 s of playback the play/pause button hides; a touch on the player shows it
        // again.
        AppDriver.runFor(5_100)
        assertTrue(player.isPlaying)
        assertEquals(View.GONE, b.btnPlayPause.visibility)
        b.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(View.VISIBLE, b.btnPlayPause.visibility)

        b.btnPlayPause.performClick()
        assertFalse(player.playWhenReady)
        b.btnMute.performClick()
        assertEquals(0f, player.volume)
        b.btnRotate.performClick()
        AppDriver.runFor(200)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.requestedOrientation)
        // Setting progress in code does not call onStopTrackingTouch, so the listener is called
        // directly to seek.
        b.seekBar.progress = 8_000
        shadowOf(b.seekBar).onSeekBarChangeListener.onStopTrackingTouch(b.seekBar)
        assertEquals(8_000, player.currentPosition)
        // While paused, the controls stay visible past the 5.1 s.
        AppDriver.runFor(5_100)
        assertEquals(View.VISIBLE, b.btnPlayPause.visibility)

        // Played to its end, the video goes back to the start and stays paused.
        b.btnPlayPause.performClick()
        // Resuming at 8 s plays out the rest of the clip, after which the player is back at 0 and
        // stopped.
        until { player.takeIf { it.currentPosition == 0L && !it.isPlaying } }
        // Two more seconds check that it stays paused at the start.
        AppDriver.runFor(2_000)
        assertFalse(player.playWhenReady)
        assertEquals(0L, player.currentPosition)
    }
}
