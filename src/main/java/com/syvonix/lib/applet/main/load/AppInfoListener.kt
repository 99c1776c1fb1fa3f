/*
 * Declares callbacks for app lifecycle events, each given the FinAppInfo of the affected app.
 */
package com.syvonix.lib.applet.main.load

import com.syvonix.lib.applet.client.FinAppInfo

/**
 * No method has a default body, so implementers must override all seven.
 */
interface AppInfoListener {
    fun onAppOpened(appInfo: FinAppInfo)
    fun onAppClosed(appInfo: FinAppInfo)
    fun onAppUpdated(appInfo: FinAppInfo)
    fun onAppRemoved(appInfo: FinAppInfo)
    fun onAppInstalled(appInfo: FinAppInfo)
    fun onAppPreloaded(appInfo: FinAppInfo)
    fun onAppCleared(appInfo: FinAppInfo)
}
