/*
 * Turns named remote config entries into ad settings for the ad library. Each member reads one
 * string from the lazily created repository and parses it as JSON with Gson into a server-side
 * model. Most members then pass that model to AdModelConverter to get the ad library's model.
 * Every getter reads and parses again on each access, and nothing is cached, so callers see the
 * latest config value but pay for the parsing each time. An empty string or a parse exception
 * always yields null, so callers must treat null as "no ad configured" rather than as an error.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config

import com.google.gson.GsonBuilder
import com.mobile.v1_ad_lib.ad_app_open.AppOpenAdModel
import com.mobile.v1_ad_lib.ad_banner.BannerAdModel
import com.mobile.v1_ad_lib.ad_interstitial.InterstitialAdModel
import com.mobile.v1_ad_lib.ad_native.NativeAdModel
import com.mobile.v1_ad_lib.ad_reward.RewardAdModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.AdConfigModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.AppOpenModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.BannerModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.InterModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.NativeModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.RewardModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.LanguageSource
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.OnboardingSource
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen.ScreenPermissionModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.remote.RemoteConfigurableImpl

/**
 * Singleton holder with no mutable state of its own; the repository below is the only shared
 * object, and every member reaches config through it.
 */
object ConfigurableUtils {

    /**
     * Created on the first access of any member; Kotlin's default lazy is synchronized, so threads
     * that race on first use still share a single RemoteConfigurableImpl instance.
     */
    val repository by lazy { RemoteConfigurableImpl() }

    /**
     * Common pattern for every getter: read the raw string for a key, skip Gson when it is empty,
     * and parse otherwise. A malformed payload makes Gson throw; the exception is printed and
     * swallowed, and the getter returns null. Only a parsed, non-null model reaches the converter,
     * so a null from either step propagates out unchanged.
     */
    val splashNativeAdModel: NativeAdModel? get() {
        val raw = repository.getRemoteConfigString("native_splash")
        // The whole if/try/else is one expression: the try is the "then" branch, so a caught
        // exception and an empty string both give serverModel the value null.
        val serverModel = if (raw.isNotEmpty()) try {
            // A fresh Gson instance is built on every read; it carries no custom adapters, so
            // field names in the JSON must match the model's property names.
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace(); null
        } else null
        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }
    }

    /**
     * Same flow as the splash native ad, but it reads a separate key, so the native ad shown after
     * the splash interstitial can be configured or left empty on its own.
     */
    val splashNativeAfterInterAdModel: NativeAdModel? get() {
        val raw =
            repository.getRemoteConfigString("native_after_inter_splash")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace(); null
        } else null
        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }
    }

    /**
     * Parsed as InterModel and converted with the interstitial mapper; a key holding native-shaped
     * JSON would either fail to parse or leave fields unset, depending on what Gson can match.
     */
    val splashInterstitialAdModel: InterstitialAdModel? get() {
        val raw = repository.getRemoteConfigString("inter_splash")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, InterModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace(); null
        } else null
        return serverModel?.let { AdModelConverter.mapToInterstitialAdModel(it) }
    }

    /**
     * Banner variant of the splash pattern; an empty "banner_splash" string gives null.
     */
    val splashBannerAdModel: BannerAdModel? get() {
        val raw = repository.getRemoteConfigString("banner_splash")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, BannerModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace(); null
        } else null
        return serverModel?.let { AdModelConverter.mapToBannerAdModel(it) }
    }

    // App Open
    val splashAppOpenAdModel: AppOpenAdModel? get() {
        // Read through the app-open model and mapper; a separate key, "app_open_wcb", drives the
        // resume app-open ad further down.
        val raw = repository.getRemoteConfigString("app_open_splash")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, AppOpenModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace(); null
        } else null
        return serverModel?.let { AdModelConverter.mapToAppOpenAdModel(it) }
    }


    //Language
    val languageInitL1NativeAdModel: NativeAdModel? get() {
        // "native_language" is shared by six properties; each one parses the same JSON again and
        // differs only in the source and layout flag it passes to the converter.
        val raw = repository.getRemoteConfigString("native_language")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            // INIT with isLayout1 = true; how these two flags change the resulting NativeAdModel
            // is decided inside AdModelConverter, not here.
            AdModelConverter.mapToNativeLanguageAdModel(
                serverModel = it,
                languageSource = LanguageSource.INIT,
                isLayout1 = true
            )
        }
    }

    /**
     * Same JSON as the property above; only isLayout1 differs, set to false here for the second
     * layout.
     */
    val languageInitL2NativeAdModel: NativeAdModel? get() {
        val raw = repository.getRemoteConfigString("native_language")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            AdModelConverter.mapToNativeLanguageAdModel(
                serverModel = it,
                languageSource = LanguageSource.INIT,
                isLayout1 = false
            )
        }
    }

    /**
     * CHILD source, first layout; reads and parses "native_language" again, separately from the
     * INIT properties.
     */
    val languageChildL1NativeAdModel: NativeAdModel? get() {
        val raw = repository.getRemoteConfigString("native_language")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            AdModelConverter.mapToNativeLanguageAdModel(
                serverModel = it,
                languageSource = LanguageSource.CHILD,
                isLayout1 = true
            )
        }
    }

    /**
     * CHILD source with isLayout1 = false, so the four CHILD and INIT variants cover both layouts
     * for each source.
     */
    val languageChildL2NativeAdModel: NativeAdModel? get() {
        val raw = repository.getRemoteConfigString("native_language")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            AdModelConverter.mapToNativeLanguageAdModel(
                serverModel = it,
                languageSource = LanguageSource.CHILD,
                isLayout1 = false
            )
        }
    }

    /**
     * DROP_DOWN source, first layout; still the same shared key, so a single empty config entry
     * disables all six language ads at once.
     */
    val languageDropDownL1NativeAdModel: NativeAdModel? get() {
        val raw = repository.getRemoteConfigString("native_language")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            AdModelConverter.mapToNativeLanguageAdModel(
                serverModel = it,
                languageSource = LanguageSource.DROP_DOWN,
                isLayout1 = true
            )
        }
    }

    /**
     * DROP_DOWN source, second layout, and the last of the six properties that read
     * "native_language".
     */
    val languageDropDownL2NativeAdModel: NativeAdModel? get() {
        val raw = repository.getRemoteConfigString("native_language")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            AdModelConverter.mapToNativeLanguageAdModel(
                serverModel = it,
                languageSource = LanguageSource.DROP_DOWN,
                isLayout1 = false
            )
        }
    }

    // INTRO

    val introStep1L1NativeAdModel: NativeAdModel? get() {
        // "native_intro" feeds four properties: ONBOARDING1 and ONBOARDING4, each with layout 1
        // and layout 2, and all go through the intro-specific mapper.
        val raw = repository.getRemoteConfigString("native_intro")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            AdModelConverter.mapToNativeIntroAdModel(
                serverModel = it,
                onboardingSource = OnboardingSource.ONBOARDING1,
                isLayout1 = true
            )
        }
    }

    /**
     * ONBOARDING1 with isLayout1 = false; it parses the same JSON again.
     */
    val introStep1L2NativeAdModel: NativeAdModel? get() {
        val raw = repository.getRemoteConfigString("native_intro")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            AdModelConverter.mapToNativeIntroAdModel(
                serverModel = it,
                onboardingSource = OnboardingSource.ONBOARDING1,
                isLayout1 = false
            )
        }
    }

    /**
     * ONBOARDING4 with the first layout; no intro-step value other than 1 and 4 is produced in
     * this object.
     */
    val introStep4L1NativeAdModel: NativeAdModel? get() {
        val raw = repository.getRemoteConfigString("native_intro")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            AdModelConverter.mapToNativeIntroAdModel(
                serverModel = it,
                onboardingSource = OnboardingSource.ONBOARDING4,
                isLayout1 = true
            )
        }
    }

    /**
     * ONBOARDING4 with the second layout; the last reader of "native_intro".
     */
    val introStep4L2NativeAdModel: NativeAdModel? get() {
        val raw = repository.getRemoteConfigString("native_intro")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let {
            AdModelConverter.mapToNativeIntroAdModel(
                serverModel = it,
                onboardingSource = OnboardingSource.ONBOARDING4,
                isLayout1 = false
            )
        }
    }

    val introFullNativeAdModel: NativeAdModel? get() {
        // A separate key, "native_intro_full", converted with the plain native mapper, so no
        // onboarding source or layout flag is applied.
        val raw = repository.getRemoteConfigString("native_intro_full")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }
    }

    val introInterstitialAdModel: InterstitialAdModel? get() {
        // Intro interstitial; same parse-then-map flow, with the interstitial mapper.
        val raw = repository.getRemoteConfigString("inter_intro")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, InterModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToInterstitialAdModel(it) }
    }

    val introAfterInterNativeAdModel: NativeAdModel? get() {
        val raw =
            repository.getRemoteConfigString("native_after_inter_intro")
        // The native ad shown after the intro interstitial has its own key and is independent of
        // "native_intro".
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }
    }

    //Permission
    val permissionNativeAdModel: NativeAdModel? get() {
        // Plain native mapping for the permission screen; null when "native_permission" is empty
        // or malformed.
        val raw = repository.getRemoteConfigString("native_permission")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }

    }

    fun getScreenPermissionConfig(): ScreenPermissionModel? {
        // The parsed ScreenPermissionModel is returned as is, with no converter step, so callers
        // get whatever Gson filled in, including unset fields for keys absent from the JSON.
        val raw = repository.getRemoteConfigString("screen_permission")
        return if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, ScreenPermissionModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

    }

    // Welcome Back

    val welcomeBackNativeAdModel: NativeAdModel? get() {
        // Welcome-back native ad; same pattern as the other plain native getters.
        val raw = repository.getRemoteConfigString("native_wcb")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }

    }

    val appOpenResumeAdModel: AppOpenAdModel? get() {
        // App-open ad for resume, read from "app_open_wcb", separate from the splash app-open key.
        val raw = repository.getRemoteConfigString("app_open_wcb")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, AppOpenModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace(); null
        } else null
        return serverModel?.let { AdModelConverter.mapToAppOpenAdModel(it) }
    }

    val welcomeBackInterAdModel: InterstitialAdModel? get() {
        val raw = repository.getRemoteConfigString("inter_wcb")
        // Welcome-back interstitial, read from "inter_wcb" and mapped with the interstitial
        // mapper.
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, InterModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToInterstitialAdModel(it) }
    }

    val rewardAllAdModel: RewardAdModel? get() {
        // One reward config under "ad_reward" is used for all reward placements; it is parsed into
        // RewardModel and mapped with the reward mapper.
        val raw = repository.getRemoteConfigString("ad_reward")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, RewardModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToRewardAdModel(it) }
    }

    // HOME

    val homeNativeAfterInterHome: NativeAdModel? get() {
        // Native ad after the home interstitial, with its own key independent of the splash and
        // intro variants.
        val raw =
            repository.getRemoteConfigString("native_after_inter_home")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }
    }

    val homeInterAdModel: InterstitialAdModel? get() {
        // Home interstitial; null when "inter_home" is empty or fails to parse.
        val raw = repository.getRemoteConfigString("inter_home")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, InterModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToInterstitialAdModel(it) }
    }

    val homeNativeCollapsible: NativeAdModel? get() {
        // The key "native_collapse_custom" is parsed as a native model, not a banner; compare
        // homeBannerAdModel, which reads a banner model from a different key.
        val raw =
            repository.getRemoteConfigString("native_collapse_custom")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }
    }

    val homeNativeBanner: NativeAdModel? get() {
        // "native_banner_custom" also goes through the plain native mapper despite "banner" in the
        // key.
        val raw = repository.getRemoteConfigString("native_banner_custom")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }
    }

    val allBannerAdModel: BannerAdModel? get() {
        // Banner config under "banner_all", parsed and mapped like the splash banner.
        val raw = repository.getRemoteConfigString("banner_all")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, BannerModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null
        return serverModel?.let { AdModelConverter.mapToBannerAdModel(it) }
    }

   /**
    * Parses the whole "app_config_model" entry only to read one field; getAppConfig below parses
    * the same key separately, so calling both parses it twice.
    */
   fun getBlockVersion(): List<String>? {
        val raw = repository.getRemoteConfigString("app_config_model")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, AdConfigModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        // Null when the config is empty or fails to parse; otherwise it is whatever list the
        // parsed model holds, which may itself be null if the JSON omits that field.
        return serverModel?.adBlockVersion
    }
    val serverNativeAdModel: NativeAdModel? get() {
        // Native ad under "native_server", converted with the plain native mapper.
        val raw = repository.getRemoteConfigString("native_server")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, NativeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToNativeAdModel(it) }
    }

    val homeBannerAdModel: BannerAdModel? get() {
        val raw =
            repository.getRemoteConfigString("banner_native_collapsible")
        val serverModel = if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, BannerModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null

        return serverModel?.let { AdModelConverter.mapToBannerAdModel(it) }
    }

    /**
     * Returns the full parsed app config with no conversion; empty input or a parse exception
     * gives null, the same as every other member here.
     */
    fun getAppConfig(): AdConfigModel? {
        val raw = repository.getRemoteConfigString("app_config_model")
        return if (raw.isNotEmpty()) try {
            GsonBuilder().create().fromJson(raw, AdConfigModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        } else null
    }
}
