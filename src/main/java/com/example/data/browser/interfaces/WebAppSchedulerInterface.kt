package com.example.data.browser.interfaces

import android.content.Context

/**
 * The JavaScript bridge that each browser tab exposes to its pages as "Android". No page script
 * of the app calls into it, so it offers no methods yet.
 */
class WebAppSchedulerInterface(context: Context)
