/*
 * Blocks ads when the running app's version name is in a given list. shouldShowAd looks the
 * version up and, on a match, stores the reason that reason() returns. Before any match, reason()
 * returns an empty string.
 */
package com.mobile.v1_ad_lib.ad_validator

import android.content.Context
import android.content.pm.PackageManager

class VersionAdValidator(
    private val blockedVersions: List<String>
) : AdValidator {

    private var blockReason: String = ""

    override fun shouldShowAd(context: Context): Boolean {
        val appVersion = getAppVersionName(context)
        if (blockedVersions.contains(appVersion)) {
            blockReason = "blocked_by_version_$appVersion"
            return false
        }
        return true
    }

    override fun reason(): String = blockReason

    private fun getAppVersionName(context: Context): String {
        return try {
            val pm = context.packageManager
            val packageName = context.packageName
            val info = pm.getPackageInfo(packageName, 0)
            // A missing version name or a failed lookup gives "unknown", which blocks only if
            // "unknown" is in the list.
            info.versionName ?: "unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            "unknown"
        }
    }
}
