/*
 * Defines the app's analytics event names and offers two ways to send them. logEvent records an
 * event synchronously with Firebase Analytics, and logToRealtimeDB writes one asynchronously into
 * Firebase Realtime Database. Callers pick a constant, optionally fill a Bundle of parameters, and
 * pass both in. The two senders are independent and neither calls the other. Exceptions thrown by
 * the send calls are caught and printed or logged instead of being rethrown. One long-lived
 * coroutine scope is shared by every database write.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.tracking

import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object EventTracking {

    /**
     * Each constant's value is identical to its name, so a string seen in reports can be searched
     * directly in code. Names are grouped by a screen prefix, mostly with _view, _open or _show
     * for display and _click for taps.
     */
    const val splash_open = "splash_open"

    const val tab_view = "tab_view"
    const val tab_setting_click = "tab_setting_click"
    const val tab_seeall_click = "tab_seeall_click"
    const val tab_menu_click = "tab_menu_click"
    const val tab_menu_option_click = "tab_menu_option_click"
    const val tab_file_click = "tab_file_click"
    const val tab_howtouse_click = "tab_howtouse_click"
    const val tab_web_click = "tab_web_click"
    const val tab_paste_click = "tab_paste_click"
    const val tab_tabnumber_click = "tab_tabnumber_click"
    const val tab_progress_click = "tab_progress_click"
    const val tab_search_click = "tab_search_click"

    const val search_view = "search_view"
    const val search_search_bar_click = "search_search_bar_click"
    const val search_icondownload_click = "search_icondownload_click"
    const val search_tab_number_click = "search_tab_number_click"
    const val search_menu_click = "search_menu_click"
    const val search_menu_option_click = "search_menu_option_click"
    const val search_home_click = "search_home_click"
    const val search_back_click = "search_back_click"

    const val tablist_view = "tablist_view"
    const val tablist_clear_all_click = "tablist_clear_all_click"
    const val tablist_delete_tab_click = "tablist_delete_tab_click"
    const val tablist_new_tab_click = "tablist_new_tab_click"
    const val tablist_clear_all_delete_click = "tablist_clear_all_delete_click"
    const val tablist_clear_all_cancel_click = "tablist_clear_all_cancel_click"

    const val download_view = "download_view"
    const val download_quality_click = "download_quality_click"
    const val download_close_click = "download_close_click"
    const val download_rename_click = "download_rename_click"
    const val download_download_click = "download_download_click"

    const val notify_view = "notify_view"
    const val notify_agree_click = "notify_agree_click"
    const val notify_cancel_click = "notify_cancel_click"

    const val progress_view = "progress_view"
    const val progress_setting_click = "progress_setting_click"
    const val progress_tab_click = "progress_tab_click"
    const val progress_file_click = "progress_file_click"
    const val progress_paused_click = "progress_paused_click"
    const val progress_resuming_click = "progress_resuming_click"
    const val progress_remove_cancel_click = "progress_remove_cancel_click"
    const val progress_retry_click = "progress_retry_click"
    const val progress_remove_click = "progress_remove_click"
    const val progress_remove_remove_click = "progress_remove_remove_click"
    const val progress_video_click = "progress_video_click"

    const val file_view = "file_view"
    const val file_private_folder_click = "file_private_folder_click"
    const val file_setting_click = "file_setting_click"
    const val file_tab_click = "file_tab_click"
    const val file_progress_click = "file_progress_click"
    const val file_menu_click = "file_menu_click"
    const val file_menu_option_click = "file_menu_option_click"
    const val file_select_click = "file_select_click"
    const val file_video_click = "file_video_click"

    const val history_view = "history_view"
    const val history_back_click = "history_back_click"
    const val history_copy_click = "history_copy_click"
    const val history_delete_click = "history_delete_click"
    const val history_delete_cancel_click = "history_delete_cancel_click"
    const val history_delete_delete_click = "history_delete_delete_click"
    const val history_delete_all_click = "history_delete_all_click"
    const val history_delete_all_delete_click = "history_delete_all_delete_click"
    const val history_delete_all_cancel_click = "history_delete_all_cancel_click"

    const val bookmark_view = "bookmark_view"
    const val bookmark_back_click = "bookmark_back_click"
    const val bookmark_copy_click = "bookmark_copy_click"
    const val bookmark_delete_click = "bookmark_delete_click"
    const val bookmark_delete_all_click = "bookmark_delete_all_click"
    const val bookmark_delete_all_delete_click = "bookmark_delete_all_delete_click"
    const val bookmark_delete_all_cancel_click = "bookmark_delete_all_cancel_click"

    const val howtouse_view = "howtouse_view"
    const val howtouse_back_click = "howtouse_back_click"

    const val setting_view = "setting_view"
    const val setting_share_click = "setting_share_click"
    const val setting_language_click = "setting_language_click"
    const val setting_feedback_click = "setting_feedback_click"
    const val setting_rate_click = "setting_rate_click"
    const val setting_privacy_policy_click = "setting_privacy_policy_click"
    const val setting_file_click = "setting_file_click"
    const val setting_progress_click = "setting_progress_click"
    const val setting_tab_click = "setting_tab_click"

    const val language_fo_open = "language_fo_open"
    const val language_fo_save_click = "language_fo_save_click"

    const val onboarding1_next_click = "onboarding1_next_click"
    /**
     * These view events start with a capital O and are sent exactly as written, so reports list
     * them apart from the lowercase onboarding click events.
     */
    const val Onboarding1_next_view = "Onboarding1_next_view"
    const val onboarding2_next_click = "onboarding2_next_click"
    const val Onboarding2_next_view = "Onboarding2_next_view"
    const val onboarding3_next_click = "onboarding3_next_click"
    const val Onboarding3_next_view = "Onboarding3_next_view"
    const val onboarding4_start_click = "onboarding4_start_click"
    const val Onboarding4_start_view = "Onboarding4_start_view"

    const val permission_open = "permission_open"
    const val permission_agree_click = "permission_agree_click"
    const val permission_cancel_click = "permission_cancel_click"

    const val private_view = "private_view"
    const val private_small_menu_click = "private_small_menu_click"
    const val private_menu_click = "private_menu_click"
    const val private_small_menu_option_click = "private_small_menu_option_click"
    const val private_menu_option_click = "private_menu_option_click"
    const val private_video_click = "private_video_click"
    const val private_back_click = "private_back_click"

    /**
     * rate_submit and rate_not_now lack the _click suffix used by the other groups, so queries
     * matching on that suffix will not include them.
     */
    const val rate_show = "rate_show"
    const val rate_submit = "rate_submit"
    const val rate_not_now = "rate_not_now"

    /**
     * The IO dispatcher keeps database work off the main thread. SupervisorJob stops one failed
     * launch from cancelling the scope, so later writes still run. The scope is never cancelled
     * and lives as long as the process.
     */
    private val trackingScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun logEvent(eventName: String, block: Bundle.() -> Unit = {}) {
        // The receiver lambda fills the bundle, for example logEvent(tab_view) { putString("tab",
        // "home") }. With the default empty block the event is sent without parameters. An
        // exception from the block is thrown before the try and reaches the caller.
        val bundle = Bundle().apply(block)

        try {
            Firebase.analytics.logEvent(eventName, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logToRealtimeDB(eventName: String, bundle: Bundle) {
        // The bundle is read later on an IO thread, so the caller should not modify it after this
        // call.
        trackingScope.launch {
            try {
                // The path depends only on manufacturer and device model, so every install on the
                // same model writes into the same node. For example, manufacturer "abc" and device
                // "x1" give events/abc_x1.
                val deviceIdentifier = "${Build.MANUFACTURER}_${Build.DEVICE}"
                val dbRef = FirebaseDatabase.getInstance().getReference("events/$deviceIdentifier")
                // An empty bundle stores just the event name string; otherwise a map of the
                // parameters is stored with name and timestamp added.
                val dataToLog = if (bundle.isEmpty) {
                    eventName
                } else {
                    val paramsMap = bundleToStringMap(bundle).toMutableMap()
                    // These are written after the bundle's keys, so a parameter called name or
                    // timestamp is overwritten by these values.
                    paramsMap["name"] = eventName
                    paramsMap["timestamp"] = System.currentTimeMillis()
                    paramsMap
                }
                // push() creates a new unique child key, so repeated events are appended rather
                // than replacing each other. The write result is not awaited.
                dbRef.push().setValue(dataToLog)
            } catch (e: Exception) {
                Log.e("Tracking", "Error pushing to RTDB", e)
            }
        }
    }

    private fun bundleToStringMap(bundle: Bundle): Map<String, Any?> {
        // Values keep their original types rather than being converted to strings, and a key whose
        // value is null maps to null.
        return bundle.keySet().associateWith { key -> bundle.get(key) }
    }
}
