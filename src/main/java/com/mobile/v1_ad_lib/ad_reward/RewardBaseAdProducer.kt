/*
 * Loads and shows one Google Mobile Ads rewarded or rewarded interstitial ad described by a
 * RewardAdModel, reporting each step to an optional EventTracker and RewardAdListener. load runs a
 * chain of guards, then loadAd picks the ad type, and the SDK callbacks feed handleAdLoaded or
 * handleAdFailedToLoad, which update the shared state field and, in LOAD_AND_SHOW mode, go
 * straight on to show. show checks the host activity and availability, then showAd attaches a
 * FullScreenContentCallback and presents the ad. Dismissal or a show failure calls destroyAd, so
 * the next load starts from NOT_LOAD. A loading dialog covers LOAD_AND_SHOW loads and is hidden by
 * a delayed coroutine; a lifecycle observer calls cleanup on ON_DESTROY, which also cancels that
 * coroutine scope.
 */
package com.mobile.v1_ad_lib.ad_reward

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.mobile.v1_ad_lib.adjust_tracking.AdjustTracking
import com.mobile.v1_ad_lib.event_tracker.EventTracker
import com.mobile.v1_ad_lib.loading.LoadingAdsDialog
import com.mobile.v1_ad_lib.network_manager.NetworkStatus
import com.mobile.v1_ad_lib.utils.isHostDestroyed
import com.mobile.v1_ad_lib.utils.shouldSkipLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The lifecycle parameter is not stored; it is used only in init to register the destroy observer.
 */
class RewardBaseAdProducer(
    lifecycle: Lifecycle,
    private val adModel: RewardAdModel,
    private val tracker: EventTracker? = null,
    private var listener: RewardAdListener? = null
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.Main lets
     * the delayed dialog dismissal touch UI. Only cleanup cancels the scope, after which new
     * launches do nothing.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * isAdAvailable needs this to be LOADED as well as the matching ad field being non-null, so
     * both must change together.
     */
    private var state: RewardAdProducerState = RewardAdProducerState.NOT_LOAD
    /**
     * Only the field matching adModel.adDisplayType is read by isReady and show.
     */
    private var rewardedAd: RewardedAd? = null
    private var rewardedAdInterstitialAd: RewardedInterstitialAd? = null
    private var loadingAdsDialog: LoadingAdsDialog? = null
    /**
     * Pending delayed dismissal from hideLoading; it is cancelled and replaced on each hideLoading
     * call and cancelled by destroyAd.
     */
    private var hideLoadingJob: Job? = null

    init {
        // The observer removes itself after ON_DESTROY, so cleanup runs once per lifecycle.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    cleanup()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    fun setListener(listener: RewardAdListener) {
        this.listener = listener
    }

    /**
     * Guards run in a fixed order, and only the last branch starts a request. For example, with an
     * ad already LOADED and an Activity context, the call shows that ad instead of reloading; with
     * an application context it returns and does nothing.
     */
    fun load(context: Context) {
        // When shouldSkipLoad reports true, any held ad and dialog are dropped before returning.
        if (shouldSkipLoad(context)) {
            tracker?.log(context, "${adModel.adName}_load_destroy")
            destroyAd()
            return
        }

        if (!NetworkStatus.isConnected()) {
            tracker?.log(context, "${adModel.adName}_load_no_net")
            return
        }

        // Availability is checked before isShowAd, so an ad loaded earlier is still shown even if
        // isShowAd is now false.
        if (isAdAvailable()) {
            tracker?.log(
                context,
                "${adModel.adName}_load_available",
                bundleOf("reason" to "already_loaded")
            )
            if (context is Activity) {
                show(context)
                return
            } else return
        }

        if (!adModel.isShowAd) {
            tracker?.log(
                context,
                "${adModel.adName}_load_skip",
                bundleOf("reason" to "is_show_false")
            )
            return
        }

        if (adModel.adUnitID.isBlank()) {
            tracker?.log(
                context,
                "${adModel.adName}_invalid",
                bundleOf("name" to adModel.adName, "reason" to "blank_unit")
            )
            return
        }

        // Only LOADING blocks a new request; NOT_LOAD and FAILED both fall through, so a failed
        // load can be retried by calling load again.
        if (state == RewardAdProducerState.LOADING) {
            tracker?.log(context, "${adModel.adName}_loading_skipped")
            return
        } else {
            // The mode is captured per request and carried through the SDK callbacks into
            // handleAdLoaded.
            val isShowImmediately = adModel.adDisplayMode == RewardLoadMode.LOAD_AND_SHOW
            if (isShowImmediately) {
                // The loading dialog is shown only when context is an Activity.
                (context as? Activity)?.let { showLoading(it) }
            }
            // State is set before the asynchronous load starts, so a second load call while it is
            // pending hits the LOADING guard.
            state = RewardAdProducerState.LOADING
            tracker?.log(context, "${adModel.adName}_start_loading")
            val adRequest = AdRequest.Builder().build()
            loadAd(context, adRequest, isShowImmediately)
        }
    }

    /**
     * Both ad types share the same success and failure handlers; the load context is captured in
     * the callbacks and reused for tracking and for hiding the dialog.
     */
    private fun loadAd(context: Context, adRequest: AdRequest, isShowImmediately: Boolean) {
        when (adModel.adDisplayType) {
            RewardAdType.REWARDED -> {
                RewardedAd.load(
                    context, adModel.adUnitID, adRequest,
                    object : RewardedAdLoadCallback() {
                        override fun onAdLoaded(ad: RewardedAd) {
                            handleAdLoaded(ad, context, isShowImmediately)
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            handleAdFailedToLoad(
                                error,
                                context,
                                "${adModel.adName}_failed_load"
                            )
                        }
                    }
                )
            }
            RewardAdType.REWARDED_INTERSTITIAL -> {
                RewardedInterstitialAd.load(
                    context, adModel.adUnitID, adRequest,
                    object : RewardedInterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: RewardedInterstitialAd) {
                            handleAdLoaded(ad, context, isShowImmediately)
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            handleAdFailedToLoad(
                                error,
                                context,
                                "${adModel.adName}_failed_load"
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * The ad arrives as Any and is stored in the field for its type. listener.onAdLoaded fires
     * before any immediate show.
     */
    private fun handleAdLoaded(ad: Any, context: Context, isShowImmediately: Boolean) {
        when (ad) {
            is RewardedAd -> {
                rewardedAd = ad
                state = RewardAdProducerState.LOADED
                tracker?.log(context, "${adModel.adName}_loaded")
                setupOnPaid(ad)
                listener?.onAdLoaded()
            }
            is RewardedInterstitialAd -> {
                rewardedAdInterstitialAd = ad
                state = RewardAdProducerState.LOADED
                tracker?.log(context, "${adModel.adName}_loaded")
                setupOnPaid(ad)
                listener?.onAdLoaded()
            }
        }

        // The activity used for showing comes from listener.onActivityRequiredForLoad, not from
        // the load context. If the listener is missing or returns null, the ad stays LOADED for a
        // later show, and the dialog is hidden only when the load context is an Activity.
        if (isShowImmediately) {
            listener?.onActivityRequiredForLoad()?.let { show(it) } ?: run {
                listener?.onAdNotReady()
                (context as? Activity)?.let { hideLoading(it) }
            }
        }
    }

    /**
     * destroyAd resets state to NOT_LOAD, so FAILED must be assigned after it for the failure to
     * stick.
     */
    private fun handleAdFailedToLoad(error: LoadAdError, context: Context, logEvent: String) {
        destroyAd()
        state = RewardAdProducerState.FAILED
        tracker?.log(
            context, logEvent,
            bundleOf("code" to error.code, "message" to error.message, "domain" to error.domain)
        )
        listener?.onAdFailedToLoad()
        (context as? Activity)?.let { hideLoading(it) }
    }

    fun show(activity: Activity) {
        // An activity that is not a LifecycleOwner is treated as resumed.
        val isActivityResumed = (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
            ?: true

        // A loaded ad is discarded here, not kept, so presenting it later needs a new load.
        if (activity.isHostDestroyed() || !isActivityResumed) {
            destroyAd()
            tracker?.log(
                activity,
                "${adModel.adName}_show_destroy",
                bundleOf("action" to "bind_layout")
            )
            listener?.onAdNotReady()
            return
        }

        // Lost network is only logged; the show attempt continues with the ad already in memory.
        if (!NetworkStatus.isConnected()) {
            tracker?.log(
                activity,
                "${adModel.adName}_show_no_net",
                bundleOf("action" to "show")
            )
        }

        // Fails when no ad is held or state is not LOADED, such as during LOADING or after FAILED.
        if (!isAdAvailable()) {
            listener?.onAdNotReady()
            tracker?.log(
                activity,
                "${adModel.adName}_not_ready",
                bundleOf("name" to adModel.adName, "action" to "show")
            )
            return
        }

        when (adModel.adDisplayType) {
            RewardAdType.REWARDED -> {
                rewardedAd?.let { showAd(activity, it) } ?: run {
                    listener?.onAdNotReady()
                    tracker?.log(
                        activity,
                        "${adModel.adName}_show_null",
                        bundleOf("type" to "rewarded")
                    )
                }
            }
            RewardAdType.REWARDED_INTERSTITIAL -> {
                rewardedAdInterstitialAd?.let { showAd(activity, it) } ?: run {
                    listener?.onAdNotReady()
                    tracker?.log(
                        activity,
                        "${adModel.adName}_show_null",
                        bundleOf("type" to "interstitial")
                    )
                }
            }
        }
    }

    /**
     * The content callback is attached before show so the showed, impression, dismissed and failed
     * events are not missed. The reward lambda runs when the user earns the reward and logs two
     * events before notifying the listener.
     */
    private fun showAd(activity: Activity, ad: Any) {
        when (ad) {
            is RewardedAd -> ad.fullScreenContentCallback = rewardCallback(activity, false)
            is RewardedInterstitialAd -> ad.fullScreenContentCallback = rewardCallback(activity, true)
        }

        // On the UI thread runOnUiThread runs the block at once; from another thread it posts the
        // block to the main thread.
        activity.runOnUiThread {
            when (ad) {
                is RewardedAd -> ad.show(activity) { rewardItem ->
                    tracker?.log(
                        activity,
                        "${adModel.adName}_earned",
                        bundleOf("type" to "rewarded")
                    )
                    trackEarned(activity, rewardItem)
                    listener?.onAdUserEarnedReward()
                }
                is RewardedInterstitialAd -> ad.show(activity) { rewardItem ->
                    tracker?.log(
                        activity,
                        "${adModel.adName}_earned",
                        bundleOf("type" to "interstitial")
                    )
                    trackEarned(activity, rewardItem)
                    listener?.onAdUserEarnedReward()
                }
            }
        }
    }

    /**
     * isRewardedInterstitial only selects the "type" value written into each tracking event.
     */
    private fun rewardCallback(activity: Activity, isRewardedInterstitial: Boolean): FullScreenContentCallback {
        return object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                tracker?.log(
                    activity,
                    "${adModel.adName}_showed",
                    bundleOf("type" to if (isRewardedInterstitial) "interstitial" else "rewarded")
                )
                listener?.onAdShowed()
                // The dialog is dismissed about one second after the ad covers the screen, through
                // hideLoading's delayed job.
                hideLoading(activity)
            }

            override fun onAdImpression() {
                tracker?.log(
                    activity,
                    "${adModel.adName}_impression",
                    bundleOf("type" to if (isRewardedInterstitial) "interstitial" else "rewarded")
                )
                listener?.onAdImpression()
            }

            override fun onAdDismissedFullScreenContent() {
                tracker?.log(
                    activity,
                    "${adModel.adName}_dismissed",
                    bundleOf("type" to if (isRewardedInterstitial) "interstitial" else "rewarded")
                )
                listener?.onAdDismissed()
                // Ads are single use: clearing the fields makes isAdAvailable false, so the next
                // load requests a fresh ad.
                destroyAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                tracker?.log(
                    activity,
                    "${adModel.adName}_show_fail",
                    bundleOf(
                        "type" to if (isRewardedInterstitial) "interstitial" else "rewarded",
                        "code" to adError.code,
                        "msg" to adError.message,
                        "domain" to adError.domain
                    )
                )
                listener?.onAdFailedToShow()
                destroyAd()
            }
        }
    }

    private fun trackEarned(context: Context, rewardItem: RewardItem) {
        tracker?.log(
            context,
            "${adModel.adName}_earned_detail",
            bundleOf("reward_type" to rewardItem.type, "amount" to rewardItem.amount)
        )
    }

    /**
     * Each revenue listener reads response info from the field, not from ad, so it reports
     * whatever that field holds when the paid event fires, or null once destroyAd has cleared it.
     */
    private fun setupOnPaid(ad: Any) {
        when (ad) {
            is RewardedAd -> ad.setOnPaidEventListener { adValue ->
                AdjustTracking.trackRevenue(
                    "Rewarded",
                    rewardedAd?.responseInfo?.loadedAdapterResponseInfo,
                    adValue
                )
            }
            is RewardedInterstitialAd -> ad.setOnPaidEventListener { adValue ->
                AdjustTracking.trackRevenue(
                    "Reward Inter",
                    rewardedAdInterstitialAd?.responseInfo?.loadedAdapterResponseInfo,
                    adValue
                )
            }
        }
    }

    /**
     * An existing dialog is reused and only re-shown if hidden. Nothing is shown for a finishing
     * or destroyed activity.
     */
    private fun showLoading(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) {
            tracker?.log(activity, "${adModel.adName}_dialog_destroy")
            return
        }

        var dialog = loadingAdsDialog
        if (dialog == null) {
            // When runOnUiThread is called on the UI thread the block runs inside this try; from
            // another thread it is posted and runs outside it.
            try {
                activity.runOnUiThread {
                    val newDialog = LoadingAdsDialog(activity)
                    newDialog.show()
                    // The field is set only after show returns, so a dialog whose show throws is
                    // not kept.
                    loadingAdsDialog = newDialog
                }
            } catch (e: IllegalArgumentException) {
                tracker?.log(
                    activity,
                    "${adModel.adName}_dialog_failed",
                    bundleOf("error" to e.message)
                )
            }
        } else if (!dialog.isShowing) {
            try {
                dialog.show()
            } catch (e: IllegalArgumentException) {
                tracker?.log(
                    activity,
                    "${adModel.adName}_dialog_failed",
                    bundleOf("error" to e.message)
                )
            }
        }
    }

    private fun hideLoading(activity: Activity) {
        // Cancelling first means only the latest hide request dismisses the dialog.
        cancelHideLoading()

        if (activity.isFinishing || activity.isDestroyed) {
            tracker?.log(
                activity,
                "${adModel.adName}_dialog_destroy",
                bundleOf("error" to "hide_loading_destroy")
            )
            return
        }

        // Dismiss the loading dialog after a short delay, unless cancelled or the activity is gone
        hideLoadingJob = scope.launch {
            // For example, if onAdShowedFullScreenContent fires at time t, the dialog closes at
            // about t+1000 ms unless destroyAd or another hideLoading cancels this job first.
            delay(1000)
            // The activity is checked again because it may have finished during the delay.
            if (!isActive || activity.isFinishing || activity.isDestroyed) return@launch

            try {
                loadingAdsDialog?.takeIf { it.isShowing }?.dismiss()
                loadingAdsDialog = null
            } catch (e: Exception) {
                tracker?.log(
                    activity,
                    "${adModel.adName}_dismiss_err",
                    bundleOf("error" to e.message)
                )
            }
        }
    }

    private fun cancelHideLoading() {
        hideLoadingJob?.cancel()
        hideLoadingJob = null
    }

    /**
     * For example, after a failed load both fields are null and state is FAILED, so this returns
     * false.
     */
    fun isAdAvailable(): Boolean = isReady() && state == RewardAdProducerState.LOADED

    /**
     * Checks only that the ad object for the configured type is held, regardless of state.
     */
    fun isReady(): Boolean = when (adModel.adDisplayType) {
        RewardAdType.REWARDED -> rewardedAd != null
        RewardAdType.REWARDED_INTERSTITIAL -> rewardedAdInterstitialAd != null
    }

    /**
     * Dismisses the dialog immediately rather than through the delayed job, and returns state to
     * NOT_LOAD so load can start over.
     */
    fun destroyAd() {
        cancelHideLoading()
        state = RewardAdProducerState.NOT_LOAD
        loadingAdsDialog?.takeIf { it.isShowing }?.dismiss()
        loadingAdsDialog = null
        rewardedAd = null
        rewardedAdInterstitialAd = null
    }

    /**
     * After this the scope is cancelled, so later hideLoading calls schedule no dismissal. The log
     * entry is written at error level under the LogEventTracker tag.
     */
    fun cleanup() {
        destroyAd()
        scope.cancel()
        Log.e("LogEventTracker", "${adModel.adName}_destroy")
    }
}
