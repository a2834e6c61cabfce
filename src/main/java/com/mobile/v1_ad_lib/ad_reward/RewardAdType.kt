/*
 * Maps reward ad type strings to enum values through their raw strings.
 */
package com.mobile.v1_ad_lib.ad_reward

enum class RewardAdType(val rawValue: String) {
    REWARDED("rewarded"),
    REWARDED_INTERSTITIAL("reward_interstitial");

    companion object {
        fun fromRawValue(value: String): RewardAdType? {
            // Ignores case, so "Rewarded" gives REWARDED, and an unknown string gives null.
            return entries.find { it.rawValue.equals(value, ignoreCase = true) }
        }
    }
}
