/*
 * Contract for deciding whether an ad may show, with a reason.
 */
package com.mobile.v1_ad_lib.ad_validator

import android.content.Context

interface AdValidator {
    fun shouldShowAd(context: Context): Boolean
    fun reason(): String = "unknown"
}
