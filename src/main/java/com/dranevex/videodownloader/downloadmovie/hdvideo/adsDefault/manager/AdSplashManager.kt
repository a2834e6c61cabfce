/*
 * Reads four splash ad settings from remote config as JSON, picks a full-screen slot and a timed
 * slot from their show flags, then loads or shows those ads. Run loadAdConfigurations first, since
 * every config field stays null until then and null counts as not shown. For app open and
 * interstitial, showAd only loads, and the later showAppOpen or showInter call uses the producer
 * saved by that load. Flows end through onNextAction, or through onShowNativeFullAd from the
 * interstitial path.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.google.gson.GsonBuilder
import com.mobile.v1_ad_lib.ad_app_open.AppOpenBaseAdProducer
import com.mobile.v1_ad_lib.ad_interstitial.InterstitialAdProducer
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.common.AdCommon
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.SplashAdConfig
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.AppOpenModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.BannerModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.InterModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.NativeModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.AdMode
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.AdType
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.remote.RemoteConfigurableImpl

class AdSplashManager(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val adContainer: ViewGroup
) {

    /**
     * Created on first use, so building this manager does not touch remote config.
     */
    private val repository: RemoteConfigurableImpl by lazy {
        RemoteConfigurableImpl()
    }

    private var appOpenAdConfig: AppOpenModel? = null
    private var interAdConfig: InterModel? = null
    private var nativeAdConfig: NativeModel? = null
    private var bannerAdConfig: BannerModel? = null
    private var appOpenProducer: AppOpenBaseAdProducer? = null
    private var interstitialAdProducer: InterstitialAdProducer? = null

    /**
     * Invoked when a flow ends, when no app open producer exists, or when showAd gets a type it
     * does not handle.
     */
    var onNextAction: (() -> Unit)? = null
    var onShowNativeFullAd: (() -> Unit)? = null

    /**
     * Each key is parsed the same way: an empty string or a Gson exception leaves that config
     * null. onReady runs synchronously after all four are tried, even if every one failed.
     */
    fun loadAdConfigurations(onReady: () -> Unit) {
        val appOpenJson = repository.getRemoteConfigString("app_open_splash")
        appOpenAdConfig = if (appOpenJson.isNotEmpty()) {
            try {
                GsonBuilder().create().fromJson(appOpenJson, AppOpenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        val interJson = repository.getRemoteConfigString("inter_splash")
        interAdConfig = if (interJson.isNotEmpty()) {
            try {
                GsonBuilder().create().fromJson(interJson, InterModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        val nativeJson = repository.getRemoteConfigString("native_splash")
        nativeAdConfig = if (nativeJson.isNotEmpty()) {
            try {
                GsonBuilder().create().fromJson(nativeJson, NativeModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        val bannerJson = repository.getRemoteConfigString("banner_splash")
        bannerAdConfig = if (bannerJson.isNotEmpty()) {
            try {
                GsonBuilder().create().fromJson(bannerJson, BannerModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        onReady()
    }

    /**
     * Flags go in the order native, banner, interstitial, app open, and a missing config gives
     * false, so with no remote values all four are false.
     */
    fun getSplashConfig(): SplashAdConfig {
        return SplashAdConfig(
            nativeAdConfig?.isShow ?: false,
            bannerAdConfig?.isShow ?: false,
            interAdConfig?.isShow ?: false,
            appOpenAdConfig?.isShow ?: false,
        )
    }

    /**
     * First is the full-screen slot and second the timed slot, both chosen by AdCommon extensions;
     * either may be null.
     */
    fun handleAdToShow(): Pair<AdType?, AdType?> {
        val config = getSplashConfig()
        val adFull = with(AdCommon) { config.selectNativeOrBanner() } // Native or Banner
        val adTime = with(AdCommon) { config.selectAppOpenOrInter() }
        return Pair(adFull, adTime)
    }

    /**
     * NATIVE and BANNER load and show at once. INTERSTITIAL loads here only in LOAD_ONLY mode.
     */
    fun showAd(adType: AdType) {
        when (adType) {
            AdType.NATIVE -> loadAndShowNative()
            AdType.BANNER -> loadAndShowBanner()
            AdType.APP_OPEN -> loadAppOpen()
            AdType.INTERSTITIAL -> loadInter()
            else -> onNextAction?.invoke()
        }
    }

    private fun loadAndShowBanner() {
        AdBannerManager.loadAndShowBannerSplash(
            activity,
            lifecycle,
            adContainer
        )
    }

    private fun loadAndShowNative() {
        AdNativeManager.loadAndShowNativeSplash(
            activity,
            lifecycle,
            adContainer
        )
    }

    private fun loadAppOpen() {
        appOpenProducer = AdOpenManager.loadAppOpenSplash(
            activity,
            lifecycle,
        )
    }

    /**
     * With no saved producer, for example when showAd never loaded one, the flow moves on at once.
     */
    fun showAppOpen() {
        appOpenProducer?.let {
            AdOpenManager.showAppOpenSplash(activity, it) {
                onNextAction?.invoke()
            }
        } ?: onNextAction?.invoke()
    }

    /**
     * In any other mode, including a missing config, nothing loads and showInter does the whole
     * load-and-show.
     */
    private fun loadInter() {
        if (interAdConfig?.adMode == AdMode.LOAD_ONLY.key) {
            interstitialAdProducer = AdInterManager.loadInterSplash(
                activity,
                lifecycle,
            )
        }
    }

    /**
     * In LOAD_ONLY mode a saved producer is shown, falling back to load-and-show when none exists;
     * both paths pass the same two callbacks.
     */
    fun showInter() {
        if (interAdConfig?.adMode == AdMode.LOAD_ONLY.key) {
            interstitialAdProducer?.let { producer ->
                AdInterManager.showInterSplash(
                    activity,
                    producer,
                    { onNextAction?.invoke() },
                    { onShowNativeFullAd?.invoke() }
                )
            } ?: AdInterManager.loadAndShowInterSplash(
                activity,
                lifecycle,
                { onNextAction?.invoke() },
                { onShowNativeFullAd?.invoke() }
            )
        } else {
            AdInterManager.loadAndShowInterSplash(
                activity,
                lifecycle,
                { onNextAction?.invoke() },
                { onShowNativeFullAd?.invoke() }
            )
        }
    }

    /**
     * After this, showAppOpen goes straight to onNextAction and showInter uses load-and-show; the
     * configs are kept.
     */
    fun cleanup() {
        appOpenProducer = null
        interstitialAdProducer = null
    }
}
