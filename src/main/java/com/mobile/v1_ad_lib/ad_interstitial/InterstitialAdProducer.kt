/*
 * Wraps one interstitial ad from the Google Mobile Ads SDK, tracked by a state enum, with event
 * logging and listener callbacks. load checks a chain of preconditions, then calls
 * InterstitialAd.load; on success it stores the ad and may show it at once, and on failure it
 * resets and hands control to the next-action path. show attaches a FullScreenContentCallback,
 * shows a loading dialog and shows the ad one second later from a main-thread coroutine. The ad,
 * state, dialog and two jobs are shared mutable fields that resetAd clears together, and
 * ON_DESTROY of the given lifecycle runs cleanup, which also cancels the coroutine scope.
 */
package com.mobile.v1_ad_lib.ad_interstitial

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
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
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
 * The listener may be null, so every listener call is null-safe and does nothing until setListener
 * supplies one.
 */
class InterstitialAdProducer(
    private val adModel: InterstitialAdModel,
    private val lifecycle: Lifecycle,
    private val tracker: EventTracker,
    private var listener: InterstitialAdListener? = null
) {
    /**
     * SupervisorJob keeps one failing child from cancelling the other, and Dispatchers.Main makes
     * both delayed jobs resume on the UI thread, where the dialog and the ad are touched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var interstitialAd: InterstitialAd? = null
    /**
     * Moves NOT_LOAD to LOADING when a load starts, then to LOADED or FAIL_TO_LOAD in the load
     * callbacks; only resetAd sets it back to NOT_LOAD.
     */
    private var state = InterstitialAdProducerState.NOT_LOAD
    private var loadingDialog: LoadingAdsDialog? = null
    private var showDelayJob: Job? = null
    private var hideLoadingJob: Job? = null

    init {
        observers()
    }

    /**
     * Registered from init, so the producer is bound to the lifecycle passed at construction; the
     * observer removes itself after cleanup so it runs once.
     */
    private fun observers() {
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

    /**
     * The display mode picks the show flag: LOAD_AND_SHOW gives true, so the dialog appears and
     * the ad is shown once it loads; any other mode only loads.
     */
    fun load(context: Context) = load(context, adModel.adDisplayMode == InterstitialDisplayMode.LOAD_AND_SHOW)
    private fun load(context: Context, isShowImmediately: Boolean) {
        // Checks run in order: destroyed host, no network, blank id, an ad already held, invalid
        // state, load in flight. Every exit but the held-ad one calls onNextAction; that one shows
        // only for an Activity with the show flag set.
        when {
            shouldSkipLoad(context) -> {
                resetAd()
                tracker.log(context, "${adModel.adName}_load_destroy")
                listener?.onNextAction()
                return
            }
            !NetworkStatus.isConnected() -> {
                tracker.log(context, "${adModel.adName}_load_no_net")
                listener?.onNextAction()
                return
            }
            adModel.adId.isBlank() -> {
                tracker.log(context, "${adModel.adName}_load_invalid")
                listener?.onNextAction()
                return
            }
            interstitialAd != null -> {
                if (isShowImmediately && context is Activity) {
                    show(context)
                }
                return
            }
            !isValidToLoadAd() -> {
                tracker.log(context, "${adModel.adName}_load_valid")
                listener?.onNextAction()
                return
            }
            state == InterstitialAdProducerState.LOADING -> {
                tracker.log(context, "${adModel.adName}_loading_skipped")
                listener?.onNextAction()
                return
            }
        }

        // The loading dialog is shown only when isShowImmediately is true and context is an Activity.
        if (isShowImmediately) (context as? Activity)?.let { showLoading(it) }
        // Set before the asynchronous call so a second load or show made meanwhile sees the load
        // in flight.
        state = InterstitialAdProducerState.LOADING
        tracker.log(context, "${adModel.adName}_start_loading")

        InterstitialAd.load(
            context, adModel.adId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    // Detaches the callback of any ad being replaced, so it no longer reaches this
                    // producer.
                    interstitialAd?.fullScreenContentCallback = null
                    interstitialAd = ad
                    state = InterstitialAdProducerState.LOADED
                    listener?.onAdLoaded()
                    tracker.log(context, "${adModel.adName}_loaded")
                    if (isShowImmediately) {
                        // The activity for showing comes from the listener when loading finishes,
                        // not from the load context; if it is null, the dialog is hidden and the
                        // flow continues via onNextAction.
                        val activity = listener?.requireActivityForLoadAndShowAd()
                        if (activity != null)  show(activity) else {
                            (context as? Activity)?.let { hideLoading(it) }
                            listener?.onNextAction()
                        }
                    }
                    // Set after any show has been scheduled; each paid event reports the loaded
                    // adapter's response info with the label "Inter".
                    interstitialAd?.onPaidEventListener = OnPaidEventListener {
                        AdjustTracking.trackRevenue(
                            "Inter", interstitialAd?.responseInfo?.loadedAdapterResponseInfo, it
                        )
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    state = InterstitialAdProducerState.FAIL_TO_LOAD
                    tracker.log(
                        context, "${adModel.adName}_fail_load",
                        bundleOf("code" to error.code, "message" to error.message, "domain" to error.domain)
                    )
                    (context as? Activity)?.let { hideLoading(it) }
                    listener?.onAdLoadFailed()
                    // Returns state to NOT_LOAD so a later load passes isValidToLoadAd.
                    resetAd()
                    // This always ends in showNativeFullAd or onNextAction.
                    handleNextActionAfterShownAd()
                }
            }
        )
    }

    // -------------------
    // Loading management
    // -------------------
    private fun showLoading(context: Activity) {
        // An existing dialog is reused and shown again if hidden; a new one is created only when
        // none is held.
        if (context.isFinishing || context.isDestroyed) {
            tracker.log(context, "${adModel.adName}_dialog_destroy")
            return
        }
        val safeContext = context
        loadingDialog?.run {
            if (!isShowing) {
                try {
                    show()
                } catch (e: IllegalArgumentException) {
                    tracker.log(safeContext, "${adModel.adName}_dialog_failed", bundleOf("error" to e.message))
                }
            }
            return
        }

        try {
            // runOnUiThread runs at once on the UI thread and posts otherwise, so this catch only
            // sees exceptions thrown synchronously.
            context.runOnUiThread {
                loadingDialog = LoadingAdsDialog(safeContext).apply {
                    show()
                }
            }
        } catch (e: IllegalArgumentException) {
            tracker.log(context, "${adModel.adName}_dialog_failed", bundleOf("error" to e.message))
        }
    }

    private fun hideLoading(context: Activity) {
        // Cancelling first keeps at most one pending hide.
        cancelHideLoading()
        if (context.isFinishing || context.isDestroyed) {
            tracker.log(context, "${adModel.adName}_dialog_destroy", bundleOf("error" to "hide_loading_destroy"))
            return
        }
        // The hide waits 1000 ms, then rechecks the activity, which may have finished during the
        // wait.
        hideLoadingJob = scope.launch {
            delay(1000L)
            if (!isActive || context.isFinishing || context.isDestroyed) return@launch
            try {
                loadingDialog?.takeIf { it.isShowing }?.dismiss()
                loadingDialog = null
            } catch (e: Exception) {
                tracker.log(context, "${adModel.adName}_dismiss_err", bundleOf("error" to e.message))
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

    // -------------------
    // Show Ad
    // -------------------
    fun show(onActivity: Activity, isLoadIfAdEmpty: Boolean = false) {
        val context = onActivity
        if (context.isHostDestroyed()) {
            tracker.log(context, "${adModel.adName}_show_destroy")
            listener?.onNextAction()
            return
        }
        if (!NetworkStatus.isConnected()) {
            tracker.log(context, "${adModel.adName}_show_no_net")
        }
        if (interstitialAd == null && state != InterstitialAdProducerState.LOADING && isLoadIfAdEmpty) {
            tracker.log(context, "${adModel.adName}_show_null_load_ad")
            load(context, isShowImmediately = true)
            return
        }

        interstitialAd?.apply {
            // Replaced on every call, so only the latest show's activity receives the events.
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdImpression() {
                    super.onAdImpression()
                    listener?.onAdImpression()
                    tracker.log(context, "${adModel.adName}_impression")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    listener?.onAdClicked()
                    tracker.log(context, "${adModel.adName}_clicked")
                }

                // resetAd runs first so state is NOT_LOAD and the preload check can pass; the
                // preload step also fires the next action.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    resetAd()
                    preloadNextInterstitialAdIfNeeded(context)
                    tracker.log(context, "${adModel.adName}_dismissed")
                    listener?.onAdDismissedFullScreenContent()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    listener?.onAdFailedToShow()
                    // The hide scheduled here is cancelled at once by resetAd, which dismisses the
                    // dialog directly instead.
                    hideLoading(context)
                    resetAd()
                    preloadNextInterstitialAdIfNeeded(context)
                    tracker.log(
                        context, "${adModel.adName}_fail_show",
                        bundleOf("code" to adError.code, "message" to adError.message, "domain" to adError.domain)
                    )
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    listener?.onAdShowedFullScreenContent()
                    hideLoading(context)
                    tracker.log(context, "${adModel.adName}_showed")
                }
            }

            // Show the loading dialog, then show the ad after a short delay
            showLoading(context)
            showAdWithDelay(context, this)
        }  ?: run {
            tracker.log(context, "${adModel.adName}_show_null")
            listener?.onNextAction()
        }
    }

    /**
     * Cancelling the earlier job means two show calls within 1000 ms show the ad once; resetAd
     * also cancels it, so a discarded ad is not shown.
     */
    private fun showAdWithDelay(activity: Activity, interstitialAd: InterstitialAd) {
         cancelShowDelay()
        showDelayJob = scope.launch {
             delay(1000)
            if (!isActive || activity.isFinishing || activity.isDestroyed) return@launch
            interstitialAd.show(activity)
        }
    }

    /**
     * Both jobs are cancelled before the ad is dropped, so no delayed show or hide acts on the
     * cleared state.
     */
    private fun resetAd() {
        cancelShowDelay()
        cancelHideLoading()
        interstitialAd = null
        state = InterstitialAdProducerState.NOT_LOAD
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    /**
     * After the scope is cancelled, coroutines launched in it are cancelled at once and their
     * delayed bodies do not run.
     */
    fun cleanup() {
        resetAd()
        scope.cancel() // cancel coroutine
        Log.e("LogEventTracker", "${adModel.adName}_destroy")
    }

    /**
     * For example, isAllowedToShow true with state LOADED gives false, so a held or loading ad
     * blocks a new load.
     */
    fun isValidToLoadAd(): Boolean = adModel.isAllowedToShow
            && state == InterstitialAdProducerState.NOT_LOAD

    /**
     * The preload has the same guards as load, minus the held-ad case; the next action fires
     * whether or not a preload starts.
     */
    private fun preloadNextInterstitialAdIfNeeded(context: Context) {
        if (adModel.shouldPreloadAfterShown && !shouldSkipLoad(context) && NetworkStatus.isConnected()
            && adModel.adId.isNotBlank() && isValidToLoadAd()
        ) load(context, false)
        handleNextActionAfterShownAd()
    }

    /**
     * Either the native full-screen ad or onNextAction is requested, depending on the model flag,
     * and never both.
     */
    private fun handleNextActionAfterShownAd() {
        if (adModel.shouldShowNativeFullScreen) listener?.showNativeFullAd()
        else listener?.onNextAction()
    }

    fun setListener(listener: InterstitialAdListener) {
        this.listener = listener
    }
}
