package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The chosen language is kept by SharePreferenceUtils; the region name of that choice is kept
 * beside it.
 */
object SystemUtil {
    private const val KEY_REGION_NAME = "KEY_REGION_NAME"

    fun getPreLanguage(context: Context): String? = SharePreferenceUtils.getPreLanguage(context)

    fun setLocale(context: Context) = SharePreferenceUtils.setLocale(context)

    fun saveLocale(context: Context, lang: String?) = SharePreferenceUtils.saveLocale(context, lang)

    fun saveRegionName(context: Context, name: String?) {
        if (name != null) SharePreferenceUtils.setString(context, KEY_REGION_NAME, name)
    }

    fun getRegionName(context: Context): String? = SharePreferenceUtils.getString(context, KEY_REGION_NAME)

    /**
     * A context whose resources use the saved language; with none saved, the context itself.
     */
    fun attachBaseContextWithLocale(context: Context): Context {
        val language = getPreLanguage(context)
        if (language.isNullOrEmpty()) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(language))
        return context.createConfigurationContext(configuration)
    }
}
