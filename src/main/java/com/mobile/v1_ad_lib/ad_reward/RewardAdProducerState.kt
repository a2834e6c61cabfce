/*
 * Lists the four load states: not loaded, loading, loaded or failed.
 */
package com.mobile.v1_ad_lib.ad_reward

enum class RewardAdProducerState {
    NOT_LOAD, LOADING, LOADED, FAILED,
}
