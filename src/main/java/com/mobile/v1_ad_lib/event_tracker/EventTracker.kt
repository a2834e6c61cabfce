/*
 * Event logging contract; setup is optional and does nothing by default.
 */
package com.mobile.v1_ad_lib.event_tracker

import android.content.Context
import android.os.Bundle

interface EventTracker {

    fun setup(context: Context) {}

    fun log(context: Context, name: String, bundle: Bundle = Bundle.EMPTY)

}
