/*
 * Loads and shows interstitial ads for the splash, intro, welcome-back and home screens, using ad
 * models from ConfigurableUtils and producers built by AdManager.instance.produceInterstitialAd.
 * Some flows split the work: a preload method builds and loads a producer and returns it, and the
 * caller later passes it to showInterSplash or showPreloadedInter. Other flows do both steps in
 * one call, with the model copied into load_and_show mode or used as configured. The object holds
 * two timestamps that canShowInter compares with the app config, and every dismissal handler
 * resets one of them. Most flows also turn the MyApplication showing-ad flag on and off, and the
 * caller's onNextAction runs on every early exit so navigation goes on when no ad is available.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle

import com.mobile.v1_ad_lib.ad_interstitial.InterstitialAdListener
import com.mobile.v1_ad_lib.ad_interstitial.InterstitialAdProducer
import com.mobile.v1_ad_lib.ad_manager.AdManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.ConfigurableUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers

object AdInterManager {
    /**
     * Start reference in epoch milliseconds for canShowInter's start delay; nothing in this object
     * writes it, so while it stays 0 the start check compares against the whole epoch time.
     */
    var timeFromStart: Long = 0
    /**
     * Epoch milliseconds of the last dismissed interstitial, written by setTimeBetweenInterval; at
     * 0 the gap check passes until the first dismissal.
     */
    var timeBetweenInterval: Long = 0

    /**
     * Returns a splash producer that has only started loading, or null after logging a tracker
     * event when the model or producer is missing; it has no canShowInter check.
     */
    fun loadInterSplash(context: Context, lifecycle: Lifecycle): InterstitialAdProducer? {
         val model = ConfigurableUtils.splashInterstitialAdModel
        if (model == null){
            AppTrackers.tracker.log(context, "inter_splash_null")
            return null
        }
        // copy leaves the shared config model unchanged; only this producer gets the load-only
        // mode.
        val producer = AdManager.instance.produceInterstitialAd(
            model.copy(adMode = "load_only"),
            lifecycle,
            AppTrackers.tracker
        )
        // A null producer is logged under its own event name, so the tracker can tell a missing
        // config model apart from a failed producer.
        if (producer == null){
            AppTrackers.tracker.log(context, "inter_splash_pro_null")
            return null
        }
        // The load starts here while showing is left to showInterSplash, which lets the splash
        // screen do other work during the load.
        producer.load(context)
        return producer
    }

    /**
     * Shows a producer from loadInterSplash; this path neither checks canShowInter nor touches the
     * MyApplication showing flag.
     */
    fun showInterSplash(
        activity: Activity,
        producer: InterstitialAdProducer,
        onNextAction: () -> Unit,
        onShowNativeFullAd: () -> Unit
    ) {
        // The listener is attached before show so the show's callbacks reach the caller's lambdas.
        producer.setListener(object : InterstitialAdListener{
            override fun requireActivityForLoadAndShowAd(): Activity {
                return activity
            }

            // Stamping the dismissal time starts the minimum gap that canShowInter enforces for
            // later gated flows.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                setTimeBetweenInterval()
            }

            // onNextAction is where the caller's navigation continues, so each listener here
            // forwards it.
            override fun onNextAction() {
                super.onNextAction()
                onNextAction.invoke()
            }
            override fun showNativeFullAd() {
                super.showNativeFullAd()
                onShowNativeFullAd.invoke()
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailedToShow() {
                super.onAdFailedToShow()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoadFailed() {
                super.onAdLoadFailed()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
            }

        })
        // Show uses the activity passed in, the same one the listener returns from
        // requireActivityForLoadAndShowAd.
        producer.show(activity)
    }

    /**
     * Loads and shows the splash ad in one call without the canShowInter gate; if the model or
     * producer is missing, onNextAction runs at once so the splash never waits on an ad.
     */
    fun loadAndShowInterSplash(
        context: Activity,
        lifecycle: Lifecycle,
        onNextAction: () -> Unit,
        onShowNativeFullAd: () -> Unit
    ) {
        val model = ConfigurableUtils.splashInterstitialAdModel
        if (model == null){
            AppTrackers.tracker.log(context, "inter_splash_null")
            onNextAction()
            return
        }
        // As in loadInterSplash, copy changes the mode only for this producer and leaves the
        // shared config model unchanged.
        val producer = AdManager.instance.produceInterstitialAd(
            model.copy(adMode = "load_and_show"),
            lifecycle,
            AppTrackers.tracker
        )
        if (producer == null){
            AppTrackers.tracker.log(context, "inter_splash_pro_null")
            onNextAction()
            return
        }
        // The showing flag goes true only when the ad is actually on screen and back to false on
        // dismissal, show failure or load failure.
        producer.setListener(object : InterstitialAdListener{
            override fun requireActivityForLoadAndShowAd(): Activity {
                return context
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                setTimeBetweenInterval()
                MyApplication.setShowingAd(false)
            }

            override fun onAdFailedToShow() {
                super.onAdFailedToShow()
                MyApplication.setShowingAd(false)
            }

            override fun onAdLoadFailed() {
                super.onAdLoadFailed()
                MyApplication.setShowingAd(false)
            }

            override fun showNativeFullAd() {
                super.showNativeFullAd()
                onShowNativeFullAd.invoke()
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                MyApplication.setShowingAd(true)
            }
            override fun onNextAction() {
                super.onNextAction()
                onNextAction.invoke()
            }
        })
        // No show call follows; with the model in load_and_show mode the display is left to the
        // producer, which gets its activity through requireActivityForLoadAndShowAd.
        producer.load(context)
    }

    /**
     * Unlike the splash preload, the intro model goes to the producer with its configured mode,
     * not a copy.
     */
    fun preloadInterIntro(context: Context, lifecycle: Lifecycle): InterstitialAdProducer?{
        val model = ConfigurableUtils.introInterstitialAdModel
        if (model == null){
            AppTrackers.tracker.log(context, "inter_intro_null")
            return null
        }
        val producer = AdManager.instance.produceInterstitialAd(
            model,
            lifecycle,
            AppTrackers.tracker
        )
        if (producer == null){
            AppTrackers.tracker.log(context, "inter_intro_pro_null")
            return null
        }
        producer.load(context)
        return producer
    }

    /**
     * Gated one-call intro flow: if the timing gate fails, the model is missing or no producer is
     * built, onNextAction runs and nothing else happens.
     */
    fun loadAndShowInterIntro(
        context: Activity,
        lifecycle: Lifecycle,
        onNextAction: () -> Unit,
        onShowNativeFullAd: () -> Unit
    ){
        // The gate comes before the model lookup, so a blocked call writes no tracker event.
        if (!canShowInter()){
            onNextAction.invoke()
            return
        }
        val model = ConfigurableUtils.introInterstitialAdModel
        if (model == null){
            AppTrackers.tracker.log(context, "inter_intro_null")
            onNextAction.invoke()
            return
        }
        val producer = AdManager.instance.produceInterstitialAd(
            model.copy(adMode = "load_and_show"),
            lifecycle,
            AppTrackers.tracker
        )
        if (producer == null){
            AppTrackers.tracker.log(context, "inter_intro_pro_null")
            onNextAction.invoke()
            return
        }
        producer.setListener(object : InterstitialAdListener{
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                setTimeBetweenInterval()
                MyApplication.setShowingAd(false)
            }

            override fun onAdFailedToShow() {
                super.onAdFailedToShow()
                MyApplication.setShowingAd(false)
            }

            override fun onAdLoadFailed() {
                super.onAdLoadFailed()
                MyApplication.setShowingAd(false)
            }

            override fun showNativeFullAd() {
                super.showNativeFullAd()
                onShowNativeFullAd.invoke()
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                MyApplication.setShowingAd(true)
            }

            override fun requireActivityForLoadAndShowAd(): Activity {
                return context
            }

            override fun onNextAction() {
                super.onNextAction()
                onNextAction.invoke()
            }

        })
        // Load starts the load_and_show cycle; the listener above is already attached, so no early
        // callback is lost.
        producer.load(context)
    }

    /**
     * Builds and starts loading a welcome-back producer for later display through
     * showPreloadedInter; returns null after logging when either step fails.
     */
    fun preloadInterWelcomeBack(context: Context, lifecycle: Lifecycle): InterstitialAdProducer? {
        val model = ConfigurableUtils.welcomeBackInterAdModel
        if (model == null){
            AppTrackers.tracker.log(context, "inter_wcb_null")
            return null
        }
        val producer = AdManager.instance.produceInterstitialAd(
            model,
            lifecycle,
            AppTrackers.tracker
        )
        if (producer == null){
            AppTrackers.tracker.log(context, "inter_wcb_pro_null")
            return null
        }
        producer.load(context)
        return producer
    }

    /**
     * Shows a preloaded producer if canShowInter allows it. Here the showing flag is cleared in
     * onNextAction and showNativeFullAd, not in the dismissal handler.
     */
    fun showPreloadedInter(
        activity: Activity,
        producer: InterstitialAdProducer,
        onNextAction: () -> Unit,
        onShowNativeFullAd: () -> Unit
    ) {
        // The flag is raised before the gate and lowered again on the early return, so it stays
        // set only when a show is really attempted.
        MyApplication.setShowingAd(true)
        if (!canShowInter()){
            MyApplication.setShowingAd(false)
            onNextAction.invoke()
            return
        }
        producer.setListener(object : InterstitialAdListener {
            override fun requireActivityForLoadAndShowAd(): Activity {
                return activity
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                setTimeBetweenInterval()
            }

            // The caller's action runs first and the flag is cleared after it, so code reached
            // from onNextAction still sees an ad marked as showing.
            override fun onNextAction() {
                super.onNextAction()
                onNextAction.invoke()
                MyApplication.setShowingAd(false)
            }

            override fun showNativeFullAd() {
                super.showNativeFullAd()
                onShowNativeFullAd.invoke()
                MyApplication.setShowingAd(false)
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailedToShow() {
                super.onAdFailedToShow()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoadFailed() {
                super.onAdLoadFailed()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
            }
        })
        // Whether a producer used after its load has finished behaves well depends on the ad
        // library; this method only attaches a listener and calls show.
        producer.show(activity)
    }

    /**
     * One-call welcome-back flow with no native full-ad callback parameter: every exit, early or
     * from the listener, clears the showing flag.
     */
    fun loadAndShowInterWelcomeBack(
        activity: Activity,
        lifecycle: Lifecycle,
        onNextAction: () -> Unit
    ){
        // Set before any check; each of the three early returns below clears it again after
        // calling onNextAction.
        MyApplication.setShowingAd(true)
        if (!canShowInter()){
            MyApplication.setShowingAd(false)
            onNextAction.invoke()
            return
        }
        val model = ConfigurableUtils.welcomeBackInterAdModel
        if (model == null){
            AppTrackers.tracker.log(activity, "inter_wcb_null")
            onNextAction.invoke()
            MyApplication.setShowingAd(false)
            return
        }
        // The welcome-back model is used as configured, with no mode copy.
        val producer = AdManager.instance.produceInterstitialAd(
            model,
            lifecycle,
            AppTrackers.tracker
        )
        if (producer == null){
            AppTrackers.tracker.log(activity, "inter_wcb_pro_null")
            onNextAction.invoke()
            MyApplication.setShowingAd(false)
            return
        }
        producer.setListener(object : InterstitialAdListener{
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
            }

            override fun requireActivityForLoadAndShowAd(): Activity {
                return activity
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                setTimeBetweenInterval()
                MyApplication.setShowingAd(false)
            }

            override fun onNextAction() {
                super.onNextAction()
                onNextAction.invoke()
                MyApplication.setShowingAd(false)
            }

            override fun onAdFailedToShow() {
                super.onAdFailedToShow()
                MyApplication.setShowingAd(false)
            }

            override fun onAdLoadFailed() {
                super.onAdLoadFailed()
                MyApplication.setShowingAd(false)
            }

            // With no caller lambda for this event, the native full ad only clears the showing
            // flag here.
            override fun showNativeFullAd() {
                super.showNativeFullAd()
                MyApplication.setShowingAd(false)
            }
        })
        producer.load(activity)
    }


    /**
     * One-call home-screen flow; its tracker events use the inter_mess names. The flag is cleared
     * only through onNextAction, showNativeFullAd or the early returns.
     */
    fun loadAndShowInterHome(
        activity: Activity,
        lifecycle: Lifecycle,
        onNextAction: () -> Unit,
        onShowNativeFullAd: () -> Unit
    ){
        // Raised before the gate so overlapping code sees an ad in progress, and lowered on every
        // early return below.
        MyApplication.setShowingAd(true)
        if (!canShowInter()){
            MyApplication.setShowingAd(false)
            onNextAction.invoke()
            return
        }
        val model = ConfigurableUtils.homeInterAdModel
        if (model == null){
            AppTrackers.tracker.log(activity, "inter_mess_null")
            onNextAction.invoke()
            MyApplication.setShowingAd(false)
            return
        }
        val producer = AdManager.instance.produceInterstitialAd(
            model,
            lifecycle,
            AppTrackers.tracker
        )
        if (producer == null){
            AppTrackers.tracker.log(activity, "inter_mess_pro_null")
            onNextAction.invoke()
            MyApplication.setShowingAd(false)
            return
        }
        producer.setListener(object : InterstitialAdListener{
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailedToShow() {
                super.onAdFailedToShow()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoadFailed() {
                super.onAdLoadFailed()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
            }

            override fun requireActivityForLoadAndShowAd(): Activity {
                return activity
            }

            // Dismissal only stamps the gap time; the showing flag waits for onNextAction or
            // showNativeFullAd.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                setTimeBetweenInterval()
            }

            override fun onNextAction() {
                super.onNextAction()
                onNextAction.invoke()
                MyApplication.setShowingAd(false)
            }

            override fun showNativeFullAd() {
                super.showNativeFullAd()
                onShowNativeFullAd.invoke()
                MyApplication.setShowingAd(false)
            }
        })
        producer.load(activity)
    }

    // Allowed only once the start delay and the minimum gap since the last dismissed ad (both in seconds) have passed.
    fun canShowInter(): Boolean{
        val now = System.currentTimeMillis()
        // With no app config there are no thresholds to compare, so every gated flow skips its ad.
        val config = ConfigurableUtils.getAppConfig() ?: return false
        // Seconds from config become milliseconds before a strict comparison. Example:
        // interstitialFromStart 10 and 12,000 ms elapsed gives 12,000 > 10,000, which is true;
        // exactly 10,000 ms gives false.
        val canStart = now - timeFromStart > config.interstitialFromStart * 1000L
        // Example: intervalBetweenInterstitial 30 with a dismissal 20,000 ms ago gives 20,000 >
        // 30,000, which is false, so the ad is skipped and onNextAction runs.
        val canBetweenInterval = now - timeBetweenInterval > config.intervalBetweenInterstitial * 1000L
        // Both conditions must hold; either one alone blocks the ad.
        return canStart && canBetweenInterval
    }

    /**
     * Called from each dismissal handler so the gap in canShowInter is measured from the last
     * dismissal, not from when an ad loaded or appeared.
     */
    fun setTimeBetweenInterval(){
        timeBetweenInterval = System.currentTimeMillis()
    }
}
