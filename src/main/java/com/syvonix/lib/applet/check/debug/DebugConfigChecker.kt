package com.syvonix.lib.applet.check.debug

import android.content.Context

/**
 * An applet's own debugging switch, as the applet last set it (kept in the app's preferences).
 */
class DebugConfigChecker(context: Context, private val appId: String) {

    private val prefs = context.getSharedPreferences("fin_applet_debug", Context.MODE_PRIVATE)

    val isDebugEnabled: Boolean
        get() = prefs.getBoolean(appId, false)

    fun setDebugEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(appId, enabled).apply()
    }
}
