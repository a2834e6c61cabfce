/*
 * Reports ad revenue from AdMob paid-event values to Adjust. init stores a default event token
 * that trackRevenue uses when no token is passed. Each call converts micros to a currency amount
 * and sends an ad-revenue record tagged with the ad source. If a token is present, it also sends a
 * revenue event with that token. Any exception is logged rather than thrown.
 */
package com.mobile.v1_ad_lib.adjust_tracking

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo

object AdjustTracking {

    private const val TAG = "AdjustTracking"
    private const val AD_REVENUE_ADMOB = "admob_sdk"

    private var tokenEventAdjust: String? = null

    fun init(token: String) {
        tokenEventAdjust = token
    }

    /**
     * The default token is read on each call, so init must run before any call that relies on it.
     */
    fun trackRevenue(
        adType: String,
        adapterInfo: AdapterResponseInfo?,
        adValue: AdValue,
        eventToken: String? = tokenEventAdjust
    ) {
        try {
            val adSourceName = adapterInfo?.adSourceName ?: "unknown"
            // Converts micros to whole units, e.g. 1_500_000 becomes 1.5.
            val valueUSD = adValue.valueMicros / 1_000_000.0
            Log.d(
                TAG,
                "[$adType] adName=$adSourceName - revenue=$valueUSD ${adValue.currencyCode}"
            )

            // Report revenue to Adjust
            val adRevenue = AdjustAdRevenue(AD_REVENUE_ADMOB).apply {
                setRevenue(valueUSD, adValue.currencyCode)
                setAdRevenueNetwork(adSourceName)
            }
            Adjust.trackAdRevenue(adRevenue)

            // Report track event to Adjust
            if (eventToken.isNullOrEmpty().not()) {
                val event = AdjustEvent(eventToken).apply {
                    setRevenue(valueUSD, adValue.currencyCode)
                }
                Adjust.trackEvent(event)
            } else {
                Log.e(TAG, "Empty Adjust event token for $adType")
            }
        } catch (exception: Exception) {
            Log.e(TAG, "Revenue tracking error $adType: ${exception.localizedMessage}", exception)
        }
    }
}
