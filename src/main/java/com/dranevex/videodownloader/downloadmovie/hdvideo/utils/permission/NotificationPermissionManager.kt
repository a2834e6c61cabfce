/*
 * Asks for the notification-posting permission from either an Activity or a Fragment and reports
 * the outcome through a Boolean callback. Construction registers a result launcher on the owner,
 * so the manager must be created before that owner reaches the started state. requestPermission
 * does one of three things: it answers true at once (below Android 13, or when already granted),
 * opens the system dialog, or first hands a continuation to the rationale listener. The dialog's
 * answer comes back through handlePermissionResult, which may also fire the permanently-denied
 * listener. Both listeners are optional and must be set before requestPermission for them to take
 * part.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication

class NotificationPermissionManager private constructor(
    private val context: Context,
    private val activity: Activity?,
    private val fragment: Fragment?,
    launcherOwner: Any,
    onResult: (Boolean) -> Unit
) {
    private var onPermissionResult: ((Boolean) -> Unit)? = onResult
    private var onShowRationale: ((() -> Unit) -> Unit)? = null
    private var onPermanentlyDenied: (() -> Unit)? = null

    /**
     * Both branches register the same RequestPermission contract; they are split only because
     * ComponentActivity and Fragment each declare their own registerForActivityResult.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = when (launcherOwner) {
        is ComponentActivity -> launcherOwner.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted -> handlePermissionResult(isGranted) }

        is Fragment -> launcherOwner.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted -> handlePermissionResult(isGranted) }

        else -> throw IllegalArgumentException("Owner must be Activity or Fragment")
    }

    constructor(activity: ComponentActivity, onResult: (Boolean) -> Unit) : this(
        context = activity,
        activity = activity,
        fragment = null,
        launcherOwner = activity,
        onResult = onResult
    )

    /**
     * requireContext throws if the fragment is not attached, so this constructor can only run
     * after attachment.
     */
    constructor(fragment: Fragment, onResult: (Boolean) -> Unit) : this(
        context = fragment.requireContext(),
        activity = fragment.activity,
        fragment = fragment,
        launcherOwner = fragment,
        onResult = onResult
    )

    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            onPermissionResult?.invoke(true)
        } else {
            // Nếu quyền vẫn chưa bật và người dùng không yêu cầu giải thích nữa -> Từ chối vĩnh viễn
            if (!shouldShowRationale()) {
                onPermanentlyDenied?.invoke()
            }
            // The false result is still delivered after the permanently-denied listener runs, so a
            // caller receives both signals in that order.
            onPermissionResult?.invoke(false)
        }
    }

    private fun shouldShowRationale(): Boolean {
        // Below Android 13 the permission is not requested at runtime, so no rationale is ever
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        return when {
            fragment != null -> fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            activity != null -> ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
            else -> false
        }
    }

    fun setRationaleListener(listener: (() -> Unit) -> Unit) {
        this.onShowRationale = listener
    }

    fun setOnPermanentlyDeniedListener(listener: () -> Unit) {
        this.onPermanentlyDenied = listener
    }

    fun requestPermission() {
        when {
            // Android 12 and lower do not prompt for notifications at runtime, so success is
            // reported immediately.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> onPermissionResult?.invoke(true)
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> onPermissionResult?.invoke(true)
            else -> {
                if (!shouldShowRationale()) {
                    launchSystemPermissionDialog()
                } else {
                    // The listener receives a function that opens the system dialog and should
                    // call it once the user accepts the explanation. If no listener is set,
                    // nothing is shown and no result is reported.
                    onShowRationale?.invoke {
                        launchSystemPermissionDialog()
                    }
                }
            }
        }
    }

    private fun launchSystemPermissionDialog() {
        // This guard keeps the launcher from being used on versions that lack POST_NOTIFICATIONS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    fun checkNotiPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    fun goToSetting() {
        MyApplication.offAppOpen()
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            // NEW_TASK lets startActivity succeed even when the context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
