/*
 * Robolectric tests for the settings tab's actions (search engine, clear cache, language, rating,
 * share, feedback and policy), the how-to-use screen, the welcome-back screen shown on return to
 * the foreground, and the ads and analytics events of several screens. Screens are built through
 * ActivityController so tests can pause, stop, restart and resume them, and results are checked in
 * raw database columns, Hawk and shared preferences, logs, toasts and queued intents. Queued
 * intents are consumed as they are read, so each check sees only what started after the previous
 * one. The welcome-back tests need the process lifecycle started before any screen and stop all
 * their screens at the end, because that lifecycle outlives a single test.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.runFor
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.startedFrom
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.waitUntil
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.DatabaseModule
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.UseCaseModule
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.FeedbackBottomSheet
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.LoadingDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.RatingDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.SearchModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.LanguageSettingActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model.LanguageItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.splash.SplashActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.welcome_back.WelcomeBackActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.search.SearchEngineActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.search.adapter.SearchEngineAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.tip.HowToUseActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.example.data.model.local.video.DownloadTaskEntity
import com.facebook.shimmer.ShimmerFrameLayout
import com.example.data.repository.BookmarkRepoImpl
import com.example.data.repository.CurrentTabRepoImpl
import com.example.data.repository.FileVideoRepositoryImpl
import com.example.data.repository.HistoryTabRepoImpl
import com.example.domain.entities.FileVideoEntity
import com.example.domain.entities.tab.Bookmark
import com.example.domain.entities.tab.CurrentTab
import com.example.domain.entities.tab.HistoryTab
import com.google.android.gms.ads.AdView
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Collections

/**
 * Jobs 16 (settings), 17 (how to use), 19 (welcome back) and 20 (ads and tracking), from the home
 * screen's settings tab and the browser's question icon.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * The application used for preferences, databases, shadow intents and permissions across these
     * tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the controller rather than the activity so tests can drive home's lifecycle; the
     * extra second lets its start-up work settle.
     */
    private fun home(): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java).setup().also { runFor(1_000) }

    private fun settingsTab(home: Activity) = tap(home, R.id.ib_setting).also { runFor(500) }

    /**
     * findViewById must find the view, or the call fails with a null pointer.
     */
    private fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Taps the row at [position] of a list, scrolled into view. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // Scrolling first makes the row's holder exist; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, which fails at the !!.
        list.scrollToPosition(position)
        runFor(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        runFor(100)
    }

    /**
     * The adapter's currentList is the list it last committed, with each engine's name and
     * isSelected flag.
     */
    private fun engines(search: Activity): List<SearchModel> =
        (search.findViewById<RecyclerView>(R.id.rcvSearch).adapter as SearchEngineAdapter).currentList

    /**
     * An unknown name gives index -1, for which no holder exists, so tapRow fails.
     */
    private fun chooseEngine(search: Activity, name: String) =
        tapRow(search.findViewById(R.id.rcvSearch), engines(search).indexOfFirst { it.name == name })

    /**
     * Reads one column straight from SQLite through the open helper, past the DAOs; use closes the
     * cursor, and each row's first cell is read as a string.
     */
    private fun column(db: RoomDatabase, table: String, column: String): List<String> =
        db.openHelper.readableDatabase.query("SELECT $column FROM $table").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    /**
     * nextStartedActivity removes each intent it returns, so this drains the queue until it gives
     * null.
     */
    private fun startedIntents() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * The in-app review request shows up only in the log under the PlayCore tag.
     */
    private fun reviewRequested() = ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg }

    @Test
    fun searchEngine_theChoiceSavedOnDoneIsShownAndTheBrowsersNextSearchUsesIt() {
        val home = home()
        settingsTab(home.get())
        // Before any choice, the settings row shows the default engine.
        assertEquals("Google", home.get().findViewById<TextView>(R.id.tvCurrentSearch).text)
        tap(home.get(), R.id.clSearchEngine)
        val search = startedFrom(home.get()) as SearchEngineActivity
        // The list offers six engines in this fixed order.
        assertEquals(listOf("Google", "Bing", "Yahoo", "Baidu", "Yandex", "DuckDuckGo"), engines(search).map { it.name })
        chooseEngine(search, "Bing")
        // The choice is saved only when done is tapped, which also closes the screen.
        tap(search, R.id.ivDone)
        assertTrue(search.isFinishing)

        home.pause().resume() // back from the search-engine screen
        assertEquals("Bing", home.get().findViewById<TextView>(R.id.tvCurrentSearch).text)
        tap(home.get(), R.id.ib_home)
        runFor(500)
        val field = home.get().findViewById<EditText>(R.id.et_url_search)
        field.setText("cats")
        // Sending the search action with text builds a search URL from the chosen engine and opens
        // it in the current tab.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val db = DatabaseModule.provideBrowserDatabase(app)
        // The tab row is written in the background, so its url column is polled until it holds
        // exactly the chosen engine's search.
        waitUntil { column(db, "tbl_current_tabs", "url") == listOf("https://www.bing.com/search?q=cats") }
        db.close()
    }

    @Test
    fun searchEngine_theChoicePersistsTheReopenedListSettlesOnItAndBackSavesNothing() {
        val untouched = Robolectric.buildActivity(SearchEngineActivity::class.java).setup().get()
        // Done with no choice leaves the stored engine at its default, read here with that same
        // default.
        tap(untouched, R.id.ivDone) // with nothing chosen yet, Google stays the engine
        assertEquals("Google", Hawk.get("KEY_SEARCH_ENGINE", "Google"))
        val first = Robolectric.buildActivity(SearchEngineActivity::class.java).setup().get()
        chooseEngine(first, "Yahoo")
        tap(first, R.id.ivDone)

        val again = Robolectric.buildActivity(SearchEngineActivity::class.java).setup().get()
        // The reopened list is rebuilt in the background, so the stored choice shows as selected
        // only after a while.
        waitUntil { runFor(50); engines(again).single { it.isSelected }.name == "Yahoo" }
        // The list's commit callback re-applies the stored choice; once applied, no new list follows.
        val settled = engines(again)
        // The real sleep lets background list work finish, and runFor then runs what it posted;
        // assertSame passes only if no new list instance was committed meanwhile.
        Thread.sleep(300)
        runFor(300)
        assertSame(settled, engines(again))

        chooseEngine(again, "Baidu")
        // Back closes the screen without saving, so a third screen still shows the earlier choice.
        tap(again, R.id.ivBack)
        assertTrue(again.isFinishing)
        val third = Robolectric.buildActivity(SearchEngineActivity::class.java).setup().get()
        waitUntil { runFor(50); engines(third).single { it.isSelected }.name == "Yahoo" }
    }

    @Test
    fun clearCache_showsTheLoadingDialogThenTabsHistoryBookmarksFilesAndDownloadsAreGone() {
        val home = home().get()
        val db = DatabaseModule.provideBrowserDatabase(app)
        val downloads = DatabaseModule.provideVideoDownloadDatabase(app)
        // The browser writes its first tab on start; waiting for it keeps that write from racing
        // the inserts below.
        waitUntil { column(db, "tbl_current_tabs", "title") == listOf("New Tab") }
        // One tab, one history entry, one bookmark, one file row and one download task are stored
        // through the app's own use cases and DAOs.
        runBlocking {
            UseCaseModule.provideInsertTabUseCase(CurrentTabRepoImpl(db.currentTabDao()))(
                CurrentTab(title = "A", url = "https://a.test/", lastAccessed = 1, createdAt = 1))
            UseCaseModule.provideAddHistoryUseCase(HistoryTabRepoImpl(db.historyTabDao()))(
                HistoryTab(title = "A", url = "https://a.test/", lastAccessed = 1, visitCount = 1, createdAt = 1))
            UseCaseModule.provideAddOrUpdateBookmarkUseCase(BookmarkRepoImpl(db.bookmarkDao()))(
                Bookmark(title = "A", url = "https://a.test/", lastAccessed = 1, createdAt = 1))
            UseCaseModule.provideFileVideoUseCase(FileVideoRepositoryImpl(db.fileDao())).insertFileVideo(
                FileVideoEntity(id = 0, name = "clip", path = "/v/clip.mp4", sizeInBytes = 1, mimeType = "video/mp4",
                    durationInMillis = 1, thumbnailPath = null, createAt = 1))
            downloads.downloadTaskDao().insertTask(DownloadTaskEntity("task", "clip", "{}"))
        }
        // A file in the download directory and one in the cache directory, both of which clearing
        // must remove.
        val video = File(app.filesDir, "video_download/clip_1/clip.mp4").apply { parentFile!!.mkdirs(); writeText("v") }
        val cached = File(app.cacheDir, "page.html").apply { writeText("p") }

        settingsTab(home)
        tap(home, R.id.clClearCache)
        val loading = ShadowDialog.getLatestDialog()
        // The loading dialog shows at once and is polled until it hides when clearing ends.
        assertTrue(loading is LoadingDialog && loading.isShowing)
        waitUntil { !loading.isShowing }
        // The success toast has a custom view, so its text is read from tv_message.
        assertEquals(home.getString(R.string.cache_cleared_successfully),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text)
        waitUntil { column(downloads, "tbl_download_tasks", "id").isEmpty() }
        // The browser opens a fresh tab as soon as it has none.
        waitUntil { column(db, "tbl_current_tabs", "title") == listOf("New Tab") }
        // Concatenating the three columns shows at once that history, bookmarks and file rows are
        // all empty.
        assertEquals(listOf<String>(), column(db, "tbl_history_tabs", "url") + column(db, "tbl_bookmark_tabs", "url") +
            column(db, "files", "name"))
        assertFalse(video.exists() || cached.exists())
        db.close()
        downloads.close()
    }

    @Test
    fun language_theChosenLanguageIsSavedAndHomeReopensInIt() {
        val home = home().get()
        settingsTab(home)
        tap(home, R.id.clLanguage)
        val language = startedFrom(home) as LanguageSettingActivity
        val list = language.findViewById<RecyclerView>(R.id.rvLanguage)
        // The language list mixes item kinds; only a ParentWithoutChild whose language code is fr
        // is picked.
        val french = (list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList
            .indexOfFirst { (it as? LanguageItem.ParentWithoutChild)?.language?.code == "fr" }
        tapRow(list, french)
        tap(language, R.id.ivDone)

        assertTrue(language.isFinishing)
        // Done finishes the language screen and restarts home, whose configuration's first locale
        // must be the chosen one.
        val reopened = startedFrom(language)!!
        assertTrue(reopened is HomeActivity)
        assertEquals("fr", reopened.resources.configuration.locales[0].language)
        assertEquals("fr", SharePreferenceUtils.getPreLanguage(app))
    }

    @Test
    fun rate_fiveStarsRecordTheRatingAndAskPlaysInAppReviewWhichFailsWithoutTheStoreSoNoStoreOpens() {
        val home = home().get()
        settingsTab(home)
        tap(home, R.id.clRate)
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        // The rating dialog opens at five stars, so submitting at once rates five.
        assertEquals(5f, dialog.findViewById<RatingBar>(R.id.ratingBar).rating)
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting records the rating at once, whatever the star count.
        assertTrue(SharePreferenceUtils.isRated(app))
        // Five stars ask for the in-app review; without the store it fails, and a second later no
        // activity has started.
        waitUntil { runFor(100); reviewRequested() }
        runFor(1_000)
        assertNull(shadowOf(app).nextStartedActivity)

        // Got-it closes the dialog, and a recorded rating hides the settings row.
        dialog.findViewById<View>(R.id.btn_got_it).performClick()
        runFor(100)
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, home.findViewById<View>(R.id.clRate).visibility)
    }

    @Test
    fun rate_notNowLeavesItUnratedAndFourStarsOrFewerOnlyRecordTheRating() {
        val home = home().get()
        settingsTab(home)
        tap(home, R.id.clRate)
        // Cancel records nothing and leaves the rate row visible.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(SharePreferenceUtils.isRated(app))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.clRate).visibility)

        tap(home, R.id.clRate)
        val dialog = ShadowDialog.getLatestDialog()
        // Four stars record the rating but never ask for the review.
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(SharePreferenceUtils.isRated(app))
        runFor(1_000)
        assertFalse(reviewRequested())
        dialog.findViewById<View>(R.id.btn_got_it).performClick()
        runFor(100)
        assertEquals(View.GONE, home.findViewById<View>(R.id.clRate).visibility)
    }

    @Test
    fun shareFeedbackAndPrivacy_sendTheAppsLinkMailTheFeedbackAndViewThePolicy() {
        val home = home().get()
        settingsTab(home)
        tap(home, R.id.clShare)
        val chooser = shadowOf(app).nextStartedActivity
        // The chooser carries the send intent as its EXTRA_INTENT, read with the typed
        // getParcelableExtra overload.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, chooser.action to share.action)
        // The shared text ends with the store details query for this app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${app.packageName}"))

        tap(home, R.id.clFeedback)
        runFor(500)
        val setting = home.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        // The feedback sheet is a child fragment of the settings fragment, found by its tag.
        val sheet = setting.childFragmentManager.findFragmentByTag("FeedbackBottomSheet") as FeedbackBottomSheet
        val view = sheet.requireView()
        // Sending with empty fields only shows a toast asking for feedback; no intent starts.
        view.findViewById<View>(R.id.btnSend).performClick()
        assertEquals(home.getString(R.string.please_send_us_some_feedback), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        view.findViewById<EditText>(R.id.etSubject).setText("Downloads")
        view.findViewById<EditText>(R.id.et_enter_your_feedback).setText("Works well")
        view.findViewById<View>(R.id.btnSend).performClick()
        // With subject and text filled in, a send intent goes to one mail app's package, carrying
        // them as subject and text extras.
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, "com.google.android.gm", "Downloads", "Works well"),
            listOf(mail.action, mail.`package`, mail.getStringExtra(Intent.EXTRA_SUBJECT), mail.getStringExtra(Intent.EXTRA_TEXT)))
        runFor(500)
        // After sending, the sheet dismisses itself.
        assertFalse(sheet.isAdded)

        tap(home, R.id.clPolicy)
        val policy = shadowOf(app).nextStartedActivity
        // The policy row opens its page with a plain view intent.
        assertEquals(Intent.ACTION_VIEW to "https://policy.example/home", policy.action to policy.dataString)
    }

    @Test
    fun howToUse_theBrowsersQuestionIconOpensItAndBackReturns() {
        val home = home().get()
        tap(home, R.id.ib_question)
        val howTo = startedFrom(home)!!
        assertTrue(howTo is HowToUseActivity)
        // Back on the how-to-use screen finishes it, returning to home.
        tap(howTo, R.id.ivBack)
        assertTrue(howTo.isFinishing)
    }

    /**
     * Before the app starts, the system creates the manifest's InitializationProvider, which starts the
     * process lifecycle that MyApplication watches; Robolectric creates no provider, so the test does, before
     * any screen. androidx.startup runs it once a process: in later tests of this JVM its initializer
     * attaches the process lifecycle to that test's application. The two flags are the app's own, which
     * screens of earlier tests may have left set.
     */
    private fun startProcessLifecycle() {
        MyApplication.setShowingAd(false)
        MyApplication.onAppOpen()
        // Once the provider has run in this JVM the initializer counts as eagerly initialized and
        // the provider would not run it again, so it is called directly.
        if (AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            ProcessLifecycleInitializer().create(app)
        } else {
            Robolectric.setupContentProvider(InitializationProvider::class.java)
        }
    }

    /** The user leaves the app from [screen] and comes back to it; the process lifecycle reports the stop 700 ms late. */
    private fun leaveAndReturn(screen: ActivityController<*>) {
        // Stopping and waiting 1000 ms outlasts the 700 ms delay, so the process is reported as in
        // the background before the screen comes back.
        screen.pause().stop()
        runFor(1_000)
        screen.restart().resume()
        runFor(100)
    }

    /** Stops the started screens, so the next test's process lifecycle starts from the background too. */
    private fun stop(vararg screens: ActivityController<*>) {
        // The extra second lets the delayed background report arrive before the test ends.
        screens.forEach { it.pause().stop() }
        runFor(1_000)
    }

    /**
     * Drains the queued intents, so a welcome-back started earlier than the previous drain is not
     * counted.
     */
    private fun welcomeBackOpened() = startedIntents().any { it.component?.className == WelcomeBackActivity::class.java.name }

    @Test
    fun welcomeBack_opensOnReturnToTheForegroundAndContinueGoesThroughTheAdThenClosesIt() {
        startProcessLifecycle()
        val home = home()
        // Home's first start opens it as well; the app's first screen is the splash, where it does not.
        shadowOf(app).clearNextStartedActivities()
        leaveAndReturn(home)
        // Returning to the foreground from home queues a welcome-back intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeBackActivity::class.java.name, intent.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeBackActivity::class.java, intent).setup()
        // Stopping home leaves the welcome-back screen as the only started one.
        stop(home)

        // Continue attempts an app-open ad; its load fails, the screen finishes, the ad flag is
        // back down and the failure event is logged.
        tap(welcome.get(), R.id.tvContinue)
        runFor(1_000)
        assertTrue(welcome.get().isFinishing)
        assertFalse(MyApplication.showingAd)
        assertTrue(ShadowLog.getLogsForTag("FirebaseEventTracker").any { "app_open_wcb_fail_load" in it.msg })
        // Destroys the welcome-back screen, then brings home back and stops it, so the next test
        // starts from the background.
        welcome.pause().stop().destroy()
        stop(home.restart().resume())
    }

    @Test
    fun welcomeBack_notOnTheSplashNotOnReturnFromTheAppsOwnOutsideScreenNorOverItself() {
        startProcessLifecycle()
        val home = home()
        settingsTab(home.get())
        // Share starts an outside chooser; returning from it must not open a welcome-back screen.
        tap(home.get(), R.id.clShare)
        startedIntents() // the share chooser, and the welcome-back of Home's first start
        leaveAndReturn(home)
        assertFalse(welcomeBackOpened())

        // A plain second return does open one, and it is the only intent queued.
        leaveAndReturn(home)
        val intent = startedIntents().single()
        val welcome = Robolectric.buildActivity(WelcomeBackActivity::class.java, intent).setup()
        // Stopping home leaves only the welcome-back screen started, so the next leave and return
        // happens from it.
        home.pause().stop()
        leaveAndReturn(welcome)
        // Returning to the app over a welcome-back screen opens no second one.
        assertFalse(welcomeBackOpened())
        welcome.pause().stop().destroy()
        runFor(1_000)

        // The app's launcher; it raises the ad flag as it opens, which the language screen after it lowers.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertFalse(welcomeBackOpened())
        stop(splash)
    }

    @Test
    fun adsAndTracking_eachScreensAdFailsOnTheStandInTheScreenGoesOnAndItsEventsReachFirebaseAnalytics() {
        // Measurement runs with the two permissions the system grants at install.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Synchronized because the listener is called on the measurement worker while this thread
        // reads the list.
        val events = Collections.synchronizedList(mutableListOf<String>())
        // Records each event name measurement logs, so checks can be made by name.
        AppMeasurementSdk.getInstance(app).registerOnMeasurementEventListener { _, name, _, _ -> events += name }

        // Four screens, each with the container that holds its ad: a banner frame for three and a
        // native frame for the welcome-back screen.
        for ((screen, container) in listOf(HowToUseActivity::class.java to R.id.frameAds,
            SearchEngineActivity::class.java to R.id.frameAds, LanguageSettingActivity::class.java to R.id.frameAds,
            WelcomeBackActivity::class.java to R.id.frAdContainerNative)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            // The ad call 100 ms after the screen opens, and the stand-in's no fill 300 ms later.
            runFor(2_000)
            // Its loading shimmer is hidden again and a banner's ad view holds no ad.
            val ads = activity.findViewById<ViewGroup>(container)
            // After a failed load, no shimmer in the container is shown and every AdView in it has
            // no children, i.e. holds no ad.
            assertTrue(screen.simpleName, ads.children.none { it is ShimmerFrameLayout && it.isShown })
            assertTrue(screen.simpleName, ads.descendants.filterIsInstance<AdView>().all { it.childCount == 0 })
            // A failed ad must not close the screen.
            assertFalse(screen.simpleName, activity.isFinishing)
        }
        // Measurement logs on its own worker, shared by the whole run (once in a full run 15 s was not enough).
        waitUntil(60_000) { runFor(200); events.containsAll(listOf("howtouse_view", "banner_all_start_loading", "banner_all_fail_load",
            "na_wcb_fail_load")) }
    }
}
