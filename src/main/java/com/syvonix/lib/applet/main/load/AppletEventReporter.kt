package com.syvonix.lib.applet.main.load

import com.syvonix.lib.applet.appservice.AppServiceView
import com.syvonix.lib.applet.client.FinAppTrace

/**
 * Reports the steps of the applet's service to the applet screen's event reporter.
 */
object AppletEventReporter {

    /** isDebugSync also logs the step for the applet's debugging. */
    fun AppServiceView.reportEvent(event: String, isDebugSync: Boolean) {
        activity.appContext.eventReporter.report(event)
        if (isDebugSync) FinAppTrace.d("AppletEvent", "${activity.getAppId()} $event")
    }
}
