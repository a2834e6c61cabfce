/*
 * Enumerates the four load states tracked for a banner ad producer.
 */
package com.mobile.v1_ad_lib.ad_banner

enum class BannerAdProducerState {
    NOT_LOAD,
    LOADING,
    LOADED,
    FAILED
}
