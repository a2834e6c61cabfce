package com.example.data.utils

import android.content.Context

/**
 * Holds the application context for the data layer's objects that are not injected.
 */
object ContextUtils {
    var applicationContext: Context? = null
        private set

    fun initApplicationContext(context: Context) {
        applicationContext = context.applicationContext
    }
}
