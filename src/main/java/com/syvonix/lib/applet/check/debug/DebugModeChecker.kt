/*
 * Decides whether applet debugging is on for one applet, from the host config's debug mode.
 */
package com.syvonix.lib.applet.check.debug

import android.content.Context
import com.syvonix.lib.applet.client.FinAppConfig

object DebugModeChecker {
    @JvmStatic
    fun isAppletDebugEnabled(context: Context, finAppConfig: FinAppConfig, appId: String?): Boolean {
        when (finAppConfig.appletDebugMode) {
            FinAppConfig.AppletDebugMode.appletDebugModeEnable -> {
                return true
            }
            FinAppConfig.AppletDebugMode.appletDebugModeForbidden -> {
                return false
            }
            else -> {
                // Any mode other than enable or forbidden defers to DebugConfigChecker for this
                // applet; without an id, debugging stays off.
                if (appId != null) {
                    return DebugConfigChecker(context, appId).isDebugEnabled
                }
                return false
            }
        }
    }
}
