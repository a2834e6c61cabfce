/*
 * Converts the app's server-side ad models into the ad library's model classes, one mapper per ad
 * format. A null ad unit ID becomes an empty string in every mapper. Native models get their
 * layout and shimmer resources through getLayoutNativeInAppByKey. The language and onboarding
 * native mappers share a pattern: a public entry point builds a lambda that picks an ad ID from a
 * per-source map. A custom mapper then fills the remaining fields and takes visibility from that
 * same map entry, not from the model's isShow flag.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config

import com.mobile.v1_ad_lib.ad_app_open.AppOpenAdModel
import com.mobile.v1_ad_lib.ad_banner.BannerAdModel
import com.mobile.v1_ad_lib.ad_interstitial.InterstitialAdModel
import com.mobile.v1_ad_lib.ad_native.NativeAdModel
import com.mobile.v1_ad_lib.ad_reward.RewardAdModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.AppOpenModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.BannerModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.InterModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.NativeModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.RewardModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.AdMode
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.BannerType
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.LanguageSource
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.OnboardingSource
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.RewardType

object AdModelConverter {

    /**
     * Maps a general native model directly. Visibility comes from isShow, and an unknown or null
     * adLayout falls back to the small_2 layout.
     */
    fun mapToNativeAdModel(
        adModel: NativeModel
    ): NativeAdModel {
        val layoutNativeInAppByKey = getLayoutNativeInAppByKey(adModel.adLayout)
        return NativeAdModel(
            adUnitId = adModel.adUnitId ?: "",
            adName = adModel.adName,
            resLayoutId = layoutNativeInAppByKey.layoutId,
            resShimmerId = layoutNativeInAppByKey.shimmerId,
            backgroundColor = adModel.backgroundColor,
            borderColor = adModel.borderColor,
            buttonColor = adModel.buttonColor,
            isShowAd = adModel.isShow,
            isCollapsible = adModel.isCollapsible,
            isReload = adModel.isReload,
            timeReload = adModel.timeReload,
            enableRetry = adModel.enableRetry,
            retryDelaySeconds = adModel.retryDelaySeconds,
            maxRetryCount = adModel.maxRetryCount
        )
    }

    /**
     * Builds an onboarding native model whose ad ID comes from the caller's getAdId lambda. Its
     * name is fixed per source and layout variant, and adModel.adName is ignored.
     */
    fun mapToNativeCustomOnboardingAdModel(
        adModel: NativeModel,
        source: OnboardingSource,
        isL1: Boolean,
        getAdId: (NativeModel) -> String?
    ): NativeAdModel {
        val layoutNativeInAppByKey = getLayoutNativeInAppByKey(adModel.adLayout)
        // If this source has no entry, nativeIntro is null, which makes isShowAd false below even
        // when adModel.isShow is true.
        val nativeIntro = adModel.nativeIntro[source.key]
        // This when over the enum is exhaustive, so adding an OnboardingSource constant will not
        // compile until it gets a name here.
        val adName = when (source) {
            OnboardingSource.ONBOARDING1 -> if (isL1) "na_intro1_l1" else "na_intro1_l2"
            OnboardingSource.ONBOARDING4 -> if (isL1) "na_intro4_l1" else "na_intro4_l2"
        }
        return NativeAdModel(
            adUnitId = getAdId(adModel) ?: "",
            adName = adName,
            resLayoutId = layoutNativeInAppByKey.layoutId,
            resShimmerId = layoutNativeInAppByKey.shimmerId,
            backgroundColor = adModel.backgroundColor,
            borderColor = adModel.borderColor,
            buttonColor = adModel.buttonColor,
            isShowAd = nativeIntro?.isUse ?: false,
            isCollapsible = adModel.isCollapsible,
            isReload = adModel.isReload,
            timeReload = adModel.timeReload,
            enableRetry = adModel.enableRetry,
            retryDelaySeconds = adModel.retryDelaySeconds,
            maxRetryCount = adModel.maxRetryCount
        )
    }

    /**
     * Language counterpart of the onboarding mapper, with three sources instead of two and a
     * button colour override for INIT.
     */
    fun mapToNativeCustomLanguageAdModel(
        adModel: NativeModel,
        source: LanguageSource,
        isL1: Boolean,
        getAdId: (NativeModel) -> String?
    ): NativeAdModel {
        val layoutNativeInAppByKey = getLayoutNativeInAppByKey(adModel.adLayout)
        val buttonColor = adModel.buttonColor
        // As with onboarding, this per-source entry decides isShowAd, and a null entry means the
        // ad is not shown.
        val nativeLanguage = adModel.nativeLanguage[source.key]
        val adName =
            when (source) {
                LanguageSource.INIT -> if (isL1) "na_lang_init_l1" else "na_lang_init_l2"
                LanguageSource.CHILD -> if (isL1) "na_lang_child_l1" else "na_lang_child_l2"
                LanguageSource.DROP_DOWN -> if (isL1) "na_lang_dropdown_l1" else "na_lang_dropdown_l2"
            }
        return NativeAdModel(
            adUnitId = getAdId(adModel) ?: "",
            adName = adName,
            resLayoutId = layoutNativeInAppByKey.layoutId,
            resShimmerId = layoutNativeInAppByKey.shimmerId,
            backgroundColor = adModel.backgroundColor,
            borderColor = adModel.borderColor,
            // The initial language screen always uses a gray button
            buttonColor = if (source == LanguageSource.INIT) "#828282" else buttonColor,
            isShowAd = nativeLanguage?.isUse ?: false,
            isCollapsible = adModel.isCollapsible,
            isReload = adModel.isReload,
            timeReload = adModel.timeReload,
            enableRetry = adModel.enableRetry,
            retryDelaySeconds = adModel.retryDelaySeconds,
            maxRetryCount = adModel.maxRetryCount
        )
    }

    /**
     * Picks adIdL1 when isLayout1 is true and adIdL2 otherwise, then takes the element at index.
     * For example, CHILD with isLayout1 false and index 1 reads the second adIdL2 element and
     * names the ad na_lang_child_l2. An index past the end or a missing entry yields null, so
     * adUnitId becomes an empty string.
     */
    fun mapToNativeLanguageAdModel(
        serverModel: NativeModel,
        languageSource: LanguageSource,
        isLayout1: Boolean,
        index: Int = 0
    ): NativeAdModel =
        mapToNativeCustomLanguageAdModel(serverModel, languageSource, isLayout1) {
            serverModel.nativeLanguage[languageSource.key]?.let {
                if (isLayout1) it.adIdL1 else it.adIdL2
            }?.getOrNull(index)
        }

    /**
     * Uses the same selection as the language version but over nativeIntro. For example,
     * ONBOARDING4 with isLayout1 true and the default index 0 takes the first adIdL1 element and
     * names the ad na_intro4_l1.
     */
    fun mapToNativeIntroAdModel(
        serverModel: NativeModel,
        onboardingSource: OnboardingSource,
        isLayout1: Boolean,
        index: Int = 0
    ): NativeAdModel =
        mapToNativeCustomOnboardingAdModel(serverModel, onboardingSource, isLayout1) {
            serverModel.nativeIntro[onboardingSource.key]?.let {
                if (isLayout1) it.adIdL1 else it.adIdL2
            }?.getOrNull(index)
        }

    /**
     * Only the unit ID and mode get empty-string defaults here; adName is passed through
     * unchanged.
     */
    fun mapToInterstitialAdModel(adModel: InterModel): InterstitialAdModel {
        return InterstitialAdModel(
            adId = adModel.adUnitId ?: "",
            adName = adModel.adName,
            adMode = adModel.adMode ?: "",
            shouldShowNativeFullScreen = adModel.shouldShowNativeFullScreen,
            shouldPreloadAfterShown = adModel.shouldPreloadAfterShown,
            isAllowedToShow = adModel.isShow
        )
    }

    /**
     * The shimmer is always the shared banner shimmer layout. The configured adType goes through
     * BannerType.fromKey and is re-read as that enum's key, so the library gets a BannerType key
     * rather than the raw string.
     */
    fun mapToBannerAdModel(adModel: BannerModel): BannerAdModel {
        return BannerAdModel(
            adUnitId = adModel.adUnitId ?: "",
            adName = adModel.adName ?: "",
            isShowAd = adModel.isShow,
            resShimmerId = R.layout.layout_banner_ad_shimmer,
            adType = BannerType.fromKey(adModel.adType).key,
            fixedWidthDp = adModel.adWidth,
            isReload = adModel.isReload,
            timeReload = adModel.timeReload,
            enableRetry = adModel.enableRetry,
            retryDelaySeconds = adModel.retryDelaySeconds,
            maxRetryCount = adModel.maxRetryCount
        )
    }

    /**
     * A null ID, name or mode becomes an empty string; the cache timeout and preload flag are
     * copied as they are.
     */
    fun mapToAppOpenAdModel(adModel: AppOpenModel): AppOpenAdModel {
        return AppOpenAdModel(
            adUnitId = adModel.adUnitId ?: "",
            adName = adModel.adName ?: "",
            isShowAd = adModel.isShow,
            cacheTimeoutHours = adModel.cacheTimeoutHours,
            shouldPreloadAfterShown = adModel.shouldPreloadAfterShown,
            adMode = adModel.adMode ?: ""
        )
    }

    /**
     * Mode and type go through AdMode.fromKey and RewardType.fromKey and are sent as those enums'
     * keys.
     */
    fun mapToRewardAdModel(adModel: RewardModel): RewardAdModel {
        return RewardAdModel(
            adUnitID = adModel.adUnitId ?: "",
            adName = adModel.adName ?: "",
            adMode = AdMode.fromKey(adModel.adMode).key,
            adType = RewardType.fromKey(adModel.adType).key,
            isShowAd = adModel.isShow,
        )
    }

    /**
     * Searches LayoutNativeTypes for an exact, case-sensitive key match and returns
     * LAYOUT_NATIVE_ADS_SMALL_2 for a null or unmatched key. For example, "ads_native_medium_3"
     * gives MEDIUM_3, while "medium_3" gives SMALL_2.
     */
    private fun getLayoutNativeInAppByKey(key: String?): LayoutNativeTypes {
        return LayoutNativeTypes.entries.find { it.key == key }
            ?: LayoutNativeTypes.LAYOUT_NATIVE_ADS_SMALL_2
    }
}
