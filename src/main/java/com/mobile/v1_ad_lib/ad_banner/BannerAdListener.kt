package com.mobile.v1_ad_lib.ad_banner

/**
 * Callback dành cho banner để đồng bộ sự kiện vòng đời với UI.
 */
interface BannerAdListener {
    /** Được gọi khi banner load thành công. */
    fun onAdLoaded() {}

    /** Được gọi khi banner load thất bại. */
    fun onAdFailedToLoad() {}

    /** Được gọi khi quảng cáo không đủ điều kiện hiển thị. */
    fun onAdNotReady() {}

    /** Được gọi khi impression được ghi nhận. */
    fun onAdImpression() {}
}
