/*
 * Loads banner ads for three placements, each driven by an optional ad model read from
 * ConfigurableUtils. Each path asks the AdManager singleton for a producer tied to the caller's
 * lifecycle and the shared AppTrackers tracker, attaches it to the container, then calls
 * loadAndBind. A missing model or a null producer is logged as a tracker event instead. Only the
 * home placement returns its producer.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.mobile.v1_ad_lib.ad_banner.BannerAdModel
import com.mobile.v1_ad_lib.ad_banner.BannerBaseAdProducer
import com.mobile.v1_ad_lib.ad_manager.AdManager
import com.mobile.v1_ad_lib.event_tracker.EventTracker
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.ConfigurableUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers

object AdBannerManager {

    fun loadAndShowBannerSplash(context: Context, lifecycle: Lifecycle, container: ViewGroup) {
        ConfigurableUtils.splashBannerAdModel?.let { modelOfBannerAd ->
            val bannerAdProducer = AdManager.getInstance()
                .produceBannerAd(lifecycle, modelOfBannerAd, AppTrackers.tracker)
            if (bannerAdProducer != null) {
                bannerAdProducer.attach(container)
                bannerAdProducer.loadAndBind(context)
            } else {
                // The separate event names tell a null producer apart from a missing model in the
                // tracker logs.
                AppTrackers.tracker.log(context, "banner_splash_pro_null")
            }
        } ?: run {
            // Reached only when the splash model is null, since the let block always yields Unit,
            // never null.
            AppTrackers.tracker.log(context, "banner_splash_null")
        }
    }
    fun loadAndShowBannerAfterNativeCollabHome(
        context: Context, lifecycle: Lifecycle, container: ViewGroup,
    ): BannerBaseAdProducer? {
        // Stays null when the home model is missing or AdManager returns no producer, so callers
        // must handle null.
        var producer : BannerBaseAdProducer? = null
        val modelOfBannerAd = ConfigurableUtils.homeBannerAdModel
        if (modelOfBannerAd != null) {
            producer = AdManager.getInstance()
                .produceBannerAd(lifecycle, modelOfBannerAd, AppTrackers.tracker)
            if (producer != null) {
                producer.attach(container)
                producer.loadAndBind(context)
            } else {
                AppTrackers.tracker.log(context, "banner_home_pro_null")
            }
        } else {
            AppTrackers.tracker.log(context, "banner_home_model_null")
        }
        // Null here covers both failures logged above.
        return producer
    }

    fun loadAndShowBannerAll(
        context: Context, lifecycle: Lifecycle, container: ViewGroup,
    ) {
        ConfigurableUtils.allBannerAdModel?.let { confTranslationAdModel ->
            val searchingBannerProducer = AdManager.getInstance()
                .produceBannerAd(lifecycle, confTranslationAdModel, AppTrackers.tracker)
            if (searchingBannerProducer != null) {
                searchingBannerProducer.attach(container)
                searchingBannerProducer.loadAndBind(context)
            } else {
                AppTrackers.tracker.log(context, "banner_all_pro_null")
            }
        } ?: run {
            // As with splash, runs only when allBannerAdModel is null.
            AppTrackers.tracker.log(context, "banner_all_null")
        }
    }
}
