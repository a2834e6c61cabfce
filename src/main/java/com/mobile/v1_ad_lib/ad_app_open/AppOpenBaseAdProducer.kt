/*
 * Loads one AppOpen ad through the Google Mobile Ads SDK, keeps it with its load time, and shows
 * it over an activity behind a loading dialog. load() passes a chain of guards (host state,
 * network, remote switch, unit id, held ad, load in flight) before it requests; in load-and-show
 * mode a successful load goes straight to show(). show() installs the full-screen callbacks, opens
 * the dialog and shows the ad one second later; the callbacks hide the dialog, clear the ad and
 * may preload again. The ad, state, dialog and the two jobs are shared fields; destroyAd() resets
 * them, and the owner's ON_DESTROY also cancels the coroutine scope for good.
 */
package com.mobile.v1_ad_lib.ad_app_open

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
import com.google.android.gms.ads.appopen.AppOpenAd
import com.mobile.v1_ad_lib.adjust_tracking.AdjustTracking
import com.mobile.v1_ad_lib.event_tracker.EventTracker
import com.mobile.v1_ad_lib.loading.LoadingAdsDialog
import com.mobile.v1_ad_lib.network_manager.NetworkStatus
import com.mobile.v1_ad_lib.utils.isHostDestroyed
import com.mobile.v1_ad_lib.utils.shouldSkipLoad
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads and shows an AppOpen ad and releases its resources when the owner is destroyed.
 *
 * @param lifecycle Owner's lifecycle for automatic resource cleanup on ON_DESTROY.
 */
class AppOpenBaseAdProducer(
    lifecycle: Lifecycle,
    private val adModel: AppOpenAdModel,
    private val tracker: EventTracker? = null,
    private var listener: AppOpenAdListener? = null
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the other job, and Dispatchers.Main is
     * needed because both jobs touch the dialog or call ad.show. After cleanup() cancels this
     * scope, later launches never run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object {
        // Turns cacheTimeoutHours into milliseconds, for example 4 hours gives 14,400,000 ms.
        private const val MILLIS_PER_HOUR = 3_600_000L
    }

    private var appOpenAd: AppOpenAd? = null
    /**
     * Stays 0 until the first successful load, then holds the epoch millis of the latest load.
     */
    private var loadTime: Long = 0
    private var showDelayJob: Job? = null
    private var hideLoadingJob: Job? = null
    /**
     * LOADING blocks duplicate requests, only LOADED lets isAdAvailable() return true, and
     * destroyAd() puts it back to NOT_LOAD.
     */
    private var state: AppOpenAdProducerState = AppOpenAdProducerState.NOT_LOAD
    private var appContext: Context? = null
    private var loadingAdsDialog: LoadingAdsDialog? = null

    /**
     * The observer removes itself after cleanup, so the producer cannot be used after its owner is
     * destroyed.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        cleanup()
                        source.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        })
    }

    fun setListener(listener: AppOpenAdListener) {
        this.listener = listener
    }

    /**
     * Each failed guard logs an event and calls onNextAction so the caller can go on. The held-ad
     * branch below is an exception: it returns silently unless it can hand off to show().
     */
    fun load(context: Context) {
        val loadAndShow = (adModel.adDisplayMode == AppOpenDisplayMode.LOAD_AND_SHOW)
        if (appContext == null) appContext = context.applicationContext

        if (shouldSkipLoad(context)) {
            tracker?.log(context, adModel.adName + "_load_destroy")
            // A skipped load also drops any ad already held.
            destroyAd()
            listener?.onNextAction()
            return
        }

        if (!NetworkStatus.isConnected()) {
            tracker?.log(context, adModel.adName + "_load_no_net")
            listener?.onNextAction()
            return
        }

        if (!adModel.isShowAd) {
            tracker?.log(context, adModel.adName + "_load_off")
            listener?.onNextAction()
            return
        }

        if (adModel.adUnitId.isBlank()) {
            tracker?.log(context, adModel.adName + "_load_invalid")
            listener?.onNextAction()
            return
        }

        // A held ad stops a new load unless it is stale in plain load mode; in load-and-show mode
        // it goes to show(), which checks availability itself.
        if (appOpenAd != null && (loadAndShow || isAdAvailable())) {
            // Given a non-Activity context, this branch shows nothing and fires no listener
            // callback.
            if (loadAndShow && context is Activity) {
                show(context)
            }
            return
        }

        if (isAdAvailable()) {
            tracker?.log(context, adModel.adName + "_load_available")
            if (appOpenAd != null && context is Activity) {
                show(context)
            }
            return
        }

        // A request is already in flight, and its callback will deliver the result, so a second
        // request is not sent.
        if (state == AppOpenAdProducerState.LOADING) {
            tracker?.log(context, adModel.adName + "_load_skipped")
            listener?.onNextAction()
            return
        }

        // In load-and-show mode the dialog opens before the request. It is dismissed on failure or
        // when no activity is available; otherwise it is hidden after the ad shows.
        if (loadAndShow) {
            (context as? Activity)?.let { showLoading(it) }
        }

        val request = AdRequest.Builder().build()
        // The state is set before the request, so a load call made while waiting sees LOADING.
        state = AppOpenAdProducerState.LOADING
        tracker?.log(context, adModel.adName + "_start_loading")

        AppOpenAd.load(
            context,
            adModel.adUnitId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Detaches callbacks from the previous ad, so its events no longer reach this
                    // producer once it is replaced.
                    appOpenAd?.setFullScreenContentCallback(null)
                    appOpenAd = ad
                    // Starts the cache window that isAdAvailable() checks.
                    loadTime = Date().time

                    listener?.onAdLoaded()
                    tracker?.log(context, adModel.adName + "_loaded")
                    state = AppOpenAdProducerState.LOADED
                    appOpenAd?.setOnPaidEventListener {
                        AdjustTracking.trackRevenue(
                            "AppOpen",
                            appOpenAd?.responseInfo?.loadedAdapterResponseInfo,
                            it
                        )
                    }
                    if (loadAndShow) {
                        // The load context may not be an Activity, so the listener supplies one
                        // for the immediate show.
                        val activity = listener?.requireActivityForLoadAndShowAd()
                        if (activity != null) {
                            show(activity)
                        } else {
                            tracker?.log(
                                context,
                                adModel.adName + "_activity_null"
                            )
                            loadingAdsDialog?.takeIf { it.isShowing }?.dismiss()
                            loadingAdsDialog = null
                            listener?.onNextAction()
                        }
                    }
                }

                // A load failure reports only onAdFailedToLoad, not onNextAction. FAILED is not
                // LOADING, so the next load() call retries.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    loadingAdsDialog?.takeIf { it.isShowing }?.dismiss()
                    loadingAdsDialog = null
                    listener?.onAdFailedToLoad()
                    tracker?.log(
                        context,
                        adModel.adName + "_fail_load",
                        bundleOf("code" to error.code, "message" to error.message, "domain" to error.domain)
                    )
                    state = AppOpenAdProducerState.FAILED
                }
            }
        )
    }

    fun show(activity: Activity) {
        if (appContext == null) {
            appContext = activity.applicationContext
        }

        // An activity that is not a LifecycleOwner counts as resumed through the true default. A
        // started but paused one gives false.
        val shouldShow = (activity as? LifecycleOwner)
            ?.lifecycle
            ?.currentState
            ?.isAtLeast(Lifecycle.State.RESUMED) ?: true

        // A backgrounded or dead host discards the ad instead of keeping it for later.
        if (activity.isHostDestroyed() || !shouldShow) {
            destroyAd()
            tracker?.log(
                activity,
                adModel.adName + "_show_destroy"
            )
            listener?.onNextAction()
            return
        }

        // Being offline is only logged here; showing still goes ahead.
        if (!NetworkStatus.isConnected()) {
            tracker?.log(
                activity,
                adModel.adName + "_show_no_net"
            )
        }

        // Also rejects stale ads. For example, with a 4-hour timeout and a load 5 hours ago,
        // 18,000,000 is not below 14,400,000, so the ad is not shown.
        if (!isAdAvailable()) {
            listener?.onNextAction()
            tracker?.log(
                activity,
                adModel.adName + "_show_not_ready"
            )
            return
        }

        // The local copy lets the non-null ad be passed on without re-reading the mutable field.
        val ad = appOpenAd
        if (ad == null) {
            listener?.onNextAction()
            tracker?.log(
                activity,
                adModel.adName + "_show_null"
            )
            return
        }

        // The callbacks must be attached before the delayed show, or the showed and dismissed
        // events would be lost.
        setFullScreenCallbacks(activity)
        showLoading(activity)
        showAdWithDelay(activity, ad)
    }

    private fun showAdWithDelay(activity: Activity, ad: AppOpenAd) {
        // Cancels any pending show, so only the latest call ends in ad.show.
        cancelShowDelay()
        showDelayJob = scope.launch {
            delay(1000)
            // The activity may finish during the one-second wait, so it is checked again before
            // showing.
            if (isActive && !activity.isFinishing && !activity.isDestroyed) {
                ad.show(activity)
            }
        }
    }

    private fun setFullScreenCallbacks(activity: Activity) {
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                listener?.onAdShowed()
                tracker?.log(
                    activity,
                    adModel.adName + "_showed"
                )
                // Hiding is delayed, so the dialog stays up under the ad while it appears.
                hideLoading(activity)
            }

            override fun onAdDismissedFullScreenContent() {
                listener?.onAdDismissed()
                tracker?.log(
                    activity,
                    adModel.adName + "_dismissed"
                )
                // An AppOpen ad is shown once, so it is cleared here. In load-and-show mode the
                // preload below also shows the new ad as soon as it loads.
                destroyAd()
                if (adModel.shouldPreloadAfterShown) {
                    load(activity)
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener?.onAdFailedToShow()
                tracker?.log(
                    activity,
                    adModel.adName + "_failed_show",
                    bundleOf("code" to adError.code, "message" to adError.message, "domain" to adError.domain)
                )
                // A failed show clears the ad but does not trigger a preload.
                destroyAd()
                hideLoading(activity)
            }

            override fun onAdImpression() {
                listener?.onAdImpression()
                tracker?.log(
                    activity,
                    adModel.adName + "_impression"
                )
            }

            override fun onAdClicked() {
                listener?.onAdClicked()
                tracker?.log(
                    activity,
                    adModel.adName + "_clicked"
                )
            }
        }
    }

    /**
     * Opens the dialog or reuses it, and never stacks a second dialog while one is held.
     */
    private fun showLoading(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) {
            tracker?.log(
                activity,
                adModel.adName
                        + "_dialog_destroy"
            )
            return
        }
        val dialog = loadingAdsDialog
        if (dialog == null) {
            try {
                // When called on the UI thread the block runs at once, so the catch covers show().
                // When posted from another thread, exceptions escape this try.
                activity.runOnUiThread {
                    val newDialog = LoadingAdsDialog(activity)
                    newDialog.show()
                    // The dialog is stored only after show() returns, so a failed show leaves the
                    // field null.
                    loadingAdsDialog = newDialog
                }
            } catch (e: IllegalArgumentException) {
                tracker?.log(
                    activity,
                    adModel.adName + "_dialog_failed",
                    bundleOf("error" to e.message)
                )
            }
            return
        }
        if (!dialog.isShowing) {
            try {
                dialog.show()
            } catch (e: IllegalArgumentException) {
                tracker?.log(
                    activity,
                    adModel.adName + "_dialog_failed",
                    bundleOf("error" to e.message)
                )
            }
        }
    }

    /**
     * Cancels any earlier pending hide, so only the latest one runs, one second later.
     */
    private fun hideLoading(activity: Activity) {
        cancelHideLoading()
        if (activity.isFinishing || activity.isDestroyed) {
            tracker?.log(
                activity,
                adModel.adName + "_dialog_destroy",
                bundleOf("error" to "hide_loading_destroy")
            )
            return
        }
        hideLoadingJob = scope.launch {
            delay(1000)
            if (isActive && !activity.isFinishing && !activity.isDestroyed) {
                try {
                    loadingAdsDialog?.takeIf { it.isShowing }?.dismiss()
                    // Cleared so the next showLoading() creates a fresh dialog.
                    loadingAdsDialog = null
                } catch (e: Exception) {
                    tracker?.log(
                        activity,
                        adModel.adName + "_dismiss_err",
                        bundleOf("error" to e.message)
                    )
                }
            }
        }
    }

    private fun cancelHideLoading() {
        hideLoadingJob?.cancel()
        hideLoadingJob = null
    }

    private fun cancelShowDelay() {
        showDelayJob?.cancel()
        showDelayJob = null
    }

    /**
     * The result is true while the age is under the limit. For example, loaded 30 minutes ago with
     * numHours 1 gives 1,800,000 < 3,600,000, so it returns true.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean = (Date().time - loadTime) < (numHours * MILLIS_PER_HOUR)


    /**
     * All three checks must pass: an ad is held, it is still inside the cache window, and the
     * state says LOADED.
     */
    fun isAdAvailable(): Boolean = appOpenAd != null
            && wasLoadTimeLessThanNHoursAgo(adModel.cacheTimeoutHours)
            && state == AppOpenAdProducerState.LOADED

    /**
     * Resets ad, state, dialog and pending jobs but keeps the scope alive, so load() can run again
     * afterwards. Clearing the callback first keeps the dropped ad's later events away from the
     * listener.
     */
    fun destroyAd() {
        cancelHideLoading()
        cancelShowDelay()
        appOpenAd?.fullScreenContentCallback = null
        appOpenAd = null
        state = AppOpenAdProducerState.NOT_LOAD
        loadingAdsDialog?.takeIf { it.isShowing }?.dismiss()
        loadingAdsDialog = null
    }

    /**
     * Cancelling the scope is permanent, so a delayed show or hide still pending can never run
     * after this.
     */
    fun cleanup() {
        destroyAd()
        scope.cancel()
        Log.e("LogEventTracker", adModel.adName + "_destroy")
    }
}
