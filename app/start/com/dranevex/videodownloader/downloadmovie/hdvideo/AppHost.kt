package com.dranevex.videodownloader.downloadmovie.hdvideo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host that starts the app (`mvn -B -ntp -q test -Pstart`): it launches the manifest's launcher
 * activity under Robolectric with the real MyApplication, runs the clock on as a device would, does
 * the user's taps of the first run, and saves a PNG of each screen it reaches in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppHost {

    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var count = 0

    private fun save(activity: Activity, page: String = "") {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "%02d-%s%s.png".format(++count, activity.javaClass.simpleName, page))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${activity.javaClass.simpleName}$page -> app/${file.path}")
    }

    /** Runs the clock on (and lets IO threads finish) until [activity] starts another screen. */
    private fun next(activity: Activity): Activity {
        AppDriver.poll(60_000, 250) { shadowOf(activity).peekNextStartedActivity() }
        return AppDriver.startedFrom(activity)!!
    }

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppDriver.runFor(1_000)
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // The splash's messages start once the remote config is fetched (on an IO thread).
        val first = splash.getString(R.string.tv_content_splash_01)
        AppDriver.waitUntil { splash.findViewById<TextView>(R.id.tvContainAdsText).text == first }
        AppDriver.runFor(3_000)
        save(splash)

        // Language: choose French (the fourth row), then Done.
        val language = next(splash)
        AppDriver.runFor(1_000)
        val list = language.findViewById<RecyclerView>(R.id.rvLanguage)
        list.scrollToPosition(3)
        AppDriver.runFor(100)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        AppDriver.runFor(1_000)
        save(language)
        tap(language, R.id.ivDone)

        // Intro: four pages, Next on each.
        val intro = next(language)
        AppDriver.runFor(1_000)
        for (page in 1..4) {
            save(intro, "-$page")
            tap(intro, R.id.tv_next)
        }

        // Home: the bottom nav's four pages.
        val home = next(intro)
        AppDriver.runFor(1_000)
        save(home, "-browser")
        for ((id, page) in listOf(R.id.ib_progress to "progress", R.id.ib_collection to "files", R.id.ib_setting to "settings")) {
            tap(home, id)
            save(home, "-$page")
        }
    }
}
