/*
 * Loads one Google Mobile Ads native ad for a configured slot, renders it into an attached
 * container by finding child views by tag, and retries or reloads it on timers tied to a
 * Lifecycle. Callers attach a ViewGroup, then either call loadAd and later showAd, or call
 * loadAndBind to show a shimmer placeholder and render as soon as the ad arrives. Every request
 * goes through the AdLoader built in createAdLoader. Its success callback stores the ad, sets
 * state to LOADED and may bind it, and its failure callback schedules a bounded retry. After a
 * bind, a loop may periodically discard the ad and load again while the owner is resumed, and a
 * destroy event or the collapsible close button runs cleanup, which cancels both coroutine scopes.
 */
package com.mobile.v1_ad_lib.ad_native

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.mobile.v1_ad_lib.R
import com.mobile.v1_ad_lib.adjust_tracking.AdjustTracking
import com.mobile.v1_ad_lib.event_tracker.EventTracker
import com.mobile.v1_ad_lib.network_manager.NetworkStatus
import com.mobile.v1_ad_lib.utils.safeParseColor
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
 * Holds at most one ad at a time. The lifecycle is observed from construction, so the producer is
 * tied to that owner and tears itself down on its ON_DESTROY. The listener is a var so setListener
 * can replace it later.
 */
class NativeBaseAdProducer(
    private val lifecycle: Lifecycle,
    private val nativeAdModel: NativeAdModel,
    private val tracker: EventTracker? = null,
    private var listener: NativeAdListener? = null,
) {
    /**
     * The ad currently held. The load callback destroys the previous ad before replacing it, and
     * destroyAd and each reload cycle set it back to null.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Placeholder used by loadAndBind while a request is in flight. It is inflated once from
     * resShimmerId, reused by later loads and dropped in destroyAd.
     */
    private var shimmerView: ShimmerFrameLayout? = null

    /**
     * Records which entry point started the latest load, so retries and reloads repeat it.
     * LOAD_ONLY only stores the ad, while LOAD_AND_SHOW also renders it.
     */
    enum class AdMode {
        LOAD_ONLY,
        LOAD_AND_SHOW
    }

    /**
     * Volatile because the retry and reload coroutines read it to choose between loadAd and
     * loadAndBind.
     */
    @Volatile
    private var loadMode: AdMode = AdMode.LOAD_ONLY
    private var loadJob: Job? = null
    private var adLoader: AdLoader? = null
    private var container: ViewGroup? = null
    /**
     * Application context taken from the first caller and never replaced. The init observer and
     * the reload loop use it because they have no caller context of their own.
     */
    private var appContext: Context? = null
    @Volatile
    private var state: NativeAdProducerState = NativeAdProducerState.NOT_LOAD
    @Volatile
    private var retryCount = 0
    private var retryJob: Job? = null
    /**
     * Runs load and retry work on the main thread. The SupervisorJob keeps one failed child from
     * cancelling the others.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Kept apart from uiScope so reload jobs are started and cancelled on their own. cleanup
     * cancels both scopes.
     */
    private val reloadScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var reloadJob: kotlinx.coroutines.Job? = null
    /**
     * The single observer that pauses and resumes the reload loop. autoReloadNative replaces it
     * and cancelAutoReload removes it.
     */
    private var reloadObserver: LifecycleEventObserver? = null
    @Volatile
    private var isReloadSetup = false
    @Volatile
    private var isAutoReloadEnabled = true // Flag để bật/tắt auto reload
    @Volatile
    private var pendingShow = false
    @Volatile
    private var pendingRetry = false


    /**
     * Registered for the producer's whole life. It resumes a deferred retry when the owner comes
     * back and tears everything down on destroy.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        if (pendingRetry) {
                            pendingRetry = false
                            appContext?.let {
                                // retryLoad counts this as a new attempt and waits the full delay
                                // again. For example, a retry deferred at count 1 becomes count 2
                                // here.
                                retryLoad(it)
                            }
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        // The auto-reload observer also calls cleanup on the same event, so
                        // cleanup can run twice during one destroy.
                        cleanup()
                        source.lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Only stores the parent. Without it, showAd and loadAndBind report not ready, and retries and
     * reloads stop at their container checks.
     */
    fun attach(parent: ViewGroup) {
        this.container = parent

    }

    /**
     * Fetches an ad without rendering it. The checks run in order: skip condition, network,
     * isShowAd flag, blank unit id, already loaded, already loading. Each failing check except
     * "already loaded" reports onAdNotReady.
     */
    fun loadAd(context: Context) {
        loadMode = AdMode.LOAD_ONLY
        if (appContext == null)
            appContext = context.applicationContext

        // Unlike the later checks, this one also discards any held ad and the shimmer before
        // reporting.
        if (shouldSkipLoad(context)) {
            tracker?.log(context, "${nativeAdModel.adName}_load_destroy")
            destroyAd()
            listener?.onAdNotReady()
            return
        }

        //  Kiểm tra mạng
        if (!NetworkStatus.isConnected()) {
            tracker?.log(context, "${nativeAdModel.adName}_load_no_net")
            listener?.onAdNotReady()
            return
        }

        if (!nativeAdModel.isShowAd) {
            tracker?.log(
                context,
                "${nativeAdModel.adName}_load_skip",
                bundleOf("name" to nativeAdModel.adName, "reason" to "load_off")
            )
            listener?.onAdNotReady()
            return
        }

        if (nativeAdModel.adUnitId.isBlank()) {
            tracker?.log(context, "${nativeAdModel.adName}_load_invalid")
            listener?.onAdNotReady()
            return
        }

        // An ad that is already loaded is kept as it is, and no listener callback fires.
        if (isAdAvailable()) {
            tracker?.log(context, "${nativeAdModel.adName}_load_available")
            return
        }

        if (state == NativeAdProducerState.LOADING) {
            tracker?.log(context, "${nativeAdModel.adName}_loading_skipped")
            listener?.onAdNotReady()
            return
        }

        // Set before the coroutine launches, so a call arriving meanwhile sees LOADING and backs
        // off.
        state = NativeAdProducerState.LOADING
        tracker?.log(context, "${nativeAdModel.adName}_start_loading")

        loadJob?.cancel()
        // The empty callback means a plain load only stores the ad. Rendering then waits for
        // showAd or for pendingShow in the load callback.
        loadJob = uiScope.launch(Dispatchers.IO) {
            adLoader = createAdLoader(context) {}
            adLoader?.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Renders an ad that is already loaded. If none is ready, it reports not ready and sets
     * pendingShow, so the next successful load renders it without another call.
     */
    fun showAd(context: Context) {
        tracker?.log(context, "${nativeAdModel.adName}_call_show")

        if (appContext == null)
            appContext = context.applicationContext

        if (shouldSkipLoad(context)) {
            tracker?.log(context, "${nativeAdModel.adName}_show_destroy")
            listener?.onAdNotReady()
            return
        }

        if (container == null) {
            tracker?.log(
                context,
                "${nativeAdModel.adName}_show_no_container",
                bundleOf("name" to nativeAdModel.adName, "reason" to "no_container")
            )
            listener?.onAdNotReady()
            return
        }

        if (!NetworkStatus.isConnected()) {
            tracker?.log(
                context,
                "${nativeAdModel.adName}_show_no_net",
                bundleOf("name" to nativeAdModel.adName, "reason" to "no_net")
            )
            listener?.onAdNotReady()
        }

        if (!isAdAvailable()) {
            tracker?.log(
                context, "${nativeAdModel.adName}_show_not_ready", bundleOf(
                    "name" to nativeAdModel.adName,
                    "state" to state.name,
                    "nativeAd" to nativeAd.toString()
                )
            )
            listener?.onAdNotReady()
            // Consumed in the load callback. An ongoing or later load will bind when it succeeds.
            pendingShow = true
            return
        }

        bindNativeAdToLayout(context)
    }

    /**
     * Same gate as loadAd plus a container check. If an ad is already held it binds at once;
     * otherwise it shows the shimmer and binds from the load callback.
     */
    fun loadAndBind(context: Context) {
        loadMode = AdMode.LOAD_AND_SHOW
        if (appContext == null)
            appContext = context.applicationContext

        if (shouldSkipLoad(context)) {
            tracker?.log(context, "${nativeAdModel.adName}_is_destroy")
            destroyAd()
            listener?.onAdNotReady()
            return
        }

        //  Không có container
        if (container == null) {
            tracker?.log(context, "${nativeAdModel.adName}_no_container")
            listener?.onAdNotReady()
            return
        }

        //  Kiểm tra mạng
        if (!NetworkStatus.isConnected()) {
            tracker?.log(context, "${nativeAdModel.adName}_load_bind_no_net")
            listener?.onAdNotReady()
            return
        }

        //  Kiểm tra cờ bật quảng cáo
        if (!nativeAdModel.isShowAd) {
            tracker?.log(
                context,
                "${nativeAdModel.adName}_skip",
                bundleOf("name" to nativeAdModel.adName, "reason" to "load_off")
            )
            listener?.onAdNotReady()
            return
        }

        //  AdUnit không hợp lệ
        if (nativeAdModel.adUnitId.isBlank()) {
            tracker?.log(context, "${nativeAdModel.adName}_invalid")
            listener?.onAdNotReady()
            return
        }

        //  Ads đã load trước đó
        if (isAdAvailable()) {
            tracker?.log(context, "${nativeAdModel.adName}_load_available")
            bindNativeAdToLayout(context)
            return
        }

        if (state == NativeAdProducerState.LOADING) {
            tracker?.log(context, "${nativeAdModel.adName}_loading_skipped")
            listener?.onAdNotReady()
            return
        }

        // The placeholder is added before the request so the slot is not blank while loading.
        // bindNativeAdToLayout or a failure hides it.
        showShimmer(context)

        // Bắt đầu load quảng cáo
        state = NativeAdProducerState.LOADING
        tracker?.log(context, "${nativeAdModel.adName}_start_loading")
        loadJob?.cancel()
        loadJob = uiScope.launch(Dispatchers.IO) {
            // This callback runs inside the loader's success path right after the state becomes
            // LOADED, so bindNativeAdToLayout finds the new ad.
            adLoader = createAdLoader(context) {
                tracker?.log(context, "${nativeAdModel.adName}_bind_layout_LNS")
                bindNativeAdToLayout(context)
            }
            adLoader?.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Builds a loader for the model's unit id with muted video and custom controls requested.
     * Success stores and announces the ad, while failure marks the state FAILED and hands off to
     * retryLoad.
     */
    private fun createAdLoader(context: Context, onAdLoaded: (NativeAd) -> Unit): AdLoader {
        val videoOptions = VideoOptions.Builder().setStartMuted(true)
            .setCustomControlsRequested(true).build()

        return AdLoader.Builder(context, nativeAdModel.adUnitId).forNativeAd { nativeAd ->
            this.nativeAd?.destroy()
            this.nativeAd = nativeAd
            state = NativeAdProducerState.LOADED

            tracker?.log(context, "${nativeAdModel.adName}_loaded")
            listener?.onAdLoaded()
            // Revenue events are forwarded with the adapter info read when the event fires, not
            // when the ad loaded.
            this.nativeAd?.setOnPaidEventListener { adValue ->
                val adapter = this.nativeAd?.responseInfo?.loadedAdapterResponseInfo
                AdjustTracking.trackRevenue(
                    adType = "Native",
                    adapterInfo = adapter,
                    adValue = adValue
                )
            }
            onAdLoaded(nativeAd)
            if (pendingShow) {
                pendingShow = false
                tracker?.log(context, "${nativeAdModel.adName}_show_after_loaded")
                bindNativeAdToLayout(context)
            }
            // Success cancels any waiting retry and resets the counter. For example, after two
            // failed attempts the count goes from 2 back to 0.
            retryJob?.cancel()
            retryJob = null
            resetRetry()
        }.withAdListener(object : AdListener() {
            // Hides the placeholder, notifies the listener, logs the error code, message and
            // domain, and then lets retryLoad decide whether to try again.
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                hideShimmer()
                listener?.onAdFailedToLoad()
                tracker?.log(
                    context, "${nativeAdModel.adName}_fail_load", bundleOf(
                        "code" to error.code, "message" to error.message,
                        "domain" to error.domain,
                    )
                )
                state = NativeAdProducerState.FAILED

                retryLoad(context)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                listener?.onAdClicked()
                tracker?.log(context, "${nativeAdModel.adName}_click")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                listener?.onAdImpression()
                tracker?.log(context, "${nativeAdModel.adName}_impression")
            }
        }).withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        ).build()
    }

    /**
     * Rebuilds the ad view from the model's layout on every call and replaces the container's
     * contents. It returns early only when no ad is held or no container is attached.
     */
    private fun bindNativeAdToLayout(context: Context) {
        if (!NetworkStatus.isConnected()) {
            tracker?.log(context, "${nativeAdModel.adName}_bind_no_net")
        }
        val ad = nativeAd
        if (ad == null) {
            tracker?.log(context, "${nativeAdModel.adName}_show_null")
            return
        }

        val parent = container
        if (parent == null) {
            tracker?.log(context, "${nativeAdModel.adName}_show_no_container")
            return
        }
        // This also removes the shimmer from the container; hideShimmer later only stops and hides
        // it.
        parent.removeAllViews()
        // Inflated with attachToRoot false so the view can be wrapped in a NativeAdView before it
        // is added at the end.
        val inflatedView =
            LayoutInflater.from(context).inflate(nativeAdModel.resLayoutId, parent, false)

        // A layout whose root is already a NativeAdView is used directly; any other root is
        // wrapped.
        val adView = ensureNativeAdView(context, inflatedView)

        // Asset views are found by tag. A missing tag or a view of the wrong type gives null, and
        // that asset is skipped below.
        val headline = inflatedView.findViewWithTag("adHeadline") as? TextView
        val body = inflatedView.findViewWithTag("adBody") as? TextView
        val icon = inflatedView.findViewWithTag("adAppIcon") as? ImageView
        val cta = inflatedView.findViewWithTag("adCallToAction") as? Button
        val advertiser = inflatedView.findViewWithTag("adAdvertiser") as? TextView
        val price = inflatedView.findViewWithTag("adPrice") as? TextView
        val store = inflatedView.findViewWithTag("adStore") as? TextView
        val stars = inflatedView.findViewWithTag("adStars") as? RatingBar
        val attribution = inflatedView.findViewWithTag("adAttribution") as? TextView
        val media = inflatedView.findViewWithTag("adMediaView") as? FrameLayout
        val close = inflatedView.findViewWithTag("adClose") as? ImageView

        // Registering the asset views on the NativeAdView lets the ads SDK handle interaction with
        // them.
        adView.headlineView = headline
        adView.bodyView = body
        adView.iconView = icon
        adView.callToActionView = cta

        adView.advertiserView = advertiser
        adView.priceView = price
        adView.storeView = store
        adView.starRatingView = stars

        headline?.text = ad.headline
        body?.text = ad.body
        cta?.text = ad.callToAction
        advertiser?.text = ad.advertiser
        price?.text = ad.price
        store?.text = ad.store
        // When the ad has no icon, this sets a null drawable and clears the image.
        icon?.setImageDrawable(ad.icon?.drawable)

        // The attribution label is set to a fixed text, whatever the ad contains.
        attribution?.text = "Ad"
        // Both style helpers look up tagged views on adView, so they work whether the layout was
        // wrapped or not.
        applyAdBackgroundStyle(adView)
        applyAdButtonStyle(adView)

        // The rating bar is shown only when the ad has a rating and the layout has a bar;
        // otherwise it is hidden.
        val rating = ad.starRating
        if (rating != null && stars != null) {
            stars.visibility = View.VISIBLE
            stars.rating = rating.toFloat()
        } else {
            stars?.visibility = View.GONE
        }

        // A collapsible slot shows the close icon. Auto reload is cancelled at the click so no
        // reload starts while the slide-down animation runs.
        if (nativeAdModel.isCollapsible) {
            close?.visibility = View.VISIBLE
            close?.setOnClickListener {
                cancelAutoReload()
                val anim = AnimationUtils.loadAnimation(context, R.anim.slide_down)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        parent.removeAllViews()
                        // cleanup cancels both coroutine scopes, so after closing, this producer
                        // no longer runs retries or reloads.
                        cleanup()
                        tracker?.log(context, "${nativeAdModel.adName}_closed")
                        listener?.onAdClosed()
                    }
                })
                adView.startAnimation(anim)
            }
        } else {
            close?.visibility = View.GONE
        }

        // MediaView
        media?.let {
            val view = MediaView(context)
            it.removeAllViews()
            it.addView(view, ViewGroup.LayoutParams(-1, -1))
            adView.mediaView = view

            ad.mediaContent?.let { content ->
                view.setMediaContent(content)
                // Video lifecycle callbacks are attached only when the media content has video,
                // and each one only logs an event.
                val controller = view.mediaContent?.videoController
                if (controller != null && content.hasVideoContent()) {
                    tracker?.log(
                        context, "${nativeAdModel.adName}_video", bundleOf("duration" to content.duration)
                    )
                    controller.setVideoLifecycleCallbacks(object :
                        VideoController.VideoLifecycleCallbacks() {
                        override fun onVideoStart() {
                            super.onVideoStart()
                            tracker?.log(context, "${nativeAdModel.adName}_video_start")
                        }

                        override fun onVideoPause() {
                            super.onVideoPause()
                            tracker?.log(context, "${nativeAdModel.adName}_video_pause")
                        }

                        override fun onVideoEnd() {
                            super.onVideoEnd()
                            tracker?.log(context, "${nativeAdModel.adName}_video_end")
                        }
                    })
                }
            }
        }
        // The ad is set after every asset view is registered, then the finished view is added to
        // the container.
        adView.setNativeAd(ad)
        parent.addView(adView)
        hideShimmer()
        // Called after every bind, but isReloadSetup makes only the first bind start the loop.
        scheduleAutoReloadAfterShow()
        tracker?.log(context, "${nativeAdModel.adName}_showed")
    }

    /**
     * Colors come from the model as strings parsed by safeParseColor. If neither color is usable,
     * the background is left alone. Otherwise a rectangle with the fill and a 1-pixel border is
     * set on the view tagged adBackground.
     */
    private fun applyAdBackgroundStyle(adView: NativeAdView?) {
        val bgColorInt = nativeAdModel.backgroundColor?.safeParseColor()
        val borderColorInt = nativeAdModel.borderColor?.safeParseColor()

        if (bgColorInt == null && borderColorInt == null) return

        val bgDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            bgColorInt?.let { setColor(it) }
            borderColorInt?.let { setStroke(1, it) }
        }
        adView?.findViewWithTag<View>("adBackground")?.background = bgDrawable
    }

    /**
     * Tints the call-to-action button only when the model's button color parses; otherwise the
     * layout's own tint stays.
     */
    private fun applyAdButtonStyle(adView: NativeAdView?) {
        val ctaColorInt = nativeAdModel.buttonColor?.safeParseColor() ?: return

        val ctaButton = adView?.findViewWithTag<View>("adCallToAction") as? Button
        ctaButton?.backgroundTintList = ColorStateList.valueOf(ctaColorInt)
    }

    /**
     * A shimmer kept from an earlier load is reused instead of being inflated again. With no
     * container attached, nothing is shown.
     */
    private fun showShimmer(context: Context) {
        val parent = container ?: return

        shimmerView?.let {
            (it.parent as? ViewGroup)?.removeView(it)

            if (it.isVisible) return
            it.startShimmer()
            it.isVisible = true
            parent.addView(it)
            return
        }

        val newView =
            LayoutInflater.from(context).inflate(nativeAdModel.resShimmerId, parent, false)
        // If the shimmer layout's root is not a ShimmerFrameLayout, this stays null, nothing is
        // added and a failure event is logged.
        shimmerView = newView as? ShimmerFrameLayout
        shimmerView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            parent.addView(it)
            it.startShimmer()
            it.isVisible = true
        } ?: run {
            tracker?.log(context, "${nativeAdModel.adName}_shimmer_failed")
        }
    }

    /**
     * Only stops and hides the placeholder. It stays referenced so the next loadAndBind can reuse
     * it.
     */
    private fun hideShimmer() {
        val shimmer = shimmerView ?: return
        shimmer.stopShimmer()
        shimmer.isVisible = false
    }

    /**
     * Releases the ad, the loader and the shimmer, empties the container and sets the state to
     * NOT_LOAD. It keeps the container reference, listener, retry count and scopes, so a new load
     * can follow.
     */
    fun destroyAd() {
        shimmerView?.apply {
            stopShimmer()
            clearAnimation()
            (parent as? ViewGroup)?.removeView(this)
        }
        shimmerView = null

        nativeAd?.destroy()
        nativeAd = null
        adLoader = null
        container?.removeAllViews()
        state = NativeAdProducerState.NOT_LOAD
    }

    /**
     * Cancels both coroutine scopes. Afterwards, coroutines launched in them no longer run, so
     * load requests, retries and reloads do not proceed.
     */
    fun cleanup() {
        isAutoReloadEnabled = false // Dừng mọi hoạt động reload khi cleanup
        destroyAd()
        loadJob?.cancel()
        retryJob?.cancel()
        cancelAutoReload()
        uiScope.cancel()
        reloadScope.cancel()
        Log.e("LogEventTracker", "${nativeAdModel.adName}_destroy")
    }

    /**
     * Stops the current reload timer and detaches its observer. It does not change
     * isAutoReloadEnabled, so a later bind can schedule a new loop.
     */
    private fun cancelAutoReload() {
        reloadJob?.cancel()
        reloadJob = null
        reloadObserver?.let {
            lifecycle.removeObserver(it)
        }
        reloadObserver = null
        isReloadSetup = false
    }

    /**
     * A NativeAdView created here gets MATCH_PARENT width and WRAP_CONTENT height, so the wrapped
     * layout takes its height from its content.
     */
    private fun ensureNativeAdView(context: Context, view: View): NativeAdView {
        return if (view is NativeAdView) {
            view
        } else {
            NativeAdView(context).apply {
                addView(view)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    fun setListener(listener: NativeAdListener) {
        this.listener = listener
    }

    /**
     * Both conditions are needed: during a reload cycle the ad is null, and during a load the
     * state is LOADING.
     */
    fun isAdAvailable(): Boolean {
        return nativeAd != null && state == NativeAdProducerState.LOADED
    }

    /**
     * Schedules another attempt after the model's delay, up to maxRetryCount. For example, with a
     * maximum of 3 the counts go 1, 2, 3, and the next failure only logs retry_stop. When retries
     * are disabled, the state stays FAILED.
     */
    private fun retryLoad(context: Context) {
        if (!nativeAdModel.enableRetry) return
        if (retryCount >= nativeAdModel.maxRetryCount) {
            tracker?.log(
                context, "${nativeAdModel.adName}_retry_stop", bundleOf("maxRetry" to nativeAdModel.maxRetryCount)
            )
            return
        }
        retryCount++
        tracker?.log(context, "${nativeAdModel.adName}_retry", bundleOf("count" to retryCount))
        retryJob?.cancel()
        retryJob = uiScope.launch {
            // Reset at the start of the retry, before the delay.
            state = NativeAdProducerState.NOT_LOAD
            // retryDelaySeconds is multiplied by 1000 here, so a value of 5 waits 5000 ms.
            delay(nativeAdModel.retryDelaySeconds * 1000)
            // A retry due while the screen is not at least STARTED is postponed to the next
            // ON_RESUME instead of loading in the background.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                tracker?.log(
                    context,
                    "${nativeAdModel.adName}_retry_not_visible",
                    bundleOf("state" to lifecycle.currentState.name)
                )
                pendingRetry = true
                return@launch
            }

            // Unlike the visibility case, a missing container drops the retry without marking it
            // pending.
            if (container == null) {
                tracker?.log(context, "${nativeAdModel.adName}_retry_no_container")
                return@launch
            }

            // Repeats the entry point recorded in loadMode, so a failed loadAndBind retries with
            // the shimmer and binding.
            if (loadMode == AdMode.LOAD_AND_SHOW)
                loadAndBind(context)
            else
                loadAd(context)
        }
    }

    private fun resetRetry() {
        retryCount = 0
    }

    /**
     * Starts the loop only when a context is known, reloading is enabled both here and in the
     * model, and no loop is set up yet.
     */
    private fun scheduleAutoReloadAfterShow() {
        if (appContext == null) return
        if (isAutoReloadEnabled && nativeAdModel.isReload && !isReloadSetup) {
            autoReloadNative(nativeAdModel.timeReload, lifecycle)
            isReloadSetup = true
        }
    }

    /**
     * Starts a repeating reload every timeSecond plus one seconds while the owner is resumed. A
     * value of zero or less, or disabled reloading, does nothing.
     */
    fun autoReloadNative(timeSecond: Long, lifecycle: Lifecycle) {
        if (timeSecond <= 0 || !isAutoReloadEnabled) return
        reloadJob?.cancel()

        // For example, timeSecond 30 gives (30 + 1) × 1000 = 31000 ms between reloads.
        val delayMillis = (timeSecond + 1) * 1000L
        // Shared by the observer and the loop; the loop stops as soon as it sees false.
        val isVisible = AtomicBoolean(true)

        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (!isAutoReloadEnabled) {
                    source.lifecycle.removeObserver(this)
                    return
                }
                when (event) {
                    // Resuming restarts the timer from a full delay, not from the time left before
                    // the pause.
                    Lifecycle.Event.ON_RESUME -> {
                        if (!isAutoReloadEnabled) return
                        isVisible.set(true)
                        reloadJob?.cancel()
                        reloadJob = startReloadJob(delayMillis, isVisible)
                    }

                    // Pausing or stopping cancels the timer, so no reload happens while the screen
                    // is not in front.
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                        isVisible.set(false)
                        reloadJob?.cancel()
                        reloadJob = null
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        isVisible.set(false)
                        cleanup()
                        source.lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        }
        // Only one reload observer is registered at a time; an earlier one is detached first.
        reloadObserver?.let { lifecycle.removeObserver(it) }
        reloadObserver = observer
        lifecycle.addObserver(observer)
        reloadJob?.cancel()
        // addObserver replays events up to the current state, so a resumed owner has already
        // started a job through ON_RESUME. It is cancelled and replaced here, leaving a single
        // job.
        reloadJob = startReloadJob(delayMillis, isVisible)
    }

    /**
     * Waits one interval, then on each pass discards the current ad and loads a new one through
     * the recorded entry point. A pass is skipped while a load is already in flight.
     */
    private fun startReloadJob(delayMillis: Long, isVisible: AtomicBoolean) =
        reloadScope.launch {

            if (!isActive || !isAutoReloadEnabled) return@launch
            delay(delayMillis)

            while (isActive && isVisible.get() && isAutoReloadEnabled) {
                if (state != NativeAdProducerState.LOADING) {
                    // Without a container the loop ends for good; a later call to autoReloadNative
                    // is needed to start it again.
                    if (container == null) {
                        appContext?.let {
                            tracker?.log(it, "${nativeAdModel.adName}_reload_no_container")
                        }
                        return@launch
                    }
                    val currentContext = appContext
                    if (currentContext != null) {
                        // Xóa nghiêm ngặt dữ liệu cũ
                        nativeAd?.destroy()
                        nativeAd = null
                        adLoader = null
                        state = NativeAdProducerState.NOT_LOAD
                        container?.removeAllViews()

                        // Tạm thời ngắt cờ isReloadSetup trong lúc tải mới
                        val wasReloadSetup = isReloadSetup
                        isReloadSetup = false

                        if (loadMode == AdMode.LOAD_AND_SHOW) {
                            loadAndBind(currentContext)
                        } else {
                            // Setting pendingShow makes a LOAD_ONLY reload still render the new
                            // ad, because the slot was just emptied.
                            pendingShow = true
                            loadAd(currentContext)
                        }

                        // Khôi phục cờ
                        isReloadSetup = wasReloadSetup
                    }
                }

                if (!isActive || !isAutoReloadEnabled) return@launch

                delay(delayMillis)
            }
        }

    /**
     * Bật lại auto reload sau khi đã tắt
     */
    fun enableAutoReload() {
        // Does nothing if reloading is already enabled. The loop restarts here only when an ad is
        // loaded and the model allows reloading; otherwise the next bind schedules it.
        if (!isAutoReloadEnabled) {
            isAutoReloadEnabled = true
            
            // Chỉ khôi phục reload nếu có quảng cáo đã load và được cho phép reload
            if (isAdAvailable() && nativeAdModel.isReload && !isReloadSetup) {
                autoReloadNative(nativeAdModel.timeReload, lifecycle)
                isReloadSetup = true
                appContext?.let {
                    tracker?.log(it, "${nativeAdModel.adName}_auto_reload_re_enabled")
                }
            }
        }
    }

    /**
     * Tắt auto reload
     */
    fun disableAutoReload() {
        // Turns reloading off and cancels the timer and observer. It has no effect if reloading is
        // already disabled.
        if (isAutoReloadEnabled) {
            isAutoReloadEnabled = false
            cancelAutoReload()
            appContext?.let {
                tracker?.log(it, "${nativeAdModel.adName}_auto_reload_disabled")
            }
        }
    }
}
