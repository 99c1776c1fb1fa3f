package com.android.base.utils

import android.content.Context
import android.content.Intent

/**
 * Starts activities through [startActivityThrottled], so a double tap opens one screen.
 * ActivityStarter is this object under the name some callers use.
 */
object ActivityUtils {

    fun startActivity(context: Context, intent: Intent) {
        context.startActivityThrottled(intent)
    }
}
