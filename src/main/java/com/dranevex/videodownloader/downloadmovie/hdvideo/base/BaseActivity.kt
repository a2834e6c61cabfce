/*
 * Serves as the base for view-binding activities. onCreate inflates the binding, applies locale
 * and edge-to-edge layout, hides the navigation bar and sets the status bar. It then calls the
 * initView, bindView and bindViewModel hooks in that order, and calls initAd about 100 ms later on
 * the lifecycle scope. Back presses go to onFinish. The class also shows or hides two lazily built
 * loading dialogs. When a touch lands outside a focused EditText, it clears the focus and hides
 * the keyboard, unless the fragment under the finger marks that spot as ignored.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.LoadingAfterAdsDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.LoadingDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.interfaces.FocusClearHandler
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SystemUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The inflater function runs only once, on the first access to binding.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflater: (LayoutInflater) -> VB
) : AppCompatActivity() {

    /**
     * The binding is inflated on its first read, which is normally setContentView in onCreate;
     * every later read returns the same instance.
     */
    val binding: VB by lazy { inflater(layoutInflater) }

    /**
     * When true, the root view is padded by the status bar and navigation bar insets; subclasses
     * override it to false to draw under the status bar.
     */
    protected open val belowStatusBar: Boolean = true
    private val loadingDialog by lazy { LoadingDialog(this) }
    private val loadingAfterAdsDialog by lazy { LoadingAfterAdsDialog(this) }
    /**
     * This is applied at the end of onCreate, so it overrides the light or dark icon setting that
     * setStatusBarColor made earlier in onCreate.
     */
    protected open val isStatusBarThemeLight: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge and locale setup run before super.onCreate, so they take effect before
        // anything super.onCreate restores, such as fragments.
        enableEdgeToEdge()
        SystemUtil.setLocale(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideNavigationBar()
        setStatusBarColor(getColor(R.color.color_app_background), false)
        if (belowStatusBar) {
            drawBelowStatusBar()
        }
        // The hooks run only after setContentView, so binding views are attached when subclasses
        // use them.
        initView()
        bindView()
        bindViewModel()
        // This enabled callback takes every back press; the default onFinish just finishes the
        // activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onFinish()
            }
        })
        // initAd waits about 100 ms, so it runs after onCreate returns, and it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(100)
            initAd()
        }
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = isStatusBarThemeLight
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // On API 29 and below, the immersive flags are written again on every focus change.
        if (Build.VERSION.SDK_INT <= 29) hideNavigationBarInLowerAndroid()
    }

    /**
     * Wraps the base context before the activity uses it, so resources follow the locale from
     * SystemUtil; a null base is passed on as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { SystemUtil.attachBaseContextWithLocale(it) })
    }
    open fun initView() {}
    open fun bindView() {}
    open fun bindViewModel() {}
    open fun initAd() {}
    private fun hideNavigationBar() {
        when {
            // API 29 and lower use systemUiVisibility flags; newer versions hide the bar through
            // the insets controller, and a swipe shows the bars for a while.
            Build.VERSION.SDK_INT <= 29 -> hideNavigationBarInLowerAndroid()
            else -> {
                val controller = WindowInsetsControllerCompat(window, binding.root)
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }
    private fun hideNavigationBarInLowerAndroid() {
        // Assigning here replaces the whole flag set, so on these versions this method and
        // setStatusBarColor overwrite each other's flags; onWindowFocusChanged runs this method
        // again afterwards.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }


    private fun drawBelowStatusBar() {
        // Pads the root with the status bar's top and sides and the navigation bar's bottom; for
        // example, insets of 63 on top and 48 at the bottom give the same padding. The insets are
        // returned unconsumed, so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(
                statusBarInsets.left,
                statusBarInsets.top,
                statusBarInsets.right,
                navigationBarInsets.bottom
            )
            insets
        }
    }
    /**
     * Both show and hide check isShowing, so repeated calls do nothing; even hideDialog builds the
     * lazy dialog on its first call.
     */
    protected fun showDialog() {
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    protected fun hideDialog() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }


    protected fun showDialogAfterAdsLoading() {
        if (!loadingAfterAdsDialog.isShowing) loadingAfterAdsDialog.show()
    }

    protected fun hideDialogAfterAdsLoading() {
        if (loadingAfterAdsDialog.isShowing) loadingAfterAdsDialog.dismiss()
    }
    /**
     * Back presses land here, and an override that skips finish() keeps the activity open.
     */
    open fun onFinish() {
        finish()
    }

    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun setColorStatusBar(resId: Int) {
        setStatusBarColor(ContextCompat.getColor(this, resId), false)
    }

    /**
     * This runs on every resume, including returns from the app's other activities.
     */
    override fun onResume() {
        super.onResume()
        MyApplication.onAppOpen()
    }

    /**
     * A null bundle becomes an empty one, so the intent always carries extras.
     */
    open fun showActivity(activity: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, activity).apply { putExtras(bundle ?: Bundle()) }
        startActivity(intent)
    }
    private var startX = 0f
    private var startY = 0f

    companion object {
        private const val CLICK_THRESHOLD = 10
    }
    /**
     * On a down event outside the focused EditText's visible bounds, this clears the focus and
     * hides the keyboard unless shouldIgnoreTouch returns true; the event is then dispatched
     * normally in every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    if (shouldIgnoreTouch(ev)) return super.dispatchTouchEvent(ev)

                    currentFocus.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the innermost fragment under the point implements FocusClearHandler
     * and one of its visible ignored views contains the point.
     */
    private fun shouldIgnoreTouch(ev: MotionEvent): Boolean {
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()

        val fragment = findFragmentAtTouchPosition(supportFragmentManager, x, y)
        if (fragment is FocusClearHandler) {
            val ignoredViews = fragment.getIgnoredViews()
            val visibleRect = Rect()
            for (v in ignoredViews) {
                // Views that are not VISIBLE are skipped, and one Rect is reused for each view.
                if (v.visibility == View.VISIBLE) {
                    v.getGlobalVisibleRect(visibleRect)
                    if (visibleRect.contains(x, y)) return true
                }
            }
        }
        return false
    }

    private fun findFragmentAtTouchPosition(fm: FragmentManager, x: Int, y: Int): Fragment? {
        // Walks the fragments with the most recently added first, so the topmost of any
        // overlapping fragments wins, then recurses into its children to return the deepest
        // visible match.
        for (fragment in fm.fragments.reversed()) {
            if (fragment != null && fragment.isVisible) {
                val view = fragment.view
                // A fragment without a view is not bounds-checked and counts as containing the
                // point.
                if (view != null) {
                    val r = Rect()
                    view.getGlobalVisibleRect(r)
                    if (!r.contains(x, y)) continue
                }

                val child = findFragmentAtTouchPosition(fragment.childFragmentManager, x, y)
                return child ?: fragment
            }
        }
        return null
    }


    /**
     * On API 30 and above, the light status bar appearance bit is set or cleared through the
     * insets controller; below that, systemUiVisibility is replaced outright.
     */
    fun setStatusBarColor(color: Int, isLight: Boolean) {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
            if (Build.VERSION.SDK_INT >= 30) {
                insetsController?.let {
                    if (isLight) it.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                    else it.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            } else {
                decorView.systemUiVisibility =
                    if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
            }
        }
    }
}
