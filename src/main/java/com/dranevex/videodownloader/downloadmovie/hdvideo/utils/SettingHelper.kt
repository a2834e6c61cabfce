/*
 * Actions for a settings screen: share the app's store listing as text, rate the app, give
 * feedback, and open the policy page. Rating starts in showRateApp, whose dialog listener marks
 * the app rated and, on a rating, calls onRateApp. That method requests the Play in-app review
 * flow and, once the launch succeeds, calls rateAppOnStore. Every path here that starts an
 * activity calls MyApplication.offAppOpen just before it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.FeedbackBottomSheet
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.RatingDialog

object SettingHelper {
    fun showShareApp(context: Context) {
        MyApplication.offAppOpen()
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            // The shared text is the app name on one line and, on the next, a store listing
            // address built from the package name.
            putExtra(
                Intent.EXTRA_TEXT,
                ("${context.getString(R.string.app_name)}\nhttps://play.google.com/store/apps/details?id=${context.packageName}")
            )
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    fun showRateApp(activity: Activity, callBack: (() -> Unit)? = null) {
        val ratingDialog = RatingDialog(activity, object : RatingDialog.RatingListener {
            override fun send(value: Int) {
                // Both callbacks set the rated flag, but only rating goes on to the review flow.
                SharePreferenceUtils.forceRated(activity)
            }

            override fun rating(value: Int) {
                SharePreferenceUtils.forceRated(activity)
                onRateApp(activity)
            }
        })
        ratingDialog.show()
        val bundle = Bundle()
        bundle.putString("position", "Setting")
        // Analytics failures are only printed; the dialog is already showing by this point.
        try {
            Firebase.analytics.logEvent("rate_show", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The callback runs on dismissal only if the rated flag is set by then, so closing the
        // dialog without choosing skips it unless the app was rated earlier.
        ratingDialog.setOnDismissListener {
            if (SharePreferenceUtils.isRated(activity)) {
                callBack?.invoke()
            }
        }
    }

    private fun rateAppOnStore(context: Context) {
        try {
            val uri =
                "market://details?id=${context.packageName}".toUri()
            val rateAppIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                // These flags keep the store screen out of this app's history and open it as a
                // separate task each time.
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
            }
            MyApplication.offAppOpen()
            context.startActivity(rateAppIntent)
        } catch (e: ActivityNotFoundException) {
            // No store app installed, fall back to the browser
            MyApplication.offAppOpen()
            val uri =
                "http://play.google.com/store/apps/details?id=${context.packageName}".toUri()
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun onRateApp(activity: Activity) {
        // The try covers only building and sending the request; the listeners run later, so
        // exceptions inside them are not caught here.
        try {
            // reviewInfo is assigned in the success branch before its single use, so it is never
            // read unset.
            lateinit var reviewInfo: ReviewInfo
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The flag is set as soon as a review flow is obtained, before any review is
                    // shown.
                    SharePreferenceUtils.forceRated(activity)
                    reviewInfo = task.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    // A successful launch does not report whether a review was given, so the store
                    // page follows every successful launch.
                    flow.addOnSuccessListener {
                        rateAppOnStore(activity)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFeedback(fragmentManager: FragmentManager) {
        val feedbackBottomSheet = FeedbackBottomSheet()
        // The tag names this sheet's fragment within the fragment manager.
        feedbackBottomSheet.show(fragmentManager, "FeedbackBottomSheet")
    }

    fun showPolicy(context: Context) {
        MyApplication.offAppOpen()
        context.startActivity(
            Intent(Intent.ACTION_VIEW, "https://policy.example/home".toUri())
        )
    }
}
