/*
 * Sends events to Firebase Analytics, creating the instance in setup or lazily on the first log,
 * and catches any Exception from logging so it does not reach callers.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.v1_ad_lib.event_tracker.EventTracker

class FirebaseEventTrackerImpl : EventTracker {
    private var analytics: FirebaseAnalytics? = null

    override fun setup(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    override fun log(context: Context, name: String, bundle: Bundle) {
        // This fallback lets log work even when setup was never called.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context)
        }

        try {
            analytics?.logEvent(name, bundle)
            Log.d("FirebaseEventTracker", "Event logged: $name, bundle=$bundle")
        } catch (e: Exception) {
            Log.e("FirebaseEventTracker", "Failed to log event $name", e)
        }
    }

    /**
     * Wraps a single string pair in a new Bundle, so name x with key k and value v logs a bundle
     * holding only k=v.
     */
    fun log(context: Context, name: String, key: String, value: String) {
        val bundle = Bundle().apply { putString(key, value) }
        log(context, name, bundle)
    }
}
