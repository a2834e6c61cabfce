// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served: only
// the members this app calls. There is no server: the values are the in-app defaults, read from the XML
// resource given to setDefaultsAsync (<defaultsMap><entry><key/><value/></entry></defaultsMap>); a fetch
// completes at once with nothing new to activate. It does not depend on a FirebaseApp being set up: the
// application context is taken from ActivityThread.
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import org.xmlpull.v1.XmlPullParser

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

class FirebaseRemoteConfig private constructor(private val context: Context) {
    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    /** A fetch completes at once, so there is no interval to keep. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Replaces the defaults with the entries of the XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val entries = mutableMapOf<String, String>()
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        key?.let { entries[it] = value }
                        key = null
                        value = ""
                    }
                    tag = null
                }
            }
        }
        parser.close()
        defaults = entries
        return Tasks.forResult(null)
    }

    /** No server: completes with false, as nothing new was fetched to activate. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.forResult(null)

    /** The default for the key, or "" when it has none. */
    fun getValue(key: String) = FirebaseRemoteConfigValue(defaults[key] ?: "")

    companion object {
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig(ActivityThread.currentApplication()).also { instance = it }
        }
    }
}

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asString() = value
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43_200L

        fun build() = FirebaseRemoteConfigSettings()
    }
}
