/*
 * Drives the app's first-run and navigation screens under Robolectric, building each activity
 * directly and letting AppDriver advance time and return the activity a screen started. Shared
 * helpers keep the steps short: splashCountdownStarted waits for the splash's first message,
 * setOnline swaps the active network's capabilities so connectivity checks read online or offline,
 * and click fails the test if a view handles no click. The longest test chains splash, language,
 * intro and home, so each step depends on the one before, while the other tests start one screen
 * on its own.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.hilt.work.HiltWorkerFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.TranslatingDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.BrowserContainerFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro.IntroActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.LanguageStartActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.noInternet.NoInternetActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.splash.SplashActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file.FileFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.progress.ProgressFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.setting.SettingFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SystemUtil
import com.example.data.utils.ContextUtils
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    /**
     * The Robolectric application, shared by every test; the first test asserts that the manifest
     * made it a MyApplication.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The splash's first message shows once the remote config is fetched (IO) and ads are set up. */
    private fun splashCountdownStarted(splash: Activity) {
        // Compared with the resource string rather than a literal, so the check holds whatever
        // locale is active.
        val first = splash.getString(R.string.tv_content_splash_01)
        AppDriver.waitUntil { splash.findViewById<TextView>(R.id.tvContainAdsText).text == first }
    }

    /**
     * A new NetworkCapabilities has no transport at all, which reads as offline; adding Wi-Fi
     * makes it read as online. Both are set on the active network, so code asking about that
     * network sees the change at once.
     */
    private fun setOnline(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun click(activity: Activity, id: Int) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here rather than silently doing nothing.
        assertTrue(activity.findViewById<View>(id).performClick())
    }

    @Test
    fun theLauncherStartsTheRealApplicationAndTheSplash() {
        // The launch intent comes from the manifest's launcher entry; the !! fails the test if
        // there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        // These checks cover what the application sets up before any screen: Hawk, Firebase,
        // ContextUtils' context and a WorkManager built with the Hilt worker factory.
        assertTrue(app is MyApplication)
        assertTrue(Hawk.isBuilt())
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertSame(app, ContextUtils.applicationContext)
        // The cast to WorkManagerImpl is needed to read the configuration the instance was built
        // with.
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        assertTrue(workManager.configuration.workerFactory is HiltWorkerFactory)
        splashCountdownStarted(splash)
    }

    @Test
    fun firstRunGoesFromTheSplashThroughLanguageAndIntroToHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splashCountdownStarted(splash)
        // Three seconds after the first message, the splash shows its second one.
        AppDriver.runFor(3_000)
        assertEquals(splash.getString(R.string.tv_content_splash_02), splash.findViewById<TextView>(R.id.tvContainAdsText).text)
        // Another 18 s ends the splash: it starts the language screen and finishes itself.
        AppDriver.runFor(18_000)
        val language = AppDriver.startedFrom(splash) as LanguageStartActivity
        assertTrue(splash.isFinishing)

        // Languages in the defaults' order (en, es, pt, fr, …): French is the fourth row.
        val list = language.findViewById<RecyclerView>(R.id.rvLanguage)
        assertEquals(8, list.adapter!!.itemCount)
        // Done stays invisible until a language has been picked.
        assertEquals(View.INVISIBLE, language.findViewById<View>(R.id.ivDone).visibility)
        // The row must be scrolled in and laid out, which the 100 ms run allows, before
        // findViewHolderForAdapterPosition returns it; otherwise it gives null.
        list.scrollToPosition(3)
        AppDriver.runFor(100)
        assertTrue(list.findViewHolderForAdapterPosition(3)!!.itemView.performClick())
        // The translating dialog shows for the defaults' 2 s; Done shows once it closes.
        val translating = ShadowDialog.getLatestDialog() as TranslatingDialog
        assertTrue(translating.isShowing)
        assertEquals(View.INVISIBLE, language.findViewById<View>(R.id.ivDone).visibility)
        // Just over the dialog's 2 s, so it has had time to close.
        AppDriver.runFor(2_100)
        assertFalse(translating.isShowing)
        assertEquals(View.VISIBLE, language.findViewById<View>(R.id.ivDone).visibility)
        click(language, R.id.ivDone)
        // The language is saved only once Done is tapped, not when the row is chosen.
        assertEquals("fr", SystemUtil.getPreLanguage(app))
        assertEquals("Français", SystemUtil.getRegionName(app))

        val intro = AppDriver.startedFrom(language) as IntroActivity
        val pager = intro.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.itemCount)
        // The chosen language's own strings show.
        assertEquals("Suivant", intro.findViewById<TextView>(R.id.tv_next).text)
        // Each Next tap moves one page, so after taps 1 to 3 the pager is on pages 1, 2 and 3; on
        // the last of the 4 pages the button reads "get started".
        for (page in 1..3) {
            click(intro, R.id.tv_next)
            AppDriver.runFor(1_000)
            assertEquals(page, pager.currentItem)
        }
        assertEquals(intro.getString(R.string.get_started), intro.findViewById<TextView>(R.id.tv_next).text)
        // Tapping on the last page starts Home and finishes the intro.
        click(intro, R.id.tv_next)
        AppDriver.runFor(1_000)

        val home = AppDriver.startedFrom(intro) as HomeActivity
        assertTrue(intro.isFinishing)
        // Home's own resources carry the chosen language, not only the saved preference.
        assertEquals("fr", home.resources.configuration.locales[0].language)
    }

    @Test
    fun theBottomNavSwitchesTheFourHomePages() {
        // Home is built directly, skipping splash, language and intro.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppDriver.runFor(500)
        val pager = home.findViewById<ViewPager2>(R.id.vp_home)
        val pages = listOf(
            R.id.ib_progress to ProgressFragment::class.java,
            R.id.ib_collection to FileFragment::class.java,
            R.id.ib_setting to SettingFragment::class.java,
            R.id.ib_home to BrowserContainerFragment::class.java
        )
        // The zip pairs each expected pager index with its button and fragment: progress to 1,
        // collection to 2, setting to 3, and home last to 0, which also checks going back to the
        // first page.
        for ((index, page) in listOf(1, 2, 3, 0).zip(pages)) {
            click(home, page.first)
            AppDriver.runFor(500)
            assertEquals(index, pager.currentItem)
            // single fails if no fragment or more than one is resumed, so exactly one page may be
            // active after each switch.
            val shown = home.supportFragmentManager.fragments.single { it.isResumed }
            assertTrue(page.second.isInstance(shown))
        }
    }

    @Test
    fun withoutInternetTheSplashOpensTheOfflineScreenWhoseRetryOpensWifiSettingsOrTheSplash() {
        // Set before the splash is built, so its first check already sees no network.
        setOnline(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // No time is advanced: the splash moves to the offline screen at once and finishes.
        val offline = AppDriver.startedFrom(splash) as NoInternetActivity
        assertTrue(splash.isFinishing)

        // Still offline, Retry opens Wi-Fi settings and the offline screen stays.
        click(offline, R.id.tv_try_again)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(offline).nextStartedActivity.action)

        // Once online, Retry restarts the splash and finishes the offline screen.
        setOnline(true)
        click(offline, R.id.tv_try_again)
        assertEquals(SplashActivity::class.java.name, shadowOf(offline).nextStartedActivity.component!!.className)
        assertTrue(offline.isFinishing)
    }

    @Test
    fun introNeedsTheInternetToLeaveItsSecondPage() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The first tap, while online, moves to page 1; the network drops only before the second
        // tap, so the check happens when leaving page 1.
        click(intro, R.id.tv_next)
        AppDriver.runFor(1_000)
        setOnline(false)
        click(intro, R.id.tv_next)
        AppDriver.runFor(1_000)
        assertEquals(NoInternetActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun theLanguageScreenCountsItsOpensAndShowsTheHandOnlyOnTheFirst() {
        // Each call builds a new language screen, and each build counts as one open.
        fun handShown(): Boolean {
            val language = Robolectric.buildActivity(LanguageStartActivity::class.java).setup().get()
            AppDriver.runFor(100)
            val firstRow = language.findViewById<RecyclerView>(R.id.rvLanguage).findViewHolderForAdapterPosition(0)!!
            return firstRow.itemView.findViewById<View>(R.id.animationView).visibility == View.VISIBLE
        }
        // First open: hand shown and COUNT_APP becomes 1; second open: no hand and the count is 2.
        assertTrue(handShown())
        assertEquals(1, SharePreferenceUtils.getInt(app, "COUNT_APP"))
        assertTrue(!handShown())
        assertEquals(2, SharePreferenceUtils.getInt(app, "COUNT_APP"))
    }

    @Test
    fun theSavedLanguageIsAppliedWhenTheApplicationAttaches() {
        // The system attaches a new application to its base context at each process start.
        SystemUtil.saveLocale(app, "de")
        // A new MyApplication attached to the base context stands in for a process start; the
        // locale is saved first so attach reads "de".
        val restarted = MyApplication()
        // Application.attach is not public API, so it is reached by reflection and made
        // accessible.
        val attach = android.app.Application::class.java.getDeclaredMethod("attach", Context::class.java)
        attach.isAccessible = true
        attach.invoke(restarted, app.baseContext)
        assertEquals("de", restarted.resources.configuration.locales[0].language)
    }
}
