/*
 * Maps load-mode strings such as "load_only" to enum values.
 */
package com.mobile.v1_ad_lib.ad_reward

enum class RewardLoadMode (val rawValue: String) {
    LOAD_ONLY("load_only"),
    LOAD_AND_SHOW("load_and_show");

    companion object {
        fun fromRawValue(value: String): RewardLoadMode? {
            // Ignores case, and an unknown string gives null.
            return entries.find { it.rawValue.equals(value, ignoreCase = true) }
        }
    }
}
