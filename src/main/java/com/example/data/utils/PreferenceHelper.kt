package com.example.data.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The data layer's SharedPreferences (proxy settings among them).
 */
@Singleton
class PreferenceHelper @Inject constructor(
    @ApplicationContext context: Context
) : SharedPreferenceHelper {
    private val prefs = context.getSharedPreferences("data_preferences", Context.MODE_PRIVATE)

    override fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    override fun setString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    override fun setInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    override fun getBoolean(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null
    override fun getString(key: String): String? = prefs.getString(key, null)
    override fun getInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null
}
