/*
 * Robolectric tests that run the app's interstitial, native-preload and banner flows against ad
 * classes whose loads all end in no fill, and check that each flow takes its failure path and
 * leaves the UI tidy. Each test starts a load, checks what shows at once (a loading dialog or a
 * shimmer), then pumps the main looper through runUntil until a failure signal arrives, and checks
 * the state left behind. The last test checks that a version validator on the shared AdManager
 * stops banner producers and reports why.
 */
package com.mobile.v1_ad_lib.ad_manager

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.dranevex.videodownloader.downloadmovie.hdvideo.AppDriver
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.ConfigurableUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.preload.AdsPreload
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.v1_ad_lib.ad_banner.BannerAdListener
import com.mobile.v1_ad_lib.ad_interstitial.InterstitialAdListener
import com.mobile.v1_ad_lib.ad_validator.VersionAdValidator
import com.mobile.v1_ad_lib.loading.LoadingAdsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Robolectric supplies the application, activities and a main looper, so the Handler posts that
 * carry the no-fill results can be run from the test.
 */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    /**
     * A getter, so each access reads the application Robolectric made for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // As MyApplication does at start.
        AdManager.instance.setupAppContext(app)
    }

    /** Runs the main looper, with time for the threads that post to it, until [done]. */
    private fun runUntil(done: () -> Boolean) {
        // takeIf turns false into null, so the lambda gives a non-null value only once done()
        // holds.
        AppDriver.poll(15_000, 50) { done().takeIf { it } }
    }

    @Test
    fun interstitialEndsInNoFillAndTheCallerMovesOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The !! fails the test at once if no producer is returned, as happens when a validator
        // blocks ads.
        val producer = AdManager.instance.produceInterstitialAd(
            ConfigurableUtils.welcomeBackInterAdModel!!, activity.lifecycle, AppTrackers.tracker
        )!!
        var loadFailed = false
        var nextActions = 0
        producer.setListener(object : InterstitialAdListener {
            override fun requireActivityForLoadAndShowAd() = activity
            override fun onAdLoadFailed() {
                loadFailed = true
            }

            override fun onNextAction() {
                nextActions++
            }
        })

        producer.load(activity)
        // Read right after load(): the loading dialog must already show, before the failure
        // arrives on the main looper.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingAdsDialog && dialog.isShowing)

        // Waits on onNextAction; the checks below then require that the failure was reported, that
        // the caller moved on exactly once and that the dialog was closed.
        runUntil { nextActions > 0 }
        assertTrue(loadFailed)
        assertEquals(1, nextActions)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun nativePreloadEndsInNoFillAndMarksItsSlotNotReady() {
        val preload = AdsPreload.getInstance()

        val producer = preload.preloadNativeLanguageChildL1(app)!!

        // No listener is set, so the test waits on the preload's own flag, and the producer must
        // then report no ad.
        runUntil { preload.isShowNativeChildNotReady }
        assertFalse(producer.isAdAvailable())
    }

    @Test
    fun bannerEndsInNoFillAndItsShimmerGoes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val producer =
            AdBannerManager.loadAndShowBannerAfterNativeCollabHome(activity, activity.lifecycle, container)!!
        var loadFailed = false
        producer.setListener(object : BannerAdListener {
            override fun onAdFailedToLoad() {
                loadFailed = true
            }
        })
        // The cast requires the container's first child to be a ShimmerFrameLayout, visible while
        // the banner loads.
        val shimmer = container.getChildAt(0) as ShimmerFrameLayout
        assertTrue(shimmer.isVisible)

        runUntil { loadFailed }
        assertFalse(shimmer.isVisible)
        assertFalse(producer.isAdAvailable())
    }

    @Test
    fun aBlockedVersionStopsAdsBeforeAnyIsMade() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The installed versionName, which the validator is expected to match against
        // blockedVersions.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
        val banner = ConfigurableUtils.allBannerAdModel!!
        // AdManager keeps its validators for the whole process, so the list is emptied at the end to
        // let the other tests' ads through.
        val blockedVersions = mutableListOf("0.0.1")
        // The assertions below expect entries added to blockedVersions after this call to take
        // effect without another validator.
        AdManager.instance.addValidator(VersionAdValidator(blockedVersions))
        try {
            // With only 0.0.1 blocked, the running version must pass and a producer be made.
            assertNotNull(AdManager.instance.produceBannerAd(activity.lifecycle, banner, AppTrackers.tracker))

            blockedVersions += version
            assertNull(AdManager.instance.produceBannerAd(activity.lifecycle, banner, AppTrackers.tracker))
            // For versionName 1.2.3 this expects exactly one reason, blocked_by_version_1.2.3.
            assertEquals(listOf("blocked_by_version_$version"), AdManager.instance.getBlockReasons(app))
        } finally {
            blockedVersions.clear()
        }
    }
}
