package com.example.data.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Preferences for the refresh schedule of YoutubedlHelper; nothing is scheduled yet.
 */
@Singleton
class SharedPrefSchedulerHelper @Inject constructor(
    @ApplicationContext context: Context
)
