/*
 * Loads one banner ad, places it into a host container, retries failed loads and periodically
 * reloads it, all tied to a host Lifecycle. There are two load paths: loadAd only preloads into
 * adView, which show() binds later, while loadAndBind puts the still-loading view into the
 * container at once behind a shimmer placeholder. The shared state flag and hasLoadedAndShownAd
 * decide what later calls do. Failed loads go through retryLoad, and binding starts the periodic
 * reload loop, and both repeat whichever path was used last. attach must come before show or
 * loadAndBind, and destroyAd is terminal because isDestroyed is never cleared afterwards.
 */
package com.mobile.v1_ad_lib.ad_banner

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.mobile.v1_ad_lib.adjust_tracking.AdjustTracking
import com.mobile.v1_ad_lib.event_tracker.EventTracker
import com.mobile.v1_ad_lib.network_manager.NetworkStatus
import com.mobile.v1_ad_lib.utils.shouldSkipLoad
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The lifecycle supplies pause, resume and destroy events and the retry and reload visibility
 * checks. bannerModel supplies every setting, and listener may be swapped later through
 * setListener.
 */
class BannerBaseAdProducer(
    private val lifecycle: Lifecycle,
    internal val bannerModel: BannerAdModel,
    internal val tracker: EventTracker? = null,
    private var listener: BannerAdListener? = null
) {

    /**
     * Holds the current AdView, which is replaced on every load. isAdAvailable needs it non-null
     * together with state LOADED.
     */
    internal var adView: AdView? = null
    /**
     * Keeps the application context from the first load or show call, so the ON_RESUME handler can
     * run a deferred retry without holding an activity. It is null until one of those calls has
     * run.
     */
    private var appContext: Context? = null
    /**
     * Set only by attach and cleared by destroyAd. show, loadAndBind, retries and reloads all stop
     * when it is null.
     */
    internal var container: ViewGroup? = null
        private set
    /**
     * Cached so later loads reuse one inflated placeholder instead of inflating a new one each
     * time.
     */
    private var shimmerView: ShimmerFrameLayout? = null
    /**
     * The pending delayed retry. It is cancelled on a successful load and before each new retry,
     * so at most one is waiting.
     */
    private var retryJob: Job? = null

    /**
     * Once true it stays true, and every load and show entry point returns early.
     */
    internal var isDestroyed = false
        private set

    /**
     * Set when a retry delay ends while the lifecycle is below STARTED. The next ON_RESUME clears
     * it and runs the retry.
     */
    @Volatile
    private var pendingRetry = false

    /**
     * Counts consecutive retries and is compared with maxRetryCount. It is reset to zero only when
     * a load succeeds.
     */
    private var retryCount = 0

    /**
     * Runs retry coroutines on the main thread. destroyAd cancels the whole scope, so no retry can
     * start after destruction.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @Volatile
    internal var state = BannerAdProducerState.NOT_LOAD

    /**
     * Guards scheduleAutoReloadAfterShow so binding sets up the reload observer and loop only
     * once.
     */
    @Volatile
    internal var isReloadSetup = false

    /**
     * True after loadAndBind and false after loadAd, even when the call then returns at a guard.
     * Retries and reloads read it to repeat the same path.
     */
    @Volatile
    internal var hasLoadedAndShownAd = false

    /**
     * A separate scope for the reload loop. destroyAd does not cancel it; only the current reload
     * job is cancelled.
     */
    private val reloadScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    internal var bannerReloadJob: Job? = null
    private var bannerReloadObserver: LifecycleEventObserver? = null

    /**
     * The observer is registered at construction, so pause, resume and destroy reach the ad view
     * for the producer's whole life.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        adView?.resume()
                        // A retry deferred while the screen was hidden resumes here, and only if
                        // some earlier call has stored appContext.
                        if (pendingRetry) {
                            pendingRetry = false
                            appContext?.let { retryLoad(it) }
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> adView?.pause()
                    // Destruction is driven by the lifecycle itself, and the observer then
                    // unregisters itself.
                    Lifecycle.Event.ON_DESTROY -> {
                        destroyAd()
                        source.lifecycle.removeObserver(this)
                    }
                    else -> Unit
                }
            }
        })
    }

    /**
     * Must run before show or loadAndBind, which otherwise log a no_container event and return.
     */
    fun attach(container: ViewGroup) {
        this.container = container
    }

    /**
     * Starts loading without touching the container. The guards run in a fixed order, and the
     * first one that fails logs its own event and returns.
     */
    fun loadAd(context: Context) {

        if (appContext == null) appContext = context.applicationContext

        hasLoadedAndShownAd = false
        // A positive shouldSkipLoad destroys the producer permanently, not just this attempt.
        if (shouldSkipLoad(context)) {
            destroyAd()
            tracker?.log(context, "${bannerModel.adName}_load_destroy")
            return
        }
        if (isDestroyed) return
        if (!NetworkStatus.isConnected()) {
            tracker?.log(context, "${bannerModel.adName}_load_no_net")
            return
        }
        if (!bannerModel.isShowAd) {
            tracker?.log(context, "${bannerModel.adName}_load_off")
            return
        }
        if (bannerModel.adUnitId.isBlank()) {
            tracker?.log(context, "${bannerModel.adName}_load_invalid")
            return
        }
        // An ad that is already loaded is kept, and the LOADING check below stops a second request
        // while one is in flight.
        if (isAdAvailable()) {
            tracker?.log(context, "${bannerModel.adName}_load_available")
            return
        }

        if (state == BannerAdProducerState.LOADING) {
            tracker?.log(context, "${bannerModel.adName}_loading_skipped")
            return
        }
        state = BannerAdProducerState.LOADING

        tracker?.log(context, "${bannerModel.adName}_start_loading")

        // The previous view is destroyed before a new one is built, so only one AdView is ever
        // alive.
        adView?.destroy()
        adView = null
        val newAdView = AdView(context)
        newAdView.adUnitId = bannerModel.adUnitId
        // The callbacks capture the context passed to this call and use it for logging and
        // retries.
        newAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                listener?.onAdLoaded()
                tracker?.log(context, "${bannerModel.adName}_loaded")
                state = BannerAdProducerState.LOADED
                tracker?.log(
                    context,
                    if (newAdView.isCollapsible) "${bannerModel.adName}_collapsible" else "${bannerModel.adName}_adaptive"
                )

                // A success cancels any pending retry and zeroes the counter, so a later failure
                // starts a fresh retry budget.
                retryJob?.cancel()
                retryJob = null
                resetRetry()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                listener?.onAdFailedToLoad()
                tracker?.log(
                    context,
                    "${bannerModel.adName}_fail_load",
                    bundleOf("code" to error.code, "message" to error.message)
                )
                // FAILED is set before retryLoad. The retry coroutine moves the state to NOT_LOAD
                // again before reloading.
                state = BannerAdProducerState.FAILED
                retryLoad(context)
            }

            override fun onAdImpression() {
                listener?.onAdImpression()
                tracker?.log(context, "${bannerModel.adName}_impression")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                tracker?.log(context, "${bannerModel.adName}_opened")
            }

        }

        newAdView.setOnPaidEventListener { AdjustTracking.trackRevenue("Banner", adView?.responseInfo?.loadedAdapterResponseInfo, it) }
        // Uses the current screen width in dp, worked out in getAdSize.
        newAdView.setAdSize(getAdSize(context))

        // ADAPTIVE sends a plain ad manager request. Both collapsible types send an AdRequest
        // whose AdMob extras carry "collapsible" set to "top" or "bottom".
        when (bannerModel.adDisplayType) {
            BannerAdType.ADAPTIVE -> newAdView.loadAd(AdManagerAdRequest.Builder().build())
            BannerAdType.COLLAPSIBLE_TOP, BannerAdType.COLLAPSIBLE_BOTTOM -> newAdView.loadAd(
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
                    putString("collapsible", if (bannerModel.adDisplayType == BannerAdType.COLLAPSIBLE_TOP) "top" else "bottom")
                }).build()
            )
        }
        // Assigned after loadAd has been called. Load callbacks arrive asynchronously, so
        // isAdAvailable turns true only once onAdLoaded sets LOADED.
        adView = newAdView
    }

    /**
     * Displays an ad that loadAd already fetched. If nothing has finished loading yet it only logs
     * show_not_ready and leaves the container unchanged.
     */
    fun show(context: Context) {

        if (appContext == null) appContext = context.applicationContext

        if (isDestroyed) {
            tracker?.log(context, "${bannerModel.adName}_show_destroy")
            return
        }

        val container = container
        if (container == null) {
            tracker?.log(context, "${bannerModel.adName}_show_no_container")
            return
        }

        val newAdView = adView
        if (newAdView == null) {
            tracker?.log(context, "${bannerModel.adName}_show_null")
            return
        }

        if (isAdAvailable()) {
            // The shimmer is shown and hidden in the same call around the bind, because the ad is
            // already loaded at this point.
            showShimmer(context)
            bindBannerToLayout(context, container, newAdView)
            hideShimmer()
        } else {
            tracker?.log(context, "${bannerModel.adName}_show_not_ready")
        }
    }

    /**
     * Binds a new AdView to the container straight away and loads it in place. The shimmer covers
     * the gap until a load callback hides it.
     */
    fun loadAndBind(context: Context) {

        if (appContext == null) appContext = context.applicationContext

        // Set before any guard, so retries and reloads after this call use this path even if the
        // call returns early.
        hasLoadedAndShownAd = true

        if (shouldSkipLoad(context)) {
            destroyAd()
            tracker?.log(context, "${bannerModel.adName}_load_destroy")
            return
        }
        if (isDestroyed) return

        val container = container
        if (container == null) {
            tracker?.log(context, "${bannerModel.adName}_load_no_container")
            return
        }

        if (!NetworkStatus.isConnected()) {
            tracker?.log(context, "${bannerModel.adName}_load_no_net")
            return
        }
        if (!bannerModel.isShowAd) {
            tracker?.log(context, "${bannerModel.adName}_load_off")
            return
        }
        if (bannerModel.adUnitId.isBlank()) {
            tracker?.log(context, "${bannerModel.adName}_load_invalid")
            return
        }
        if (isAdAvailable()) {
            tracker?.log(context, "${bannerModel.adName}_load_available")
            return
        }

        if (state == BannerAdProducerState.LOADING) {
            tracker?.log(context, "${bannerModel.adName}_loading_skipped")
            return
        }
        // The shimmer appears only after every guard has passed, so a skipped load never leaves a
        // placeholder running.
        showShimmer(context)
        state = BannerAdProducerState.LOADING

        tracker?.log(context, "${bannerModel.adName}_start_loading")

        adView?.destroy()
        adView = null
        val newAdView = AdView(context)
        newAdView.adUnitId = bannerModel.adUnitId
        newAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                hideShimmer()
                listener?.onAdLoaded()
                tracker?.log(context, "${bannerModel.adName}_loaded")

                state = BannerAdProducerState.LOADED
                tracker?.log(
                    context,
                    if (newAdView.isCollapsible) "${bannerModel.adName}_collapsible" else "${bannerModel.adName}_adaptive"
                )

                retryJob?.cancel()
                retryJob = null
                resetRetry()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                hideShimmer()
                listener?.onAdFailedToLoad()
                tracker?.log(
                    context,
                    "${bannerModel.adName}_fail_load",
                    bundleOf("code" to error.code, "message" to error.message)
                )

                state = BannerAdProducerState.FAILED
                retryLoad(context)
            }

            override fun onAdImpression() {
                listener?.onAdImpression()
                tracker?.log(context, "${bannerModel.adName}_impression")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                tracker?.log(context, "${bannerModel.adName}_opened")
            }

            // Unlike loadAd, this path also logs clicks.
            override fun onAdClicked() {
                super.onAdClicked()
                tracker?.log(context, "${bannerModel.adName}_clicked")
            }
        }
        newAdView.setOnPaidEventListener { adValue ->
            AdjustTracking.trackRevenue(
                "Banner",
                adView?.responseInfo?.loadedAdapterResponseInfo,
                adValue
            )
        }
        newAdView.setAdSize(getAdSize(context))

        when (bannerModel.adDisplayType) {
            BannerAdType.ADAPTIVE -> newAdView.loadAd(AdManagerAdRequest.Builder().build())
            BannerAdType.COLLAPSIBLE_TOP, BannerAdType.COLLAPSIBLE_BOTTOM -> newAdView.loadAd(
                AdRequest.Builder().addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    Bundle().apply {
                        putString(
                            "collapsible",
                            if (bannerModel.adDisplayType == BannerAdType.COLLAPSIBLE_TOP) "top" else "bottom"
                        )
                    }
                ).build()
            )
        }
        adView = newAdView

        // Binding happens while the ad is still loading, and it also triggers the one-time reload
        // setup.
        bindBannerToLayout(context, container, newAdView)
    }

    /**
     * Finds or creates a tagged FrameLayout host in the container and replaces its contents with a
     * divider of 0.5 dp and then the ad. The divider height is truncated: at density 3.0 it is
     * 1.5, giving 1 px, and at density 1.0 it is 0.5, giving 0 px.
     */
    private fun bindBannerToLayout(context: Context, container: ViewGroup, newAdView: AdView) {

        // findViewWithTag searches the container and its descendants, so repeated binds reuse one
        // host instead of stacking new ones.
        val adHost =
            container.findViewWithTag<ViewGroup>(TAG_AD_HOST) ?: FrameLayout(context).apply {
                tag = TAG_AD_HOST
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                container.addView(this)
            }

        // Clears the previous divider and ad before adding the new ones.
        adHost.removeAllViews()

        val divider = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (resources.displayMetrics.density * 0.5).toInt()
            )
            setBackgroundColor(Color.BLACK)
        }
        adHost.addView(divider)

        (newAdView.parent as? ViewGroup)?.removeView(newAdView)
        // The ad view is first detached from any previous parent, because ViewGroup.addView throws
        // if the child already has a parent.
        adHost.addView(
            newAdView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        scheduleAutoReloadAfterShow(context)
    }

    /**
     * Starts auto reload only when the model enables it, and only once, since the flag is set
     * after the call.
     */
    private fun scheduleAutoReloadAfterShow(context: Context) {
        if (!bannerModel.isReload || isReloadSetup) return

        tracker?.log(context, "${bannerModel.adName}_reload")
        autoReloadBanner(context = context, lifecycle, bannerModel.timeReload)
        isReloadSetup = true
    }

    /**
     * Shows the shimmer placeholder in the container, reusing the existing one if present.
     */
    private fun showShimmer(context: Context) {
        val container = container ?: return
        val shimmer = shimmerView

        if (shimmer != null) {
            (shimmer.parent as? ViewGroup)?.removeView(shimmer)

            if (shimmer.isVisible) return

            shimmer.startShimmer()
            shimmer.visibility = View.VISIBLE
            container.addView(shimmer)
            return
        }

        // Inflated with attachToRoot false, so the container supplies layout params and the code
        // adds the view itself.
        val inflated =
            LayoutInflater.from(context).inflate(bannerModel.resShimmerId, container, false)

        // If the layout root is not a ShimmerFrameLayout, shimmerView stays null, the failure is
        // logged, and the next call inflates again.
        val newShimmer = inflated as? ShimmerFrameLayout?
        shimmerView = newShimmer

        if (newShimmer != null) {
            newShimmer.tag = TAG_SHIMMER
            (newShimmer.parent as? ViewGroup)?.removeView(newShimmer)

            container.addView(newShimmer)
            newShimmer.startShimmer()
            newShimmer.visibility = View.VISIBLE
        } else {
            tracker?.log(context, "${bannerModel.adName}_shimmer_failed")
        }
    }

    /**
     * Leaves the shimmer attached but GONE, so showShimmer can reuse it.
     */
    private fun hideShimmer() {
        val shimmer = shimmerView ?: return
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
    }

    /**
     * Converts the width from pixels to dp and truncates it. For example, 1080 px at density 2.625
     * gives 411.4, which becomes 411 dp, passed in for an anchored adaptive size in the current
     * orientation.
     */
    private fun getAdSize(context: Context): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val density = displayMetrics.density
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Can be called more than once, because later calls return at once. It cancels retries,
     * destroys the view, empties the whole container and stops the reload job.
     */
    fun destroyAd() {
        if (isDestroyed) return
        isDestroyed = true
        retryJob?.cancel()
        uiScope.cancel()
        adView?.destroy()
        adView = null
        shimmerView?.stopShimmer()
        shimmerView = null
        container?.removeAllViews()
        container = null
        state = BannerAdProducerState.NOT_LOAD
        cleanupBannerReload()
        Log.e("LogEventTracker", "${bannerModel.adName}_destroy")
    }

    /**
     * Nothing happens when retries are disabled. With maxRetryCount 3, the first three failures
     * schedule retries numbered 1 to 3, and a fourth failure only logs retry_stop.
     */
    private fun retryLoad(context: Context) {
        if (!bannerModel.enableRetry) return
        if (isDestroyed || retryCount >= bannerModel.maxRetryCount) {
            tracker?.log(
                context,
                "${bannerModel.adName}_retry_stop",
                bundleOf("maxRetry" to bannerModel.maxRetryCount)
            )
            return
        }
        retryCount++
        tracker?.log(
            context,
            "${bannerModel.adName}_retry",
            bundleOf("count" to retryCount)
        )

        retryJob?.cancel()
        retryJob = uiScope.launch {
            // Resetting to NOT_LOAD at once keeps the LOADING guard and isAdAvailable from
            // blocking the retried load.
            state = BannerAdProducerState.NOT_LOAD
            // retryDelaySeconds becomes milliseconds, so 5 seconds gives 5000 ms.
            delay(bannerModel.retryDelaySeconds * 1000)

            // When the delay ends while the screen is hidden, the retry is not dropped; it is
            // deferred to the next ON_RESUME through pendingRetry.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                tracker?.log(
                    context,
                    "${bannerModel.adName}_retry_not_visible",
                    bundleOf("state" to lifecycle.currentState.name)
                )
                pendingRetry = true
                return@launch
            }

            if (container == null) {
                tracker?.log(context, "${bannerModel.adName}_retry_no_container")
                return@launch
            }

            // Repeats the same path the last public load used.
            if (hasLoadedAndShownAd) loadAndBind(context) else loadAd(context)
        }
    }

    private fun resetRetry() = run { retryCount = 0 }

    /**
     * True only for a loaded ad that has not been destroyed or torn down for reload.
     */
    fun isAdAvailable(): Boolean = adView != null && state == BannerAdProducerState.LOADED

    fun setListener(listener: BannerAdListener) {
        this.listener = listener
    }

    /**
     * Sets up a reload loop that is restarted on each resume and stopped on pause, stop or
     * destroy. An interval of zero or less disables it. The interval gets one extra second, so 30
     * seconds gives 31000 ms between reloads.
     */
    fun autoReloadBanner(
        context: Context,
        lifecycle: Lifecycle,
        intervalSec: Long
    ) {
        if (intervalSec <= 0L) return

        bannerReloadJob?.cancel()

        val delayMillis = (intervalSec + 1) * 1000L
        // Starts true because this is called after an ad was bound, which assumes the screen is
        // visible.
        val isResumed = AtomicBoolean(true)

        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        isResumed.set(true)
                        bannerReloadJob?.cancel()
                        startBannerReloadJob(context, delayMillis, isResumed).also {
                            bannerReloadJob = it
                        }
                    }

                    Lifecycle.Event.ON_PAUSE,
                    Lifecycle.Event.ON_STOP -> {
                        isResumed.set(false)
                        bannerReloadJob?.cancel()
                        bannerReloadJob = null
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        isResumed.set(false)
                        cleanupBannerReload()
                        source.lifecycle.removeObserver(this)
                    }

                    else -> Unit
                }
            }
        }

        // Replaces any earlier reload observer, so only one reacts to lifecycle events.
        bannerReloadObserver?.let { lifecycle.removeObserver(it) }
        bannerReloadObserver = observer
        // addObserver can deliver ON_RESUME right away when the lifecycle is already resumed,
        // which starts a job. The cancel below keeps just one loop running.
        lifecycle.addObserver(observer)

        bannerReloadJob?.cancel()
        bannerReloadJob = startBannerReloadJob(context, delayMillis, isResumed)
    }

    /**
     * Waits one full interval, then reloads on each tick while the screen is resumed and the
     * producer is alive.
     */
    private fun startBannerReloadJob(
        context: Context,
        delayMillis: Long,
        isResumed: AtomicBoolean
    ) = reloadScope.launch {

        if (!isActive) return@launch

        delay(delayMillis)

        while (
            isActive &&
            isResumed.get() &&
            !isDestroyed
        ) {

            // A banner that is still loading is left alone until the next tick
            if (state != BannerAdProducerState.LOADING) {
                // A missing container ends the loop entirely instead of skipping one tick.
                val currentContainer = container ?: run {
                    tracker?.log(context, "${bannerModel.adName}_reload_no_container")
                    return@launch
                }

                // Tears down the shown ad and empties the container, host included, so the next
                // bind creates a fresh host.
                adView?.destroy()
                adView = null
                state = BannerAdProducerState.NOT_LOAD

                currentContainer.removeAllViews()

                // With the flag cleared, a loadAndBind that reaches its bind step runs
                // autoReloadBanner again. That cancels this job and starts a fresh one, and the
                // isActive check below then ends this loop. The old flag value is restored
                // afterwards.
                val oldFlag = isReloadSetup
                isReloadSetup = false

                if (hasLoadedAndShownAd) {
                    loadAndBind(context)
                } else {
                    loadAd(context)
                }
                isReloadSetup = oldFlag
            }

            if (!isActive) return@launch
            delay(delayMillis)
        }
    }

    /**
     * Cancels the reload job and drops the observer reference. The ON_DESTROY branch unregisters
     * the observer itself.
     */
    private fun cleanupBannerReload() {
        bannerReloadJob?.cancel()
        bannerReloadJob = null
        bannerReloadObserver = null
    }

    /**
     * TAG_AD_HOST lets bindBannerToLayout find the host it created on earlier binds.
     */
    companion object {
        private const val TAG_SHIMMER = "INV_TAG_SHIMMER"
        private const val TAG_AD_HOST = "INV_TAG_AD_HOST"
    }
}
