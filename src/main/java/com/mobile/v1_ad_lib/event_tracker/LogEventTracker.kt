/*
 * Event tracker that writes setup and each event to the Android debug log.
 */
package com.mobile.v1_ad_lib.event_tracker

import android.content.Context
import android.os.Bundle
import android.util.Log

class LogEventTracker: EventTracker {

    override fun setup(context: Context) {
        super.setup(context)
        Log.d("LogEventTracker", "Tracker setup done")
    }

    override fun log(context: Context, name: String, bundle: Bundle) {
        Log.d("LogEventTracker", "Event: $name, bundle=$bundle")
    }

    /**
     * Convenience overload that wraps a single string key and value in a new Bundle.
     */
    fun log(context: Context, name: String, key: String, value: String) {
        log(context, name, Bundle().apply
        { putString(key, value) })
    }
}
