package com.mobile.v1_ad_lib.ad_reward

/**
 * adMode and adType are free strings; unknown text falls back to LOAD_ONLY and REWARDED rather
 * than failing.
 */
data class RewardAdModel(
    val adUnitID: String,
    val adName: String? = null,
    val adMode: String, // "load_only", "load_and_show"
    val adType: String, // "rewarded", "reward_interstitial"
    val isShowAd: Boolean = true
) {
    // Helper method to get the enum values
    val adDisplayMode: RewardLoadMode
        get() = RewardLoadMode.fromRawValue(adMode) ?: RewardLoadMode.LOAD_ONLY

    val adDisplayType: RewardAdType
        get() = RewardAdType.fromRawValue(adType) ?: RewardAdType.REWARDED
}
