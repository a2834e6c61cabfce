/*
 * Runs the home screen through browsing, tabs, video detection, proxy auth, bookmarks and history
 * against a local MockWebServer. Robolectric's WebView shadow loads nothing, so the tests report
 * page events to the web and chrome clients by hand. Each test acts through click, go and menu,
 * then waits with AppDriver until the view models show the result. pageLoads and settle space the
 * callbacks so each tab write is stored before the next one starts. queryRule and historyGrouping
 * call static helpers and never build the home screen.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.HttpAuthHandler
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.runFor
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.startedFrom
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver.waitUntil
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.webview.CustomWebViewAdvance
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.CurrentTabBottomSheet
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.DeleteDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.MaximumTabDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.mapper.HistoryFilter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.bookmark.BookmarkActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.history.HistoryActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.WebSchedulerConnect
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BookmarkViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BrowserViewmodel
import com.example.data.proxy_utils.CustomProxyController
import com.example.data.utils.PreferenceHelper
import com.orhanobut.hawk.Hawk
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okio.Buffer
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/** Browse, tabs, video detection, bookmarks and history from the home screen, pages from 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class BrowserJobsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server, started in setUp on a
     * fresh port and closed in tearDown.
     */
    private val server = MockWebServer()
    /**
     * HEAD paths are added on the server's dispatcher thread while the test thread reads them, so
     * the list must be thread-safe.
     */
    private val heads = CopyOnWriteArrayList<String>()

    /** The home screen, started on first use (the rule tests need none). */
    private val home: HomeActivity by lazy {
        // Lazy, so only tests that touch home pay for start-up, once. setup() takes the activity
        // through create, start and resume before the looper runs on.
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home ->
            runFor(500)
            // The thumbnail that the default screen saves on start is stored in the tab before a user acts.
            waitUntil { ViewModelProvider(home)[BrowserViewmodel::class.java].browserDataState.value.currentTab?.thumbnailPath != null }
        }
    }
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A real 16 by 16 PNG, so the favicon answer decodes as an image.
        val icon = ByteArrayOutputStream().also {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Routing by path and method. Any .mp4 gets video/mp4 and a Content-Length of 6 MiB with
        // no body. Other HEAD requests get bare headers, /favicon.ico gets the PNG, and any other
        // GET gets a page titled "Page". A HEAD of /videos, for example, is recorded and answered
        // text/html with no body.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.url.encodedPath
                if (request.method == "HEAD") heads.add(path)
                val type = if (path.endsWith(".mp4")) "video/mp4" else if (path == "/favicon.ico") "image/png" else "text/html"
                val response = MockResponse.Builder().setHeader("Content-Type", type)
                return when {
                    // The mp4 check only reads the headers of a HEAD request.
                    path.endsWith(".mp4") -> response.setHeader("Content-Length", 6L * 1024 * 1024)
                    request.method == "HEAD" -> response
                    path == "/favicon.ico" -> response.body(Buffer().write(icon))
                    else -> response.body("<title>Page</title>")
                }.build()
            }
        }
        // Port 0 lets the system choose a free port, which url() reads back from server.port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() = server.close()

    private fun url(path: String) = "http://127.0.0.1:${server.port}$path"
    /**
     * single() fails on zero or several containers, so a duplicate container shows up as an error.
     */
    private fun container(): BrowserContainerFragment = home.supportFragmentManager.fragments.filterIsInstance<BrowserContainerFragment>().single()
    /**
     * The two browser screens are child fragments found by tag. default() and running() cast
     * without a check, while runningShown() gives false when the running screen does not exist
     * yet.
     */
    private fun default() = container().childFragmentManager.findFragmentByTag("TAG_BROWSER_DEFAULT") as BrowserDefaultFragment
    private fun running() = container().childFragmentManager.findFragmentByTag("TAG_BROWSER_RUNNING") as BrowserRunningFragment
    private fun runningShown() = (container().childFragmentManager.findFragmentByTag("TAG_BROWSER_RUNNING") as? BrowserRunningFragment)?.isHidden == false
    /**
     * The tab's web view is read as the first child of the container layout.
     */
    private fun webView() = running().binding.flWebViewContainer.getChildAt(0) as CustomWebViewAdvance
    private fun bookmarked() = ViewModelProvider(home)[BookmarkViewmodel::class.java].checkBookmarkCurrent
    private fun browserState() = ViewModelProvider(home)[BrowserViewmodel::class.java].browserDataState.value
    /**
     * primaryClip!! fails the test when the clipboard is empty.
     */
    private fun clipboardText() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Waits until the running screen is shown with its tab's web view loading [url]. */
    private fun waitForPage(url: String) = waitUntil {
        // lastLoadedUrl is the last url passed to loadUrl, so this passes once the app has asked
        // for the page, not once anything is shown.
        runningShown() && shadowOf(webView()).lastLoadedUrl == url
    }

    /** Types [url] in the shown screen's field and runs it, as the keyboard's Go key does. */
    private fun go(url: String) {
        // The field comes from whichever screen is showing, so go works both from the start screen
        // and from an open page.
        val field = if (runningShown()) running().binding.etUrlSearch else default().binding.etUrlSearch
        field.setText(url)
        field.onEditorAction(EditorInfo.IME_ACTION_GO)
        waitForPage(url)
    }

    /**
     * What a WebView reports while it loads [url], each step once the tab writes of the one before
     * are stored: start, visited history and finish, then the icon, then the title (the shadow's own
     * title is its url, so the page's title comes last).
     */
    private fun pageLoads(url: String, title: String) {
        val wv = webView()
        val client = shadowOf(wv).webViewClient
        // Start, visited history and finish come back to back, and settle then waits for the tab
        // writes they cause.
        client.onPageStarted(wv, url, null)
        client.doUpdateVisitedHistory(wv, url, false)
        client.onPageFinished(wv, url)
        settle()
        shadowOf(wv).webChromeClient.onReceivedIcon(wv, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // Waiting for favIconPath keeps the title write from racing the icon write on the same
        // tab.
        waitUntil { browserState().currentTab?.favIconPath != null }
        settle()
        shadowOf(wv).webChromeClient.onReceivedTitle(wv, title)
        // Both title and url must match, so a state carrying only one of them does not pass.
        waitUntil { browserState().currentTab?.let { it.title == title && it.url == url } == true }
        settle()
    }

    /** Waits until the tab writes made so far are stored and Room has handed them back. */
    private fun settle() {
        // Settled when the list entry for currentTabId equals currentTab. The short sleep and
        // looper run then let any write still in flight finish.
        waitUntil { browserState().let { s -> s.tabs.find { it.id == s.currentTabId } == s.currentTab } }
        Thread.sleep(200)
        runFor(100)
    }

    /** The item view at [position] of [rv], laid out as on a tall screen. */
    private fun item(rv: RecyclerView, position: Int): View {
        // Scrolling first brings the position into the adapter's range. The fixed 1080 by 4000
        // measure and layout give the list room to bind that holder, and !! fails if it is still
        // unbound.
        rv.scrollToPosition(position)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun click(view: View) {
        runFor(600) // past the single-click guard's interval
        view.performClick()
        // Lets work that the click posted to the main looper run before the next step reads state.
        runFor(300)
    }

    /** Taps [rowId] in the more-action menu that [anchor] opens. */
    private fun menu(anchor: View, rowId: Int) {
        click(anchor)
        // The menu opens as a PopupWindow, and latestPopupWindow gives the one just opened by the
        // anchor tap.
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(rowId))
    }

    /** Taps "Delete" in the confirm dialog. */
    private fun confirmDelete(dialog: DeleteDialog?) {
        // !! fails when no DeleteDialog was found, and requireView() throws if it has no view yet.
        click(dialog!!.requireView().findViewById(R.id.tvDelete))
    }

    /**
     * singleOrNull gives null both when none is shown and when several are, so waits on it also
     * reject duplicates.
     */
    private inline fun <reified T : Fragment> shown(fm: FragmentManager) =
        fm.fragments.filterIsInstance<T>().singleOrNull()

    @Test
    fun browse_pastedUrlRunsInTabWebView_pageReachesTabAndHistory_backReloadHomeAndRecentItem() {
        val page = url("/page.html")
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("u", page))
        // The clipboard url turns the input button into paste for the first tap and search for the
        // second, and the page then opens as tab 1.
        click(default().binding.ibInputAction) // paste
        click(default().binding.ibInputAction) // search
        waitForPage(page)
        assertEquals("1", running().binding.tvTabNumber.text.toString())

        pageLoads(page, "Test Page")
        assertEquals("Test Page", browserState().currentTab!!.title)
        assertEquals(page, running().binding.etUrlSearch.text.toString())

        // The test sets both can-go-back and 100 progress on the shadow before checking that back
        // is visible.
        shadowOf(webView()).setCanGoBack(true)
        shadowOf(webView()).webChromeClient.onProgressChanged(webView(), 100)
        assertEquals(View.VISIBLE, running().binding.ibBack.visibility)
        click(running().binding.ibBack)
        // goBackInvocations counts goBack calls on the shadow, so one tap must give exactly one.
        assertEquals(1, shadowOf(webView()).goBackInvocations)

        webView().loadUrl("about:blank") // the shadow loads nothing: a marker shows the reload's load
        // Since about:blank was the last url loaded, waitForPage passes only after the reload has
        // asked for the page again.
        click(running().binding.ibTextAction)
        waitForPage(page)

        click(running().binding.ibHome)
        // With two items, the visit is at index 1. The filter at the next wait allows only one
        // HistoryTabUiModel, so index 0 is some other kind of item.
        waitUntil { !default().isHidden && default().tabHistoryListAdapter.itemCount == 2 }
        val visited = default().tabHistoryListAdapter.currentList[1] as HistoryTabUiModel
        assertEquals(page, visited.url)
        waitUntil { default().tabHistoryListAdapter.currentList.filterIsInstance<HistoryTabUiModel>().single().favIconPath != null }

        // Tapping the recent visit opens its page again in the running screen.
        click(item(default().binding.rvSuggestRecent, 1))
        waitForPage(page)
    }

    @Test
    fun tabs_sheetListsOpensClosesAddsAndClearsAll() {
        // A lambda, so the counter text is read fresh each time.
        val tabNumber = { default().binding.tvTabNumber.text.toString() }
        // Waits until the sheet is resumed so its list is bound before a row is tapped.
        fun sheet(): CurrentTabBottomSheet {
            click(default().binding.cvTabNumber)
            waitUntil { shown<CurrentTabBottomSheet>(home.supportFragmentManager)?.isResumed == true }
            return shown<CurrentTabBottomSheet>(home.supportFragmentManager)!!
        }
        fun newTab() {
            // The expected count is taken before the tap. The sheet's last row is the new-tab
            // entry.
            val count = (browserState().tabs.size + 1).toString()
            val s = sheet()
            click(item(s.binding.rvCurrentTab, s.binding.rvCurrentTab.adapter!!.itemCount - 1))
            // The sheet must also be gone, so the next sheet() call opens a new one instead of
            // finding the old one.
            waitUntil { "${browserState().tabs.size}" == count && tabNumber() == count && shown<CurrentTabBottomSheet>(home.supportFragmentManager) == null }
        }
        waitUntil { tabNumber() == "1" }
        val first = browserState().currentTabId
        newTab()
        assertEquals("2", tabNumber())

        var s = sheet()
        assertEquals(3, s.binding.rvCurrentTab.adapter!!.itemCount) // two tabs, newest first, and "new tab"
        // Newest first puts the second tab at index 0 and the start tab at index 1, so this
        // selects the start tab.
        click(item(s.binding.rvCurrentTab, 1))
        waitUntil { browserState().currentTabId == first }
        assertEquals("2", tabNumber()) // the count of tabs, not the selected tab's place

        s = sheet()
        // fl_remove on row 1 closes the start tab. The one left is the second tab, so its id
        // differs from first.
        click(item(s.binding.rvCurrentTab, 1).findViewById(R.id.fl_remove))
        waitUntil { tabNumber() == "1" && browserState().tabs.single().id != first }
        click(s.binding.ibClose)

        newTab()
        s = sheet()
        // Clear all asks for confirmation in a DeleteDialog that is a child of the sheet.
        // Afterwards one tab remains, not zero.
        click(s.binding.tvClearAll)
        confirmDelete(shown<DeleteDialog>(s.childFragmentManager))
        waitUntil { tabNumber() == "1" && browserState().tabs.size == 1 }
    }

    @Test
    fun tabCap_theTwentyFirstTabShowsTheMaximumTabDialog() {
        val browser = ViewModelProvider(home)[BrowserViewmodel::class.java]
        waitUntil { browserState().tabs.size == 1 }
        // 19 tabs opened through the view model plus the start tab make 20, the count at which the
        // cap applies.
        repeat(19) { browser.openNewTab() }
        waitUntil { browserState().tabs.size == 20 }
        click(default().binding.cvTabNumber)
        waitUntil { shown<CurrentTabBottomSheet>(home.supportFragmentManager)?.isResumed == true }
        val rv = shown<CurrentTabBottomSheet>(home.supportFragmentManager)!!.binding.rvCurrentTab
        // The new-tab row at 20 tabs shows MaximumTabDialog instead of adding a tab, and half a
        // second later there are still 20 tabs.
        click(item(rv, rv.adapter!!.itemCount - 1))
        assertTrue(ShadowDialog.getLatestDialog() is MaximumTabDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        runFor(500)
        assertEquals(20, browserState().tabs.size)
        assertEquals("20", default().binding.tvTabNumber.text.toString())
    }

    @Test
    fun detection_directMp4RequestTurnsTheDownloadButtonReady_pageWithoutVideoLeavesItIdle() {
        // A lambda, so each read finds the current first child of the download button, whose
        // spinner and enabled state the test reads.
        val button = { running().binding.btDownload.getChildAt(0) }
        go(url("/videos"))
        pageLoads(url("/videos"), "Videos")
        // The page itself is checked too (HEAD requests): an html answer leaves the button idle.
        waitUntil { heads.count { it == "/videos" } >= 2 && button().findViewById<View>(R.id.loading_spinner).visibility != View.VISIBLE }
        // Once two HEAD checks of /videos are done and the spinner is hidden, the html answer must
        // leave the button disabled.
        runFor(300)
        assertFalse(button().isEnabled)

        // A .mp4 sub-resource request reaches the web client off the main thread. The server's
        // HEAD answer is video/mp4, so the wait ends when the button turns enabled.
        AppDriver.pageRequests(webView(), url("/clip.mp4"))
        waitUntil { button().isEnabled }
    }

    @Test
    fun authChallenge_theSavedProxyGetsItsCredentials_anyOtherHostIsRefused() {
        // The saved proxy points at this server's host and port, with a user and a password.
        PreferenceHelper(app).run {
            setString(CustomProxyController.KEY_PROXY_HOST, "127.0.0.1")
            setInt(CustomProxyController.KEY_PROXY_PORT, server.port)
            setString(CustomProxyController.KEY_PROXY_USER, "user")
            setString(CustomProxyController.KEY_PROXY_PASSWORD, "secret")
        }
        go(url("/page.html"))
        val answers = mutableListOf<String>()
        // Records each answer in order instead of acting on it.
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answers += "$username:$password" }
            override fun cancel() { answers += "cancel" }
        }
        val client = shadowOf(webView()).webViewClient
        // The foreign host is refused first, then the proxy host gets the stored pair, which gives
        // the expected order of cancel, then user:secret.
        client.onReceivedHttpAuthRequest(webView(), handler, "example.com", "site")
        client.onReceivedHttpAuthRequest(webView(), handler, "127.0.0.1", "proxy")
        assertEquals(listOf("cancel", "user:secret"), answers)
    }

    @Test
    fun bookmarks_addAndRemoveFromMenu_listCopyDeleteOpenAndDeleteAll() {
        val a = url("/a.html")
        val b = url("/b.html")
        go(a)
        pageLoads(a, "A")
        // A is bookmarked from the page's menu.
        menu(running().binding.ibMoreAction, R.id.ll_action_bookmark) // add
        waitUntil { bookmarked() }
        go(b)
        pageLoads(b, "B")
        // Opening B clears the flag, since it follows the page shown.
        waitUntil { !bookmarked() }
        menu(running().binding.ibMoreAction, R.id.ll_action_bookmark) // add
        waitUntil { bookmarked() }
        menu(running().binding.ibMoreAction, R.id.ll_action_bookmark) // the row now reads "Bookmarked": removes
        waitUntil { !bookmarked() }
        menu(running().binding.ibMoreAction, R.id.ll_action_bookmark) // add again
        waitUntil { bookmarked() }

        click(running().binding.ibHome)
        waitUntil { !default().isHidden }
        // The bookmark list opens as a new activity, and startedFrom builds it from the intent
        // home launched.
        menu(default().binding.ibMoreAction, R.id.ll_bookmark)
        val screen = startedFrom(home) as BookmarkActivity
        waitUntil { screen.binding.rvBookmarks.adapter!!.itemCount == 2 }
        // The test does not fix the order of the two bookmarks, so the copied url may be either
        // one. The other one is what remains after the delete.
        click(item(screen.binding.rvBookmarks, 0).findViewById(R.id.ib_copy))
        val copied = clipboardText()
        assertTrue(copied == a || copied == b)
        click(item(screen.binding.rvBookmarks, 0).findViewById(R.id.ib_delete))
        waitUntil { screen.binding.rvBookmarks.adapter!!.itemCount == 1 }
        val left = if (copied == a) b else a
        // Tapping the url finishes the list with a result, and returnResult hands it to home,
        // which opens that page.
        click(item(screen.binding.rvBookmarks, 0).findViewById(R.id.tv_url_tab))
        AppDriver.returnResult(home, screen)
        waitForPage(left)

        menu(running().binding.ibMoreAction, R.id.ll_bookmark)
        val again = startedFrom(home) as BookmarkActivity
        waitUntil { again.binding.rvBookmarks.adapter!!.itemCount == 1 }
        // Delete all goes through a DeleteDialog, then the list is empty and the empty view shows.
        click(again.binding.ibDeleteAll)
        confirmDelete(shown<DeleteDialog>(again.supportFragmentManager))
        waitUntil { again.binding.rvBookmarks.adapter!!.itemCount == 0 && again.binding.llNoBookmark.isShown }
    }

    @Test
    fun history_listByDateCopyDeleteOpenAndClearAll() {
        val a = url("/a.html")
        val b = url("/b.html")
        go(a)
        pageLoads(a, "A")
        go(b)
        pageLoads(b, "B")
        menu(running().binding.ibMoreAction, R.id.ll_history)
        val screen = startedFrom(home) as HistoryActivity
        val rv = screen.binding.rcvHistory
        waitUntil { rv.adapter!!.itemCount == 3 } // today's header and two visits, newest first
        // Row 1 is B, the newer visit, under the day header at row 0.
        assertEquals(b, item(rv, 1).findViewById<TextView>(R.id.tvLink).text.toString())
        click(item(rv, 1).findViewById(R.id.ivCopy))
        assertEquals(b, clipboardText())
        // After confirmation, deleting B leaves the header and A.
        click(item(rv, 1).findViewById(R.id.ivDelete))
        confirmDelete(shown<DeleteDialog>(screen.supportFragmentManager))
        waitUntil { rv.adapter!!.itemCount == 2 }
        // Tapping A's link returns it to home as a result, which loads A.
        click(item(rv, 1).findViewById(R.id.tvLink))
        AppDriver.returnResult(home, screen)
        waitForPage(a)

        click(running().binding.ibHome)
        // Waits for tvSeeAll to be shown before tapping it, which opens the full history screen.
        waitUntil { !default().isHidden && default().binding.tvSeeAll.isShown }
        click(default().binding.tvSeeAll)
        val again = startedFrom(home) as HistoryActivity
        waitUntil { again.binding.rcvHistory.adapter!!.itemCount == 2 }
        // The screen's own ivDelete, not a row's, clears all history once confirmed.
        click(again.binding.ivDelete)
        confirmDelete(shown<DeleteDialog>(again.supportFragmentManager))
        waitUntil { again.binding.rcvHistory.adapter!!.itemCount == 0 && again.binding.llLayoutEmpty.isShown }
    }

    @Test
    fun queryRule_anAddressIsOpenedATermIsSearchedWithTheChosenEngine() {
        // Surrounding spaces are trimmed and a bare address gets https, while an address that
        // already has a scheme keeps it.
        assertEquals("https://example.com/watch", WebSchedulerConnect.query(" example.com/watch "))
        assertEquals("http://example.com/a?b=c", WebSchedulerConnect.query("http://example.com/a?b=c"))
        // Text with a space is searched even when one word looks like an address, and spaces
        // become +.
        assertEquals("https://google.com/search?q=cat+videos", WebSchedulerConnect.query("cat videos"))
        assertEquals("https://google.com/search?q=example.com+clip", WebSchedulerConnect.query("example.com clip"))
        // The engine is read from Hawk under KEY_SEARCH_ENGINE, so the next query uses the one put
        // there.
        Hawk.put("KEY_SEARCH_ENGINE", "Baidu")
        assertEquals("http://www.baidu.com/s?wd=cat+videos", WebSchedulerConnect.query("cat videos"))
    }

    @Test
    fun historyGrouping_visitsGoUnderTheirDayNewestFirst_recentShowsTheNewestDayOnly() {
        // at(day, 0) is that day's midnight in the default time zone, the value the day headers
        // carry.
        fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2024, 4, day, hour, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        fun visit(url: String, time: Long) = HistoryTabUiModel(title = url, url = url, lastAccessed = time, visitCount = 1, createdAt = time)
        val old = visit("a", at(1, 23))
        val morning = visit("b", at(2, 0))
        val evening = visit("c", at(2, 22))
        // The input is out of order. The output puts day 2's header first with its visits newest
        // first, 22:00 before 00:00, then day 1's header and its 23:00 visit. The 23:00 and 00:00
        // visits are one hour apart but land under different days.
        val days = HistoryFilter.mapToHistoryItems(listOf(morning, old, evening))
        assertEquals(listOf(HistoryItem.HistoryDate(at(2, 0)), evening, morning, HistoryItem.HistoryDate(at(1, 0)), old), days)
        // Only the newest day's header and visits are kept, whatever the input order.
        assertEquals(listOf(HistoryItem.HistoryDate(at(2, 0)), evening, morning), HistoryFilter.getFirstSessionItems(listOf(old, morning, evening)))
    }
}
