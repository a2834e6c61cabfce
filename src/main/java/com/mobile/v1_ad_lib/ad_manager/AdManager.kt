/*
 * AdManager is a single shared object that decides whether ad producers may be created. It checks
 * consent state, starts the Mobile Ads SDK and asks a list of validators. Callers store a context
 * with setupAppContext. initAdsWithConsent then gathers consent from an Activity and starts the
 * SDK only when ads may be requested. Each produce method asks canShowAds first. If that refuses,
 * the method logs "<adName>_not_allowed" and returns null instead of a producer. getBlockReasons
 * lists which validators are refusing.
 */
package com.mobile.v1_ad_lib.ad_manager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.MobileAds
import com.mobile.v1_ad_lib.ad_app_open.AppOpenAdModel
import com.mobile.v1_ad_lib.ad_app_open.AppOpenBaseAdProducer
import com.mobile.v1_ad_lib.ad_banner.BannerAdModel
import com.mobile.v1_ad_lib.ad_banner.BannerBaseAdProducer
import com.mobile.v1_ad_lib.ad_interstitial.InterstitialAdModel
import com.mobile.v1_ad_lib.ad_interstitial.InterstitialAdProducer
import com.mobile.v1_ad_lib.ad_native.NativeAdModel
import com.mobile.v1_ad_lib.ad_native.NativeBaseAdProducer
import com.mobile.v1_ad_lib.ad_reward.RewardAdModel
import com.mobile.v1_ad_lib.ad_reward.RewardBaseAdProducer
import com.mobile.v1_ad_lib.ad_validator.AdValidator
import com.mobile.v1_ad_lib.event_tracker.EventTracker
import com.mobile.v1_ad_lib.ump.GoogleMobileAdsConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdManager private constructor() {

    companion object {

        const val TAG = "AdManager"
        /**
         * The lazy delegate is synchronized by default, so concurrent callers get the same
         * instance.
         */
        // Kotlin callers read it as AdManager.instance; its JVM getter is renamed so that it does
        // not clash with getInstance().
        @get:JvmName("instance")
        val instance by lazy { AdManager() }

        /**
         * Returns the same lazily created object as instance, so both ways of access share one
         * AdManager.
         */
        fun getInstance(): AdManager {
            return instance
        }
    }

    /**
     * Validators are only ever added, never removed. canShowAds needs every one to pass, so an
     * empty list allows ads once the context is set.
     */
    private val validators = mutableListOf<AdValidator>()

    /**
     * This is assigned only in initAdsWithConsent. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    private lateinit var context: Context

    /**
     * Nastaví application context pro manažer. Musí být volána dříve než
     * ostatní metody, které kontext používají.
     *
     * @param context aplikační nebo jiný kontext.
     */
    fun setupAppContext(context: Context) {

        // The singleton keeps the application context rather than the argument, so it never holds
        // on to an Activity. A second call replaces the stored context.
        this.context = context.applicationContext
    }

    fun initAdsWithConsent(
        activity: Activity,
        onReady: () -> Unit,
        onConsentError: ((String) -> Unit)? = null
    ) {

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(activity)
        googleMobileAdsConsentManager.gatherConsent(
            activity,
        ) { consentError ->

            if (consentError != null) {
                // Consent not obtained in current session.
                Log.d(
                    TAG,
                    "consent_error_${consentError.errorCode}: ${consentError.message}"
                )

                // A consent error ends the flow here. The SDK is not started, onReady never runs,
                // and onConsentError gets the error's message.
                onConsentError?.invoke(consentError.message)
                return@gatherConsent
            }

            // canRequestAds can be false even when gathering reported no error. That case goes to
            // the else branch and reports "Consent not granted".
            if (googleMobileAdsConsentManager.canRequestAds) {
                startup(activity) {
                    // Voláme onReady na hlavním vlákně
                    Handler(Looper.getMainLooper()).post {
                        onReady()
                    }
                }
            } else {
                onConsentError?.invoke("Consent not granted")
            }
        }
    }

    /**
     * Funkce slouží ke spuštění mobile ads sdk.
     *
     * @param context kontext v kterém chceme spustit mobile ads sdk.
     * @param onReady funkce, která se zavolá po inicializaci mobile ads sdk.
     */
    fun startup(
        context: Context,
        onReady: () -> Unit,
    ) {

        // initialize is launched on the IO dispatcher so the caller's thread is not blocked. The
        // scope is not kept anywhere, so callers cannot cancel it. When startup is called
        // directly, onReady is not moved to the main thread.
        CoroutineScope(Dispatchers.IO).launch {

            MobileAds.initialize(context) {
                onReady()
            }
        }
    }

    // MARK: - Producers

    fun produceInterstitialAd(
        model: InterstitialAdModel,
        lifecycle: Lifecycle,
        tracker: EventTracker
    ) : InterstitialAdProducer? {
        if (!canShowAds(tracker)) {
            // An unset context has already made canShowAds fail. The guard then skips the event,
            // because tracker.log needs a context.
            if (::context.isInitialized) tracker.log(context, model.adName + "_not_allowed")
            return null
        }
        return InterstitialAdProducer(model, lifecycle, tracker)
    }

    fun produceAppOpenAd(
        lifecycle: Lifecycle,
        model: AppOpenAdModel,
        tracker: EventTracker
    ): AppOpenBaseAdProducer? {
        if (!canShowAds(tracker)) {
            if (::context.isInitialized) tracker.log(context, model.adName + "_not_allowed")
            return null
        }
        return AppOpenBaseAdProducer(lifecycle, model, tracker)
    }

    fun produceNativeAd(
        lifecycle: Lifecycle,
        nativeAdModel: NativeAdModel,
        tracker: EventTracker
    ): NativeBaseAdProducer? {
        if (!canShowAds(tracker)) {
            if (::context.isInitialized) tracker.log(context, nativeAdModel.adName + "_not_allowed")
            return null
        }
        return NativeBaseAdProducer(lifecycle, nativeAdModel, tracker)
    }

    fun produceBannerAd(
        lifecycle: Lifecycle,
        bannerModel: BannerAdModel,
        tracker: EventTracker
    ): BannerBaseAdProducer? {
        if (!canShowAds(tracker)) {
            if (::context.isInitialized) tracker.log(context, bannerModel.adName + "_not_allowed")
            return null
        }
        return BannerBaseAdProducer(lifecycle, bannerModel, tracker)
    }

    fun produceRewardAd(
        lifecycle: Lifecycle,
        rewardAdModel: RewardAdModel,
        tracker: EventTracker
    ): RewardBaseAdProducer? {
        if (!canShowAds(tracker)) {
            if (::context.isInitialized) tracker.log(context, rewardAdModel.adName + "_not_allowed")
            return null
        }
        return RewardBaseAdProducer(lifecycle, rewardAdModel, tracker)
    }

    fun addValidator(validator: AdValidator) {
        validators.add(validator)
    }

    fun canShowAds(tracker: EventTracker): Boolean {
        if (!::context.isInitialized) {
            Log.d(TAG, "can_show_not_init")
            return false
        }
        // all stops at the first validator that returns false. With validators A true, B false, C,
        // only A and B are asked, C is skipped, and "can_show_invalid_validator" is logged.
        val canShow = validators.all { it.shouldShowAd(context) }
        if (!canShow) {
            tracker.log(context, "can_show_invalid_validator")
        } else {
            tracker.log(context, "can_show_success")
        }
        return canShow
    }

    /**
     * Validators are asked with the passed context, but the stored one must still be set. Unlike
     * canShowAds, this asks every validator and logs nothing. For example, with A refusing and B
     * passing, the result is A's reason alone.
     */
    fun getBlockReasons(context: Context): List<String> =
        if (!this::context.isInitialized) {
            listOf("AdManager not initialized")
        } else {
            validators
                .filter { !it.shouldShowAd(context) }
                .map { it.reason() }
        }
}
