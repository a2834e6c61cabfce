package com.mobile.v1_ad_lib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color

/**
 * An Activity that is finishing or destroyed can no longer host an ad.
 */
fun Activity.isHostDestroyed(): Boolean = isFinishing || isDestroyed

/**
 * A load is skipped when its context is an Activity that can no longer host the ad. Any other
 * context, such as the application, loads.
 */
fun shouldSkipLoad(context: Context): Boolean = (context as? Activity)?.isHostDestroyed() ?: false

/**
 * The colour of a string such as "#RRGGBB" or "#AARRGGBB", or null when it is not a colour.
 */
fun String.safeParseColor(): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
} catch (e: IndexOutOfBoundsException) {
    null
}
