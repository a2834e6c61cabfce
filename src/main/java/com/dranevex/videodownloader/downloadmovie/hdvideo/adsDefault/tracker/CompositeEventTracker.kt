/*
 * Forwards setup and each logged event to every wrapped tracker in list order, so one call reaches
 * all of them; an exception from one tracker stops the trackers after it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker

import android.content.Context
import android.os.Bundle
import com.mobile.v1_ad_lib.event_tracker.EventTracker

class CompositeEventTracker(private val trackers: List<EventTracker>) : EventTracker {

    override fun setup(context: Context) {
        trackers.forEach { it.setup(context) }
    }

    override fun log(context: Context, name: String, bundle: Bundle) {
        trackers.forEach { it.log(context, name, bundle) }
    }
}
