package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.main.event.AppletEvent
import com.syvonix.lib.applet.performance.AppletPerformanceProfiler
import com.syvonix.lib.applet.sdk.model.Performance

/**
 * Reports the named steps of an applet's start: each is traced by the profiler, and an uploaded
 * one is also kept as a performance entry of the applet.
 */
class FinAppletEventReporter(private val appContext: FinAppContext) {

    private val profiler = AppletPerformanceProfiler()

    /** The steps reported so far, oldest first. */
    val events = mutableListOf<AppletEvent>()

    fun report(event: String, timestamp: Long = System.currentTimeMillis(), upload: Boolean = true) {
        val appletEvent = AppletEvent(appContext.appId.orEmpty(), event, timestamp)
        synchronized(events) { events.add(appletEvent) }
        profiler.trace(appletEvent)
        if (upload) {
            appContext.performanceManager.addPerformance(Performance("applet", event, timestamp, 0L))
        }
    }
}
