/*
 * Forwards debug, warning and error messages to android.util.Log under the given tag, and logs a
 * null message as an empty string.
 */
package com.syvonix.lib.applet.client

import android.util.Log

/**
 * Log output of the applet runtime.
 */
object FinAppTrace {

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tag, msg.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, t: Throwable? = null) {
        Log.e(tag, msg.orEmpty(), t)
    }
}
