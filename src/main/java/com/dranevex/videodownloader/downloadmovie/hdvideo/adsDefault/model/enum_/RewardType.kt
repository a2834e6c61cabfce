/*
 * Maps string keys to two reward ad variants.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_

enum class RewardType(val key: String) {
    REWARDED("rewarded"),
    REWARDED_INTERSTITIAL("reward_interstitial");

    companion object {
        /**
         * Only an exact match counts, so "reward_interstitial" gives REWARDED_INTERSTITIAL. Null
         * or any other key falls back to REWARDED.
         */
        fun fromKey(key: String?): RewardType = entries.find { it.key == key } ?: REWARDED
    }
}
