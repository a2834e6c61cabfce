/*
 * Builds, caches and tears down the app's preloaded native ads, one slot per screen placement:
 * language list and drop-down, intro step 1, full intro, and the native ads shown after an
 * interstitial on splash, intro and home. Each preload method reads an ad model from
 * ConfigurableUtils, asks AdManager for a producer tied to the process lifecycle, attaches a
 * listener and starts loading. It then stores the producer in a shared field for a screen to pick
 * up later. The listener keeps a per-slot "not ready" flag current as load results arrive, and
 * each clear method calls cleanup on the producer, empties its slot and resets its flag so a later
 * preload builds a fresh one.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.preload

import android.content.Context
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.mobile.v1_ad_lib.ad_manager.AdManager
import com.mobile.v1_ad_lib.ad_native.NativeAdListener
import com.mobile.v1_ad_lib.ad_native.NativeBaseAdProducer
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.ConfigurableUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.CompositeEventTracker

/**
 * A process-wide singleton: the private constructor leaves getInstance as the only way to get one,
 * so every screen reads and writes the same producers and flags.
 */
class AdsPreload private constructor() {
    companion object {

        @Volatile
        private var instance: AdsPreload? = null

        /**
         * Double-checked locking. The volatile read skips the lock once the instance exists, and
         * the second null check inside synchronized stops two threads that both saw null from
         * creating two instances.
         */
        fun getInstance(): AdsPreload {
            return instance ?: synchronized(this) {
                instance ?: AdsPreload().also { instance = it }
            }
        }
    }

    /**
     * One shared tracker. It is handed to AdManager for each producer and used here to log the
     * preload events, so both feed the same event stream.
     */
    private val tracker: CompositeEventTracker = AppTrackers.tracker

    /**
     * The application-wide lifecycle from ProcessLifecycleOwner, not a screen's. Producers made
     * here are therefore not bound to any single activity, and are released only through the clear
     * methods.
     */
    private val lifecycle = ProcessLifecycleOwner.get().lifecycle

    /**
     * Holds the language-list producer. preloadNativeLanguageChildL1 and
     * preloadNativeLanguageChildL2 both write this one slot, so it holds whichever of them ran
     * last.
     */
    @Volatile
    var nativeLanguageChildProducer: NativeBaseAdProducer? = null
    @Volatile
    var nativeLanguageDropDownProducer: NativeBaseAdProducer? = null

    /**
     * True after the current language-list load reported failure or not-ready; false after it
     * loaded or closed. Callers can read it to decide whether to wait for the ad or move on.
     */
    @Volatile
    var isShowNativeChildNotReady = false

    @Volatile
    var isShowNativeDropDownNotReady = false

    /**
     * Runs under the instance lock, so it never overlaps another preload method. It does not check
     * for an existing producer: each call builds a new one and overwrites the slot. It returns
     * null when the model is missing or AdManager produces nothing. Otherwise it returns the
     * producer right after loadAd, before any load result has arrived.
     */
    @Synchronized
    fun preloadNativeLanguageChildL1(context: Context): NativeBaseAdProducer? {

        // A null model skips this whole block and falls through to the "null" event at the end.
        // That event differs from the "pre_pro_..._null" event logged when AdManager itself
        // returns no producer, so the two causes can be told apart.
        ConfigurableUtils.languageChildL1NativeAdModel?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_lang_child_l1_null")
                return null
            }
            producer.run {
                // Click, impression and shown callbacks only forward to the defaults. Loaded,
                // failed, not-ready and closed are the ones that change shared state.
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    // These callbacks write to the volatile flag, so a reader on another thread
                    // sees the latest result without taking the instance lock.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        isShowNativeChildNotReady = false
                        tracker.log(context, "pre_na_lang_child_l1_loaded")
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        isShowNativeChildNotReady = true
                        tracker.log(context, "pre_na_lang_child_l1_fail")
                    }

                    // Not-ready is handled the same as a failed load: the flag goes true and a
                    // separate event is logged.
                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        isShowNativeChildNotReady = true
                        tracker.log(context, "pre_na_lang_child_l1_not_ready")
                    }

                    // Closing the ad clears the flag, so after a close the slot reads as "not
                    // failing" even though its ad has already been used.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeChildNotReady = false
                    }
                })
                // The listener is set before loadAd, so any result the load reports, even one
                // delivered during this call, reaches the code that updates the flag.
                loadAd(context)
            }
            // Stored only after loadAd has been started. A reader that finds this slot non-null
            // may still see the old flag value until the first callback arrives.
            nativeLanguageChildProducer = producer
            return nativeLanguageChildProducer
        }
        tracker.log(context, "pre_na_lang_child_l1_null")
        return null
    }

    @Synchronized
    fun preloadNativeLanguageChildL2(context: Context): NativeBaseAdProducer? {
        // Same flow as the L1 method with the L2 model and its own event names, but it shares the
        // same slot and flag. For example, if L1 is preloaded and then L2, the slot holds L2's
        // producer. A late failure from L1's listener can still set isShowNativeChildNotReady to
        // true while L2's ad is loaded.
        ConfigurableUtils.languageChildL2NativeAdModel?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_lang_child_l2_null")
                return null
            }
            producer.run {
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        isShowNativeChildNotReady = false
                        tracker.log(context, "pre_na_lang_child_l2_loaded")
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        isShowNativeChildNotReady = true
                        tracker.log(context, "pre_na_lang_child_l2_fail")
                    }

                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        isShowNativeChildNotReady = true
                        tracker.log(context, "pre_na_lang_child_l2_not_ready")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeChildNotReady = false

                    }
                })
                loadAd(context)
            }
            nativeLanguageChildProducer = producer
            return nativeLanguageChildProducer
        }
        tracker.log(context, "pre_na_lang_child_l2_null")
        return null
    }

    @Synchronized
    fun preloadNativeLanguageDropDown1(context: Context): NativeBaseAdProducer? {
        // Drop-down variant of the language preload. It writes nativeLanguageDropDownProducer and
        // isShowNativeDropDownNotReady, which it shares with preloadNativeLanguageDropDown2. Each
        // call again builds a fresh producer without looking at the slot.
        ConfigurableUtils.languageDropDownL1NativeAdModel?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_lang_drop_l1_null")
                return null
            }
            producer.run {
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        isShowNativeDropDownNotReady = false
                        tracker.log(context, "pre_na_lang_drop_l1_loaded")
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        isShowNativeDropDownNotReady = true
                        tracker.log(context, "pre_na_lang_drop_l1_fail")
                    }

                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        isShowNativeDropDownNotReady = true
                        tracker.log(context, "pre_na_lang_drop_l1_not_ready")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeDropDownNotReady = false

                    }
                })
                loadAd(context)
            }
            nativeLanguageDropDownProducer = producer
            return nativeLanguageDropDownProducer
        }
        tracker.log(context, "pre_na_lang_drop_l1_null")
        return null
    }

    @Synchronized
    fun preloadNativeLanguageDropDown2(context: Context): NativeBaseAdProducer? {
        // Second drop-down variant. It uses the L2 model and writes the same drop-down slot and
        // flag as preloadNativeLanguageDropDown1, so the last caller's producer wins.
        ConfigurableUtils.languageDropDownL2NativeAdModel?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_lang_drop_l2_null")
                return null
            }
            producer.run {
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        isShowNativeDropDownNotReady = false
                        tracker.log(context, "pre_na_lang_drop_l2_loaded")
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        isShowNativeDropDownNotReady = true
                        tracker.log(context, "pre_na_lang_drop_l2_fail")
                    }

                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        isShowNativeDropDownNotReady = true
                        tracker.log(context, "pre_na_lang_drop_l2_not_ready")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeDropDownNotReady = false

                    }
                })
                loadAd(context)
            }
            nativeLanguageDropDownProducer = producer
            return nativeLanguageDropDownProducer
        }
        tracker.log(context, "pre_na_lang_drop_l2_null")
        return null
    }

    /**
     * Shared by preloadNativeIntroStep1L1 and preloadNativeIntroStep1L2, the same way the language
     * slots are shared.
     */
    @Volatile
    var nativeIntroStep1Producer: NativeBaseAdProducer? = null
    /**
     * Slot for the full-screen intro native ad. Once set, preloadNativeIntroFull returns it
     * unchanged until clearAdNativeFullIntro empties it.
     */
    @Volatile
    var nativeFullIntroProducer: NativeBaseAdProducer? = null

    @Volatile
    var isShowNativeIntroStep1NotReady = false

    @Volatile
    var isShowNativeIntroFullNotReady = false

    /**
     * Unlike the language and step-1 preloads, this one returns the cached producer when the slot
     * is already filled. For example, two calls in a row yield the same producer, and only the
     * first one builds it and starts a load. To get a fresh load, call clearAdNativeFullIntro
     * first.
     */
    @Synchronized
    fun preloadNativeIntroFull(context: Context): NativeBaseAdProducer? {
        // The early return skips the model and AdManager steps entirely, so a cached producer is
        // returned whether its ad loaded, failed or is still in flight.
        nativeFullIntroProducer?.let {
            return it
        }

        ConfigurableUtils.introFullNativeAdModel?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_intro_full_null")
                return null
            }
            producer.run {
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        tracker.log(context, "pre_na_intro_full_loaded")
                        isShowNativeIntroFullNotReady = false
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        tracker.log(context, "pre_na_intro_full_fail")
                        isShowNativeIntroFullNotReady = true
                    }

                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        tracker.log(context, "pre_na_intro_full_not_ready")
                        isShowNativeIntroFullNotReady = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeIntroFullNotReady = false
                    }
                })
                loadAd(context)
            }
            nativeFullIntroProducer = producer
            // Logs the flag as it stands right after loadAd was started. Unless a callback already
            // ran, this is the value from before this load.
            Log.e("tag111","status inter full "+isShowNativeIntroFullNotReady)
            return nativeFullIntroProducer
        }
        tracker.log(context, "pre_na_intro_full_null")
        return null
    }

    /**
     * Not-ready flag for the home after-interstitial slot. It is set by that slot's listener and
     * reset by clearAdNativeAfterInterHome.
     */
    @Volatile
    var isShowNativeAfterInterHomeNotReady = false

    @Volatile
    var nativeAfterInterHomeProducer: NativeBaseAdProducer? = null
    /**
     * Not-ready flag for the splash after-interstitial slot. It works alongside
     * isLoadedNativeAfterInterSplash, which records success separately.
     */
    @Volatile var isShowNativeAfterInterSplashNotReady = false
    @Volatile
    var isShowNativeAfterInterIntroNotReady = false

    @Volatile
    var nativeAfterInterSplashProducer: NativeBaseAdProducer? = null
    @Volatile
    var nativeAfterInterIntroProducer: NativeBaseAdProducer? = null

    /**
     * Cached like preloadNativeIntroFull: an existing splash producer is returned without a new
     * load. It is the only slot whose listener also maintains a separate "loaded" flag.
     */
    @Synchronized
    fun preloadNativeAfterInterSplash(context: Context): NativeBaseAdProducer? {
        // Returns the field itself rather than the lambda value. Both are the same non-null
        // producer here, since this runs under the instance lock.
        nativeAfterInterSplashProducer?.let {
            return nativeAfterInterSplashProducer
        }

        ConfigurableUtils.splashNativeAfterInterAdModel?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_after_splash_null")
                return null
            }
            producer.run {
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        tracker.log(context, "pre_na_after_splash_loaded")
                        isShowNativeAfterInterSplashNotReady = false
                        // Only a successful load sets this; failure and not-ready clear it. A
                        // close leaves it as it is, so after a loaded ad is closed it still reads
                        // true while the not-ready flag reads false.
                        isLoadedNativeAfterInterSplash = true
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        tracker.log(context, "pre_na_after_splash_fail")
                        isShowNativeAfterInterSplashNotReady = true
                        isLoadedNativeAfterInterSplash = false
                    }

                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        tracker.log(context, "pre_na_after_splash_not_ready")
                        isShowNativeAfterInterSplashNotReady = true
                        isLoadedNativeAfterInterSplash = false
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeAfterInterSplashNotReady = false
                    }
                })
                loadAd(context)
            }
            nativeAfterInterSplashProducer = producer

            Log.e("tag111","status splash "+isShowNativeAfterInterSplashNotReady)
            return nativeAfterInterSplashProducer
        }
        // The event name here, "pre_na_after_inter_splash_null", differs in form from the slot's
        // other event names, which all start with "pre_na_after_splash".
        tracker.log(context, "pre_na_after_inter_splash_null")
        return null
    }

    /**
     * Unlike the other flags, this one is not volatile. It is written only by the splash listener,
     * and clearAdNativeAfterInterSplash does not reset it.
     */
    var isLoadedNativeAfterInterSplash = false

    /**
     * Cached variant for the intro after-interstitial slot. It returns the stored producer if
     * present, otherwise it builds one from introAfterInterNativeAdModel and starts loading.
     */
    @Synchronized
    fun preloadNativeAfterInterIntro(context: Context): NativeBaseAdProducer? {
        nativeAfterInterIntroProducer?.let {
            return nativeAfterInterIntroProducer
        }

        ConfigurableUtils.introAfterInterNativeAdModel?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_after_intro_null")
                return null
            }
            producer.run {
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        tracker.log(context, "pre_na_after_intro_loaded")
                        isShowNativeAfterInterIntroNotReady = false
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        isShowNativeAfterInterIntroNotReady = true
                        tracker.log(context, "pre_na_after_intro_fail")
                    }

                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        isShowNativeAfterInterIntroNotReady = true
                        tracker.log(context, "pre_na_after_intro_not_ready")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeAfterInterIntroNotReady = false
                    }
                })
                loadAd(context)
            }
            nativeAfterInterIntroProducer = producer
            Log.e("tag111","status native inter intro "+isShowNativeAfterInterIntroNotReady)
            return nativeAfterInterIntroProducer
        }
        tracker.log(context, "pre_na_after_into_null")
        return null
    }

    /**
     * No cache check: each call replaces nativeIntroStep1Producer with a new producer and starts
     * another load. L1 and L2 differ only in model and event names, and both drive the one step-1
     * flag.
     */
    @Synchronized
    fun preloadNativeIntroStep1L1(context: Context): NativeBaseAdProducer? {
        ConfigurableUtils.introStep1L1NativeAdModel?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_intro1_l1_null")
                return null
            }
            producer.run {
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        tracker.log(context, "pre_na_intro1_l1_loaded")
                        isShowNativeIntroStep1NotReady = false
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        tracker.log(context, "pre_na_intro1_l1_fail")
                        isShowNativeIntroStep1NotReady = true
                    }

                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        tracker.log(context, "pre_na_intro1_l1_not_ready")
                        isShowNativeIntroStep1NotReady = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeIntroStep1NotReady = false

                    }
                })
                loadAd(context)
            }
            nativeIntroStep1Producer = producer
            return nativeIntroStep1Producer
        }
        tracker.log(context, "pre_na_intro1_l1_null")
        return null
    }

    /**
     * Same as preloadNativeIntroStep1L1 but with the L2 model. Whichever of the two runs last owns
     * nativeIntroStep1Producer, and both listeners keep writing isShowNativeIntroStep1NotReady.
     */
    @Synchronized
    fun preloadNativeIntroStep1L2(context: Context): NativeBaseAdProducer? {
        ConfigurableUtils.introStep1L2NativeAdModel?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_intro1_l2_null")
                return null
            }
            producer.run {
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        tracker.log(context, "pre_na_intro1_l2_loaded")
                        isShowNativeIntroStep1NotReady = false
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        tracker.log(context, "pre_na_intro1_l2_fail")
                        isShowNativeIntroStep1NotReady = true
                    }

                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        tracker.log(context, "pre_na_intro1_l2_not_ready")
                        isShowNativeIntroStep1NotReady = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeIntroStep1NotReady = false

                    }
                })
                loadAd(context)
            }
            nativeIntroStep1Producer = producer
            return nativeIntroStep1Producer
        }
        tracker.log(context, "pre_na_intro1_l2_null")
        return null
    }

    /**
     * Home after-interstitial preload. Like the language and step-1 methods it does not reuse an
     * existing producer, so each call replaces the slot with a new producer and a new load.
     */
    @Synchronized
    fun preloadNativeAfterInterHome(context: Context): NativeBaseAdProducer? {
        ConfigurableUtils.homeNativeAfterInterHome?.let {
            val producer = AdManager.getInstance().produceNativeAd(lifecycle, it, tracker)
            if (producer == null) {
                tracker.log(context, "pre_pro_na_after_home_null")
                return null
            }
            producer.run {
                setListener(object : NativeAdListener {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        tracker.log(context, "pre_na_after_home_loaded")
                        isShowNativeAfterInterHomeNotReady = false
                    }

                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        tracker.log(context, "pre_na_after_home_fail")
                        isShowNativeAfterInterHomeNotReady = true
                    }

                    override fun onAdNotReady() {
                        super.onAdNotReady()
                        tracker.log(context, "pre_na_after_home_not_ready")
                        isShowNativeAfterInterHomeNotReady = true
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isShowNativeAfterInterHomeNotReady = false
                    }
                })
                loadAd(context)
            }
            nativeAfterInterHomeProducer = producer
            return nativeAfterInterHomeProducer
        }
        tracker.log(context, "pre_na_after_home_null")
        return null
    }

    /**
     * The clear methods are not synchronized, so one can run while a preload holds the lock. Each
     * calls cleanup before dropping the reference, so the producer gets to release its ad before
     * the slot is emptied for the next preload.
     */
    fun clearAdNativeAfterInterSplash() {
        nativeAfterInterSplashProducer?.cleanup()
        nativeAfterInterSplashProducer = null
        isShowNativeAfterInterSplashNotReady = false
    }

    /**
     * Empties both language slots but resets neither language flag. A value left by the last load
     * result remains until a new load reports.
     */
    fun clearAdNativeLanguage() {
        nativeLanguageChildProducer?.cleanup()
        nativeLanguageChildProducer = null

        nativeLanguageDropDownProducer?.cleanup()
        nativeLanguageDropDownProducer = null
    }

    /**
     * Resets the shared step-1 slot and flag, so whichever of the L1 or L2 producers was stored is
     * released.
     */
    fun clearAdNativeIntroStep1() {
        nativeIntroStep1Producer?.cleanup()
        nativeIntroStep1Producer = null
        isShowNativeIntroStep1NotReady = false
    }

    /**
     * Required before preloadNativeIntroFull will build a new producer, because that method
     * returns any cached one.
     */
    fun clearAdNativeFullIntro() {
        nativeFullIntroProducer?.cleanup()
        nativeFullIntroProducer = null
        isShowNativeIntroFullNotReady = false
    }

    /**
     * Likewise required before preloadNativeAfterInterIntro will start a fresh load.
     */
    fun clearAdNativeAfterInterIntro() {
        nativeAfterInterIntroProducer?.cleanup()
        nativeAfterInterIntroProducer = null
        isShowNativeAfterInterIntroNotReady = false
    }

    /**
     * Empties the home slot and resets its flag. Because preloadNativeAfterInterHome never reuses
     * a producer, this is the only place its stored producer gets cleaned up.
     */
    fun clearAdNativeAfterInterHome() {
        nativeAfterInterHomeProducer?.cleanup()
        nativeAfterInterHomeProducer = null
        isShowNativeAfterInterHomeNotReady = false
    }
}
