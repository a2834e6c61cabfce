/*
 * Loads and shows app-open ads for two placements, splash and resume, each built from its own
 * model in ConfigurableUtils. Each load function reads its model, asks AdManager.instance for a
 * producer tied to the given lifecycle, starts loading, and returns the producer. If either the
 * model or the producer is null, it logs a distinct event and returns null instead. Each show
 * function takes a producer from a load call, installs a listener that sends every reported
 * outcome to one continuation, and then calls show.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle

import com.mobile.v1_ad_lib.ad_app_open.AppOpenAdListener
import com.mobile.v1_ad_lib.ad_app_open.AppOpenBaseAdProducer
import com.mobile.v1_ad_lib.ad_manager.AdManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.ConfigurableUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers

object AdOpenManager {

    /**
     * Returns a producer that has already started loading, or null; the caller keeps it and later
     * passes it to showAppOpenSplash.
     */
    fun loadAppOpenSplash(
        context: Context, lifecycle: Lifecycle
    ): AppOpenBaseAdProducer? {
        val appOpenSplashAdModel =
            ConfigurableUtils.splashAppOpenAdModel ?: run {
                AppTrackers.tracker.log(context, "app_open_splash_null")
                return null
            }

        val appOpenSplashProducer = AdManager.instance.produceAppOpenAd(
            lifecycle = lifecycle,
            model = appOpenSplashAdModel,
            tracker = AppTrackers.tracker
        ) ?: run {
            AppTrackers.tracker.log(context, "app_open_pro_null")
            return null
        }

        // Loading starts here rather than in the show call, so the ad has the time between load
        // and show to become ready.
        appOpenSplashProducer.load(context)
        return appOpenSplashProducer
    }

    fun showAppOpenSplash(
        activity: Activity, appOpenBaseAdProducer: AppOpenBaseAdProducer, onNextAction: () -> Unit
    ) {
        // All five callbacks end in onNextAction, so the caller's next step runs after a
        // dismissal, a not-ready ad, a load or show failure, or the listener's own next-action
        // signal.
        appOpenBaseAdProducer.setListener(
            object : AppOpenAdListener {
                override fun onAdDismissed() {
                    // Each override calls super first to keep any default behaviour of
                    // AppOpenAdListener before handing control back to the caller.
                    super.onAdDismissed()
                    onNextAction.invoke()
                }

                override fun onAdNotReady() {
                    super.onAdNotReady()
                    onNextAction.invoke()
                }

                override fun onAdFailedToLoad() {
                    super.onAdFailedToLoad()
                    onNextAction.invoke()
                }

                override fun onAdFailedToShow() {
                    super.onAdFailedToShow()
                    onNextAction.invoke()
                }

                override fun onNextAction() {
                    super.onNextAction()
                    onNextAction.invoke()
                }
            }
        )

        // show comes after setListener, so the outcome of this show reaches the listener installed
        // above.
        appOpenBaseAdProducer.show(activity)
    }

    /**
     * Same flow as showAppOpenSplash, used with a producer returned by loadAppOpenResume.
     */
    fun showAppOpenResume(
        activity: Activity, appOpenBaseAdProducer: AppOpenBaseAdProducer, onNextAction: () -> Unit
    ) {
        appOpenBaseAdProducer.setListener(
            object : AppOpenAdListener {
                override fun onAdDismissed() {
                    super.onAdDismissed()
                    onNextAction.invoke()
                }

                override fun onAdNotReady() {
                    super.onAdNotReady()
                    onNextAction.invoke()
                }

                override fun onAdFailedToLoad() {
                    super.onAdFailedToLoad()
                    onNextAction.invoke()
                }

                override fun onAdFailedToShow() {
                    super.onAdFailedToShow()
                    onNextAction.invoke()
                }

                override fun onNextAction() {
                    super.onNextAction()
                    onNextAction.invoke()
                }
            }
        )
        appOpenBaseAdProducer.show(activity)
    }

    /**
     * Mirrors loadAppOpenSplash but reads appOpenResumeAdModel and logs resume-specific events on
     * either null.
     */
    fun loadAppOpenResume(
        context: Context, lifecycle: Lifecycle
    ): AppOpenBaseAdProducer? {
        val appOpenResumeModel =
            ConfigurableUtils.appOpenResumeAdModel ?: run {
                AppTrackers.tracker.log(context, "open_resume_model_null")
                return null
            }

        val appOpenResumeProducer = AdManager.instance.produceAppOpenAd(
            lifecycle = lifecycle,
            model = appOpenResumeModel,
            tracker = AppTrackers.tracker
        ) ?: run {
            AppTrackers.tracker.log(context, "open_resume_pro_null")
            return null
        }

        appOpenResumeProducer.load(context)
        return appOpenResumeProducer
    }
}
