/*
 * Calls the inherited onCreate from its initializer, so setup runs at construction.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class FinAppletLoadingDownloadState(activity: FinAppHomeActivity) :
    FinAppletStartState(activity) {

    init {
        onCreate()
    }

}
