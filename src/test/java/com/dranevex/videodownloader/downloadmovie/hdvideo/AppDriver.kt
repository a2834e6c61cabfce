package com.dranevex.videodownloader.downloadmovie.hdvideo

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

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

    /** Runs the main looper's clock on by [stepMs] between looks, until [probe] gives a value. */
    fun <T : Any> poll(timeoutMs: Long, stepMs: Long, probe: () -> T?): T {
        var value: T? = null
        waitUntil(timeoutMs) { runFor(stepMs); value = probe(); value != null }
        return value!!
    }

    /** Creates and resumes the activity that [from] started last; null if it started none. */
    fun startedFrom(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands the result of [child] back to [parent], as the system does when the child finishes. */
    fun returnResult(parent: Activity, child: Activity) {
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        runFor(300)
    }

    /**
     * WorkManager keeps one instance per process and Robolectric makes an application per test: this
     * test's WorkManager is made from the configuration [app] provides (HiltWorkerFactory).
     */
    fun workManagerOf(app: Application): WorkManager {
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
        return WorkManager.getInstance(app)
    }

    /** A sub-resource request of the page in [webView], handed to its web client on a worker thread as the WebView does. */
    fun pageRequests(webView: WebView, url: String) {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("User-Agent" to "Mozilla/5.0")
        }
        thread { shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request) }.join()
    }
}
