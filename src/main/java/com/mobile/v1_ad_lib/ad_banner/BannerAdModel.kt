package com.mobile.v1_ad_lib.ad_banner

/**
 * Tham số cấu hình cho một banner.
 *
 * @param adUnitId ID của ad unit.
 * @param adName Tên định danh.
 * @param resShimmerId Resource shimmer.
 * @param adType Loại banner dạng rawValue (adaptive / collapsible_top / collapsible_bottom).
 * @param fixedWidthDp Chiều rộng cố định (dp), có thể null.
 * @param isShowAd Có hiển thị quảng cáo không.
 * @param isReload Có cho phép reload định kỳ không.
 * @param timeReload Khoảng thời gian reload.
 * @param enableRetry Bật auto retry mỗi lần load lỗi.
 * @param retryDelaySeconds Delay trước mỗi lần retry.
 * @param maxRetryCount Số lần retry tối đa.
 */
data class BannerAdModel(
    val adUnitId: String,
    val adName: String? = null,
    val resShimmerId: Int,
    val adType: String,
    val fixedWidthDp: Int? = null,
    val isShowAd: Boolean,
    val isReload: Boolean = false,
    val timeReload: Long = 0L,
    val enableRetry: Boolean = true,
    val retryDelaySeconds: Long = 5,
    val maxRetryCount: Int = 3
) {
    /**
     * Unknown adType strings fall back to ADAPTIVE instead of failing, so a misspelled
     * "collapsible_top" quietly gives an adaptive banner. Matching ignores case, so "Adaptive"
     * also works.
     */
    val adDisplayType: BannerAdType
        get() = BannerAdType.fromRawValue(adType) ?: BannerAdType.ADAPTIVE
}
