/*
 * Checks the ad configuration against the ad library's models. The first test reads each prepared
 * model from ConfigurableUtils without fetching anything, so the values come from the defaults. It
 * asserts unit ids, layouts, display modes, flags and the app timing config. The second test
 * builds a NativeModel by hand and sends it through AdModelConverter to cover several cases: two
 * language sources, an id index past the end of its list, and a layout name that names no layout.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config

import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.NativeModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.NativeSubConfig
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.LanguageSource
import com.mobile.v1_ad_lib.ad_app_open.AppOpenDisplayMode
import com.mobile.v1_ad_lib.ad_banner.BannerAdType
import com.mobile.v1_ad_lib.ad_interstitial.InterstitialDisplayMode
import com.mobile.v1_ad_lib.ad_reward.RewardAdType
import com.mobile.v1_ad_lib.ad_reward.RewardLoadMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurableUtilsTest {

    @Test
    fun remoteConfigDefaultsReachTheAdLibraryModels() {
        // Each !! turns a missing model into a NullPointerException, which fails the test before
        // any field is read.
        val splashNative = ConfigurableUtils.splashNativeAdModel!!
        assertTrue(splashNative.adUnitId.isNotBlank())
        assertEquals(R.layout.layout_native_ad_medium_1, splashNative.resLayoutId)
        assertEquals(R.layout.layout_native_ad_medium_1_shimmer, splashNative.resShimmerId)
        assertTrue(splashNative.isShowAd)

        val splashInter = ConfigurableUtils.splashInterstitialAdModel!!
        // The splash interstitial is set to load only, yet it is allowed to show and is marked for
        // a native full-screen ad as well.
        assertEquals(InterstitialDisplayMode.LOAD_ONLY, splashInter.adDisplayMode)
        assertTrue(splashInter.isAllowedToShow)
        assertTrue(splashInter.shouldShowNativeFullScreen)

        val homeBanner = ConfigurableUtils.homeBannerAdModel!!
        assertEquals(BannerAdType.COLLAPSIBLE_BOTTOM, homeBanner.adDisplayType)
        assertEquals(R.layout.layout_banner_ad_shimmer, homeBanner.resShimmerId)
        assertEquals(360, homeBanner.fixedWidthDp)

        val resumeAppOpen = ConfigurableUtils.appOpenResumeAdModel!!
        assertEquals(AppOpenDisplayMode.LOAD_AND_SHOW, resumeAppOpen.adDisplayMode)
        assertEquals(4L, resumeAppOpen.cacheTimeoutHours)

        val reward = ConfigurableUtils.rewardAllAdModel!!
        assertEquals(RewardLoadMode.LOAD_ONLY, reward.adDisplayMode)
        assertEquals(RewardAdType.REWARDED, reward.adDisplayType)

        // Language and intro native ads carry an ad name besides the unit id, and the button
        // colour is kept as a string rather than parsed.
        val languageInit = ConfigurableUtils.languageInitL1NativeAdModel!!
        assertEquals("na_lang_init_l1", languageInit.adName)
        assertEquals("#828282", languageInit.buttonColor)
        assertTrue(languageInit.isShowAd && languageInit.adUnitId.isNotBlank())
        assertEquals("na_intro4_l2", ConfigurableUtils.introStep4L2NativeAdModel!!.adName)

        // The values 20 and 5 are the ones AdInterManagerTest treats as 20 s between interstitials
        // and 5 s from start.
        val appConfig = ConfigurableUtils.getAppConfig()!!
        assertEquals(20L, appConfig.intervalBetweenInterstitial)
        assertEquals(5L, appConfig.interstitialFromStart)
        // The defaults list no blocked versions, so the list is empty rather than null.
        assertEquals(emptyList<String>(), ConfigurableUtils.getBlockVersion())
        assertTrue(ConfigurableUtils.getScreenPermissionConfig()!!.isShow)
    }

    @Test
    fun languageAdsTakeIdAndVisibilityFromTheirSourceAndUnknownLayoutsFallBack() {
        // nativeLanguage has one entry, "child", with one L1 id and one L2 id. The top-level
        // adUnitId "unused" and the layout "no_such_layout" let the test see that both are
        // replaced.
        val model = NativeModel(
            adUnitId = "unused", isShow = true, adLayout = "no_such_layout",
            nativeLanguage = mapOf("child" to NativeSubConfig(isUse = true, adIdL1 = listOf("l1"), adIdL2 = listOf("l2")))
        )

        // With isLayout1 false, the L2 list is used, so the id is "l2". Visibility follows isUse,
        // and the unknown layout name gives layout_native_ad_small_2.
        val child = AdModelConverter.mapToNativeLanguageAdModel(model, LanguageSource.CHILD, isLayout1 = false)
        assertEquals("l2", child.adUnitId)
        assertTrue(child.isShowAd)
        assertEquals(R.layout.layout_native_ad_small_2, child.resLayoutId)

        // index 1 asks for the second id in the L1 list, which holds only one, so the result is an
        // empty id instead of an exception.
        val secondId = AdModelConverter.mapToNativeLanguageAdModel(model, LanguageSource.CHILD, true, index = 1)
        assertEquals("", secondId.adUnitId)

        // DROP_DOWN has no entry in nativeLanguage. The model gets an empty id and is hidden, even
        // though the NativeModel's own isShow is true.
        val dropDown = AdModelConverter.mapToNativeLanguageAdModel(model, LanguageSource.DROP_DOWN, isLayout1 = true)
        assertEquals("", dropDown.adUnitId)
        assertFalse(dropDown.isShowAd)
    }
}
