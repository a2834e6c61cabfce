/*
 * Sets up process-wide services at startup and sends the user to a welcome-back screen when the
 * app returns to the foreground. onCreate initializes the preference stores, Firebase and the
 * shared context, and starts YoutubeDL and FFmpeg setup off the main thread. It then registers the
 * application both as a process lifecycle observer and as an activity lifecycle callback. The
 * activity callbacks keep a weak reference to the latest started or resumed activity, which the
 * process-level onStart reads to launch the welcome-back screen. Companion flags, changed from
 * outside this class, can suppress that launch while an ad is showing or when resume handling is
 * turned off.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.example.data.utils.ContextUtils
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.mobile.v1_ad_lib.AdsApplication
import com.mobile.v1_ad_lib.ad_manager.AdManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.noInternet.NoInternetActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.splash.NativeFullActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.splash.SplashActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.welcome_back.WelcomeBackActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SystemUtil
import com.orhanobut.hawk.Hawk
import com.yausername.ffmpeg.FFmpeg
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLException
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp(AdsApplication::class)
class MyApplication(

) :
    Hilt_MyApplication(),
    DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks,
    Configuration.Provider {

    companion object {
        /**
         * When true, the process-level onStart returns before any welcome-back launch and before
         * its log line, so coming back from a full-screen ad does not open that screen.
         */
        var showingAd = false

        /**
         * The property already generates a JVM setter named setShowingAd, so this function needs a
         * different JVM name to avoid a signature clash; Kotlin callers still call it as
         * setShowingAd.
         */
        @JvmName("updateShowingAd")
        fun setShowingAd(value: Boolean) {
            showingAd = value
        }

        /**
         * Second gate for the welcome-back launch, switched by offAppOpen and onAppOpen; unlike
         * showingAd, it skips only the launch and not the log line.
         */
        var isShowResume = true

        fun offAppOpen() {
            isShowResume = false
        }

        fun onAppOpen() {
            isShowResume = true
        }

        var globalSessionStartTime: Long = 0

        /**
         * Zero means no session has started yet, so the first call stores the current wall-clock
         * time and every later call leaves it unchanged.
         */
        fun initSessionIfNeeded() {
            if (globalSessionStartTime == 0L) {
                globalSessionStartTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Held weakly so the application, which lives as long as the process, does not keep a stopped
     * activity from being garbage collected; once it is collected, get() returns null and onStart
     * launches nothing.
     */
    private var currentActivityRef: WeakReference<Activity?>? = null

    // Shows the welcome-back screen when the app returns to the foreground,
    // unless the current screen is one of the excluded ones.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (showingAd) return
        currentActivityRef?.get()?.let { activity ->
            if (isShowResume) {
                val excludedActivities = listOf(
                    WelcomeBackActivity::class,
                    SplashActivity::class,
                    NativeFullActivity::class,
                    NoInternetActivity::class
                )
                // isInstance also matches subclasses of the listed screens, so those screens are
                // excluded as well.
                if (excludedActivities.none { it.isInstance(activity) }) {
                    val intent = Intent(activity, WelcomeBackActivity::class.java).apply {
                        // The activity is started from the application context rather than from an
                        // activity, which requires NEW_TASK.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
            }
        }
        Log.d("ACTIVITY_LIFECYCLE", "${javaClass.simpleName} - onStart")
    }

    /**
     * Runs before onCreate; wrapping the base context first means resources loaded through this
     * application resolve in the saved language.
     */
    override fun attachBaseContext(base: Context) {
        val updatedContext = updateBaseContextLocale(base)
        super.attachBaseContext(updatedContext)
    }

    private fun updateBaseContextLocale(context: Context): Context {
        val language = SystemUtil.getPreLanguage(context)
        // For example, a saved tag of "fr" produces a French locale, which is set as the JVM
        // default and on the configuration; a null or empty value returns the context unchanged.
        return if (!language.isNullOrEmpty()) {
            val locale = Locale.forLanguageTag(language)
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
        } else {
            context
        }
    }


    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * WorkManager reads this when it builds itself on demand; workerFactory is injected during
     * super.onCreate, so this getter must not be read before then.
     */
    override val workManagerConfiguration: Configuration
        get() {
            return Configuration.Builder().setWorkerFactory(workerFactory).build()
        }

    override fun onCreate() {
        // Hilt performs injection here, so workerFactory is ready before anything below can use
        // it.
        super<Hilt_MyApplication>.onCreate()
        SharePreferenceManager.init(this)
        Hawk.init(this).build()
        Firebase.initialize(this)
        ContextUtils.initApplicationContext(applicationContext)
        // Init and update run in sequence inside one coroutine on a background dispatcher, so the
        // update never starts before init finishes and neither step blocks the main thread; the
        // scope is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Default).launch {
            initializeYoutubeDL()
            updateYoutubeDL()
        }
        // Registering this observer is what makes the onStart above fire when the app moves to the
        // foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
        AdManager.instance.setupAppContext(this)
    }

    /**
     * Both tokens are read from string resources on each access.
     */
    override val appTokenAdjust: String
        get() = getString(R.string.adjust_token)

    override val tokenEventAdjust: String
        get() = getString(R.string.adjust_token_event)
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        Log.d("ACTIVITY_LIFECYCLE", "${javaClass.simpleName} - onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        Log.d("ACTIVITY_LIFECYCLE", "${javaClass.simpleName} - onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("ACTIVITY_LIFECYCLE", "${javaClass.simpleName} - onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("ACTIVITY_LIFECYCLE", "${javaClass.simpleName} - onActivityDestroyed")
    }


    /**
     * Only YoutubeDLException is caught and logged; FFmpeg init comes after YoutubeDL init, so a
     * YoutubeDL failure skips it.
     */
    private fun initializeYoutubeDL() {
        try {
            YoutubeDL.getInstance().init(applicationContext)
            FFmpeg.getInstance().init(applicationContext)
        } catch (e: YoutubeDLException) {
            Log.e("dl_dev", "Failed to initialize youtubedl-android $e")
        }
    }

    /**
     * Requests an update from the MASTER channel; any Throwable, including network errors, is
     * printed and otherwise ignored.
     */
    private fun updateYoutubeDL() {
        try {
            val status = YoutubeDL.getInstance().updateYoutubeDL(
                applicationContext,
                YoutubeDL.UpdateChannel.MASTER
            )
            Log.d("dl_dev", "UPDATE_STATUS MASTER: $status")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
