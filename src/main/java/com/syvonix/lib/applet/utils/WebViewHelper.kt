/*
 * Turns on inspection of every web view in the process when the activity is the applet home
 * activity and the applet's debug mode is on; any other activity is left unchanged.
 */
package com.syvonix.lib.applet.utils

import android.app.Activity
import android.webkit.WebView
import com.syvonix.lib.applet.appservice.AppServiceView
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.check.debug.DebugModeChecker
import com.syvonix.lib.applet.main.FinAppHomeActivity

object WebViewHelper {

    /** Lets the applet's web views be inspected where the applet's debugging is on. */
    @JvmStatic
    fun setup(activity: Activity, appService: AppServiceView, appConfig: AppConfig) {
        val home = activity as? FinAppHomeActivity ?: return
        if (DebugModeChecker.isAppletDebugEnabled(home, home.finAppConfig, home.getAppId())) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }
}
