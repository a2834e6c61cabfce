package com.dranevex.videodownloader.downloadmovie.hdvideo

import android.app.Activity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the host does for the tests: runs the main looper's clock on, and starts the activities that
 * the app asks for, as the system would.
 */
object AppDriver {

    /** Runs the main looper for [millis] of its clock: delays, posted callbacks and coroutines on Main. */
    fun runFor(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Waits in real time for work on other threads (IO, WorkManager), running the main looper meanwhile. */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Creates and resumes the activity that [from] started last; null if it started none. */
    fun startedFrom(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
