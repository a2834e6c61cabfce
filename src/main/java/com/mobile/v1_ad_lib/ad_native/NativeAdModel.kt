/*
 * Holds the settings for one native ad: its unit id, layout and shimmer resource ids, optional
 * color strings, and flags for showing, collapsing, reloading and retrying.
 */
package com.mobile.v1_ad_lib.ad_native

/**
 * Unless overridden, retry is enabled with a five-second delay and at most three attempts.
 */
data class NativeAdModel(
    val adUnitId: String,
    val adName: String? = null,
    val resLayoutId: Int,
    val resShimmerId: Int,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val buttonColor: String? = null,
    val isShowAd: Boolean,
    val isCollapsible: Boolean = false,
    val isReload: Boolean = false,
    val timeReload: Long = 0L,
    val enableRetry: Boolean = true,
    val retryDelaySeconds: Long = 5L,
    val maxRetryCount: Int = 3
)
