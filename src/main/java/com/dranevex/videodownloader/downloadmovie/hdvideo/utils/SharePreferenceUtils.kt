/*
 * Wraps SharedPreferences with typed get and set helpers keyed by names the caller passes in, plus
 * fixed-key helpers for the rated flag, the permission flag, the welcome-back flag, a paired int
 * and string, the device language and the chosen app language. Each call fetches the preferences
 * again from the given Context, so any Context works and nothing is cached here. Most writes use
 * apply, which updates the in-memory values at once and saves to disk in the background.
 * forceRated and saveDeviceLanguage use commit instead, which writes before returning. Language
 * flows from changeLang or saveLocale into setPreLanguage, and setLocale reads it back through
 * getPreLanguage to apply it to a Context's resources.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Locale

/**
 * Every helper except the language pair reads and writes the single private file named
 * by PREF_NAME.
 */
object SharePreferenceUtils {

    /**
     * Last locale built by changeLang; it is only written here and stays null until changeLang
     * runs with a non-empty language.
     */
    private var myLocale: Locale? = null
    private const val KEY_DEVICE_LANGUAGE = "device_language"
    /**
     * Changing this name points every helper at a new, empty file, so values saved earlier would
     * no longer be read.
     */
    private const val PREF_NAME = "V196_Mirror_Plus_SharePreference"
    const val LANGUAGE: String = "LANGUAGE"
    const val RATE: String = "RATE"
    const val COUNT_APP: String = "COUNT_APP"
    const val CHECK_PERMISSION: String = "CHECK_PERMISSION"

    /**
     * apply makes the new value visible to getInt at once, even before it reaches disk.
     */
    fun setInt(context: Context, nameString: String, limitNumber: Int) {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putInt(nameString, limitNumber)
        editor.apply()
    }

    fun getInt(context: Context, nameString: String, ifDefault: Int = 0): Int {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return settings.getInt(nameString, ifDefault)
    }

    fun setString(context: Context, nameString: String, url: String) {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putString(nameString, url)
        editor.apply()
    }

    /**
     * A two-argument call resolves to this overload rather than the defaulted one below, because
     * Kotlin prefers the candidate that needs no default arguments; it returns null when the key
     * is absent.
     */
    fun getString(context: Context, nameString: String): String? {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return settings.getString(nameString, null)
    }

    /**
     * Only a three-argument call or a named defValue reaches this overload; it falls back to
     * defValue when the key is missing or holds null.
     */
    fun getString(context: Context, key: String, defValue: String = ""): String {
        val sharedPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPrefs.getString(key, defValue) ?: defValue
    }

    fun setLong(context: Context, nameString: String, l: Long) {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putLong(nameString, l)
        editor.apply()
    }

    /**
     * Returns 0 when nothing is stored, so callers cannot tell an absent key from a stored 0.
     */
    fun getLong(context: Context, nameString: String): Long {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return settings.getLong(nameString, 0)
    }

    fun setBoolean(context: Context, nameString: String, l: Boolean) {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putBoolean(nameString, l)
        editor.apply()
    }

    fun getBoolean(context: Context, nameString: String, ifDefault: Boolean = false): Boolean {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return settings.getBoolean(nameString, ifDefault)
    }

    /**
     * Both keys go into one editor and one apply, so they are saved together and a reader never
     * sees only one of the two updated.
     */
    fun saveDataEngine(context: Context, keyInt: Int, keyString: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("KEY_INT", keyInt)
        editor.putString("KEY_STRING", keyString)
        editor.apply()
    }

    /**
     * If nothing was saved, the result is (-1, ""), because the getString default is an empty
     * string and not null.
     */
    fun getData(context: Context): Pair<Int, String> {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val keyInt = sharedPreferences.getInt("KEY_INT", -1)
        val keyString = sharedPreferences.getString("KEY_STRING", "") ?: "Google"
        return Pair(keyInt, keyString)
    }

    fun setPermission(context: Context, isCheckpermission: Boolean) {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putBoolean(CHECK_PERMISSION, isCheckpermission)
        editor.apply()
    }

    fun getPermission(context: Context, defValue: Boolean = false): Boolean {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return settings.getBoolean(CHECK_PERMISSION, defValue)
    }
    /**
     * Defaults to true, so this stays true until forceRWcb stores false.
     */
    fun isWcb(context: Context): Boolean {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return settings.getBoolean("WELCOMEBACK", true)
    }

    fun forceRWcb(context: Context, show: Boolean) {
        val settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        settings.edit().putBoolean("WELCOMEBACK", show).apply()
    }

    fun isRated(context: Context): Boolean {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return settings.getBoolean(RATE, false)
    }

    /**
     * commit writes to disk before returning, unlike the apply-based setters; its Boolean result
     * is discarded.
     */
    fun forceRated(context: Context) {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putBoolean(RATE, true)
        editor.commit()
    }

    /**
     * Passes the value to setPreLanguage, so null or empty input leaves the stored language
     * unchanged.
     */
    fun saveLocale(context: Context, lang: String?) {
        setPreLanguage(context, lang)
    }

    /**
     * An empty stored language means none was chosen, so the current default locale is put back on
     * this context's resources; otherwise changeLang applies and saves the stored code again.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context) {
        val getPreLanguage = getPreLanguage(context)
        if (getPreLanguage == "") {
            val config = Configuration()
            val locale = Locale.getDefault()
            Locale.setDefault(locale)
            config.locale = locale
            // updateConfiguration changes only the resources of the Context passed in, so each
            // screen that needs the language must call this.
            context.resources.updateConfiguration(
                config,
                context.resources.displayMetrics
            )
        } else {
            changeLang(getPreLanguage, context)
        }
    }

    /**
     * The language is saved before it is applied, so a later setLocale applies it again. For
     * example, changeLang("fr", ctx) stores "fr" under KEY_LANGUAGE in the "data" file, makes
     * French the JVM default locale and updates ctx's resources.
     */
    @Suppress("DEPRECATION")
    fun changeLang(lang: String?, context: Context) {
        // A case-insensitive comparison with "" is simply an emptiness check; an empty code
        // returns before anything is saved or applied.
        if (lang.equals("", ignoreCase = true)) return
        myLocale = Locale(lang)
        saveLocale(context, lang)
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        context.resources.updateConfiguration(
            config,
            context.resources.displayMetrics
        )
    }


    /**
     * Stored in the main file under its own key, apart from the chosen language kept in the "data"
     * file, and written with commit.
     */
    fun saveDeviceLanguage(context: Context, languageCode: String) {
        val settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putString(KEY_DEVICE_LANGUAGE, languageCode)
        editor.commit()
    }

    fun getDeviceLanguage(context: Context): String? {
        val settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return settings.getString(KEY_DEVICE_LANGUAGE, null)
    }

    /**
     * Reads the separate "data" file and returns "" when no language was ever saved, which
     * setLocale treats as none chosen.
     */
    fun getPreLanguage(mContext: Context): String? {
        return mContext.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getString("KEY_LANGUAGE", "")
    }

    /**
     * Null or empty input is ignored, so the previous choice stays rather than being cleared.
     */
    fun setPreLanguage(context: Context, language: String?) {
        if (language != null && language != "") {
            val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            editor.putString("KEY_LANGUAGE", language)
            editor.apply()
        }
    }

    fun setFloat(context: Context, nameString: String, limitNumber: Float) {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putFloat(nameString, limitNumber)
        editor.apply()
    }

    /**
     * Returns ifDefault, which is 0f unless given, when the key is absent.
     */
    fun getFloat(context: Context, nameString: String, ifDefault: Float = 0f): Float {
        val settings: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return settings.getFloat(nameString, ifDefault)
    }
}
