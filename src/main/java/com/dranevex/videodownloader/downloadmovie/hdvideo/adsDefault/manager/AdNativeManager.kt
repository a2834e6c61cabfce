/*
 * Shows native ads in fixed screen slots, such as splash, language, intro, welcome-back,
 * permission, server, home and banner, each slot with its own method. Every method reads one ad
 * model from ConfigurableUtils and asks AdManager.instance for a producer tied to the given
 * lifecycle and AppTrackers.tracker. It then attaches the container and calls loadAndBind, in that
 * order. If the model or the producer is null, it logs a slot-specific event and stops. Some
 * methods return the producer for the caller to keep, and others take callbacks for the failure,
 * loaded or closed cases.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.mobile.v1_ad_lib.ad_manager.AdManager
import com.mobile.v1_ad_lib.ad_native.NativeAdListener
import com.mobile.v1_ad_lib.ad_native.NativeBaseAdProducer
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.ConfigurableUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers

/**
 * Holds no state of its own, so each call builds a fresh producer and repeated calls for one slot
 * are not deduplicated here.
 */
object AdNativeManager {

    /**
     * Returns nothing, so the caller keeps no handle on the splash producer and learns of a
     * failure only through the tracker log.
     */
    fun loadAndShowNativeSplash(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ) {
        val nativeAdSplash = ConfigurableUtils.splashNativeAdModel
        // A null model means there is no splash ad model to use; the "_null" event records this
        // and no producer is requested.
        if (nativeAdSplash == null) {
            AppTrackers.tracker.log(context, "na_splash_null")
            return
        }
        val producer =
            AdManager.instance.produceNativeAd(lifecycle, nativeAdSplash, AppTrackers.tracker)
        // The "_pro_null" suffix separates a failed producer request from a missing model in the
        // logs, a convention every method in this object follows.
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_splash_pro_null")
            return
        }
        // The container is handed over before loading starts, the same attach-then-loadAndBind
        // order used by every method here.
        producer.attach(container)
        producer.loadAndBind(context)
    }

    /**
     * Uses the L1 language model; loadMainNativeAdLanguageAfter repeats this flow with the L2
     * model and its own log keys.
     */
    fun loadMainNativeAdLanguageBefore(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ) {
        val nativeL1 = ConfigurableUtils.languageInitL1NativeAdModel
        if (nativeL1 == null) {
            AppTrackers.tracker.log(context, "na_lang_init_l1_null")
            return
        }
        val producer =
            AdManager.instance.produceNativeAd(lifecycle, nativeL1, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_lang_init_l1_pro_null")
            return
        }
        producer.attach(container)
        producer.loadAndBind(context)
    }

    fun loadMainNativeAdLanguageAfter(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ) {
        val nativeL2 = ConfigurableUtils.languageInitL2NativeAdModel
        if (nativeL2 == null) {
            AppTrackers.tracker.log(context, "na_lang_init_l2_null")
            return
        }
        val producer =
            AdManager.instance.produceNativeAd(lifecycle, nativeL2, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_lang_init_l2_pro_null")
            return
        }
        producer.attach(container)
        producer.loadAndBind(context)
    }

    /**
     * Returns the producer so the caller can keep a reference to it. Both failure paths return
     * null, so only the logged event tells which step failed.
     */
    fun loadNativeIntroFirstL1(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ): NativeBaseAdProducer? {
        val nativeAd = ConfigurableUtils.introStep1L1NativeAdModel
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_intro1_l1_null")
            return null
        }
        val producer =
            AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_intro1_l1_pro_null")
            return null
        }
        producer.attach(container)
        producer.loadAndBind(context)
        return producer
    }

    /**
     * Same flow as loadNativeIntroFirstL1, with the intro step 1 L2 model.
     */
    fun loadNativeIntroFirstL2(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ): NativeBaseAdProducer? {
        val nativeAd = ConfigurableUtils.introStep1L2NativeAdModel
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_intro1_l2_null")
            return null
        }
        val producer =
            AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_intro1_l2_pro_null")
            return null
        }
        producer.attach(container)
        producer.loadAndBind(context)
        return producer
    }

    /**
     * Same flow for the intro step 4 L1 model, and loadNativeIntroEndL2 below does the same for
     * L2.
     */
    fun loadNativeIntroEndL1(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ): NativeBaseAdProducer? {
        val nativeAd = ConfigurableUtils.introStep4L1NativeAdModel
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_intro4_l1_null")
            return null
        }
        val producer =
            AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_intro4_l1_pro_null")
            return null
        }
        producer.attach(container)
        producer.loadAndBind(context)
        return producer
    }

    fun loadNativeIntroEndL2(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ): NativeBaseAdProducer? {
        val nativeAd = ConfigurableUtils.introStep4L2NativeAdModel
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_intro4_l2_null")
            return null
        }
        val producer =
            AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_intro4_l2_pro_null")
            return null
        }
        producer.attach(container)
        producer.loadAndBind(context)
        return producer
    }

    /**
     * Follows the splash flow with the welcome-back model; loadAndShowNativePermission below does
     * the same with the permission model.
     */
    fun loadAndShowNativeWelcomeBack(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ) {
        val nativeAd = ConfigurableUtils.welcomeBackNativeAdModel
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_wcb_null")
            return
        }
        val producer =
            AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_wcb_pro_null")
            return
        }
        producer.attach(container)
        producer.loadAndBind(context)
    }

    fun loadAndShowNativePermission(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ) {
        val nativeAd = ConfigurableUtils.permissionNativeAdModel
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_permission_null")
            return
        }
        val producer =
            AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_permission_pro_null")
            return
        }
        producer.attach(container)
        producer.loadAndBind(context)
    }

    /**
     * Both callbacks default to null, so ?.invoke() skips them when they are not given. Each exit
     * path calls at most one of them: onAdFailed on the three early returns and onAdLoaded at the
     * end.
     */
    fun loadAndShowNativeServer(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
        onAdLoaded: (() -> Unit)? = null,
        onAdFailed: (() -> Unit)? = null,
    ) {
        val nativeAd = ConfigurableUtils.serverNativeAdModel
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_server_null")
            onAdFailed?.invoke()
            return
        }
        val producer = AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_server_pro_null")
            onAdFailed?.invoke()
            return
        }
        // This check runs only after a producer has been obtained, so when isShowAd is false a
        // producer still exists but is never attached. The "rm_false" event is logged and the
        // caller is told it failed.
        if (!nativeAd.isShowAd) {
            AppTrackers.tracker.log(context, "na_server_rm_false")
            onAdFailed?.invoke()
            return
        }
        producer.attach(container)
        producer.loadAndBind(context)
        // Runs as soon as loadAndBind returns, inside this call rather than from a listener. So
        // with a model that has isShowAd true and a non-null producer, onAdLoaded fires whatever
        // the outcome of the load.
        onAdLoaded?.invoke()
    }

    /**
     * onNextAction is called only on the two failure paths. When a producer is made, this method
     * never calls it, so moving on after a shown ad is left to other code.
     */
    fun loadAndShowNativeAfterHome(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
        onNextAction: () -> Unit,
    ) {
        val nativeAd = ConfigurableUtils.homeNativeAfterInterHome
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_after_inter_home_null")
            onNextAction()
            return
        }
        val producer = AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_after_inter_home_pro_null")
            onNextAction()
            return
        }
        producer.attach(container)
        producer.loadAndBind(context)
    }

    fun loadAndShowNativeCollapsibleHome(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
        onNativeClose: () -> Unit,
    ) {
        val nativeAd = ConfigurableUtils.homeNativeCollapsible
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_home_collapsible_null")
            return
        }
        val producer = AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_home_collapsible_pro_null")
            return
        }
        // Forwards the close event to the caller; no other listener callback is overridden, so the
        // rest keep the interface's own behaviour.
        producer.setListener(object : NativeAdListener {
            override fun onAdClosed() {
                // Runs the interface's default onAdClosed body before the caller's callback.
                super.onAdClosed()
                onNativeClose()
            }
        })
        producer.attach(container)
        producer.loadAndBind(context)
    }

    /**
     * Reads the same homeNativeCollapsible model as loadAndShowNativeCollapsibleHome and registers
     * the same close listener. Unlike that method, it returns the producer, or null on either
     * failure, so the caller can hold on to it.
     */
    fun loadAndShowNativeCollapsibleCustom(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
        onNativeClose: () -> Unit,
    ): NativeBaseAdProducer? {
        val nativeAd = ConfigurableUtils.homeNativeCollapsible
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_custom_collap_pro_null")
            return null
        }
        val producer = AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_custom_collap_null")
            return null
        }
        producer.setListener(object : NativeAdListener {
            override fun onAdClosed() {
                super.onAdClosed()
                onNativeClose()
            }
        })
        producer.attach(container)
        producer.loadAndBind(context)
        return producer
    }

    /**
     * Uses the homeNativeBanner model in the plain flow: no callbacks, no return value, and only
     * the two logged failure cases.
     */
    fun loadAndShowNativeBannerCustom(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
    ) {
        val nativeAd = ConfigurableUtils.homeNativeBanner
        if (nativeAd == null) {
            AppTrackers.tracker.log(context, "na_custom_banner_null")
            return
        }
        val producer = AdManager.instance.produceNativeAd(lifecycle, nativeAd, AppTrackers.tracker)
        if (producer == null) {
            AppTrackers.tracker.log(context, "na_custom_banner_pro_null")
            return
        }
        producer.attach(container)
        producer.loadAndBind(context)
    }

}
