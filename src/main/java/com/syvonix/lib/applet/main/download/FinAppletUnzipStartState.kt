/*
 * Start state that invokes onCreate from its init block, during construction.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.FinAppHomeActivity

class FinAppletUnzipStartState(activity: FinAppHomeActivity) : FinAppletStartState(activity) {

    init {
        onCreate()
    }

}
