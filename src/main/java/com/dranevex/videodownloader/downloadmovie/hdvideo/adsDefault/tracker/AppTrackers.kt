/*
 * Holds one app-wide composite tracker that sends every event to the Firebase tracker and a
 * LogEventTracker; init runs setup on both.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker

import android.content.Context
import com.mobile.v1_ad_lib.event_tracker.EventTracker
import com.mobile.v1_ad_lib.event_tracker.LogEventTracker

object AppTrackers {
    val tracker: CompositeEventTracker = CompositeEventTracker(listOf<EventTracker>(FirebaseEventTrackerImpl(),LogEventTracker()))
    fun init(context: Context) {
        tracker.setup(context)
    }
}
