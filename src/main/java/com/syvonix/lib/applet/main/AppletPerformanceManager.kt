/*
 * Keeps the performance entries of one applet in memory and notifies listeners for each entry
 * type. traceEventStart and traceEventEnd pair a start with its end by the key "entryType/name".
 * Every method but the callback variant of getPerformanceList is synchronized on the instance.
 * Listeners are called while that lock is held, on the thread that added the entry.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.model.Performance

/**
 * The performance entries of one applet, kept in memory. An event's start waits for its end
 * (same type and name), which adds it with the time between them as its duration.
 */
class AppletPerformanceManager : IAppletPerformanceManager {

    private val performances = mutableListOf<Performance>()
    /**
     * Holds one pending start per key. A second start with the same key replaces the first.
     */
    private val started = mutableMapOf<String, Performance>()
    private val listeners = mutableMapOf<IAppletPerformanceManager.PerformanceListener, List<String>>()

    @Synchronized
    override fun addPerformance(performance: Performance) {
        performances.add(performance)
        // A listener gets the single new entry as a one-element list, and only if it asked for
        // that entry's type.
        listeners.filterValues { performance.entryType in it }.keys
            .forEach { it.onPerformanceEvents(listOf(performance)) }
    }

    @Synchronized
    override fun traceEventStart(performance: Performance) {
        // This fills in the caller's own object when startTime is 0.
        if (performance.startTime == 0L) performance.startTime = System.currentTimeMillis()
        started[performance.entryType + "/" + performance.name] = performance
    }

    @Synchronized
    override fun traceEventEnd(performance: Performance) {
        val start = started.remove(performance.entryType + "/" + performance.name) ?: return
        // For example, a start at 1000 paired with an end whose startTime is 0, read at clock
        // 1250, gives duration 250. An end with startTime 1300 gives 300. An end with no matching
        // start returns without adding anything.
        val end = if (performance.startTime == 0L) System.currentTimeMillis() else performance.startTime
        // copy keeps every field of the start and sets only its duration.
        addPerformance(start.copy(duration = end - start.startTime))
    }

    @Synchronized
    override fun addPerformanceListener(
        entryTypes: List<String>,
        performanceListener: IAppletPerformanceManager.PerformanceListener
    ) {
        listeners[performanceListener] = entryTypes
    }

    @Synchronized
    override fun removePerformanceListener(performanceListener: IAppletPerformanceManager.PerformanceListener) {
        listeners.remove(performanceListener)
    }

    /**
     * Returns a copy, so the caller can iterate it without holding the lock.
     */
    @Synchronized
    override fun getPerformanceList(): List<Performance> = performances.toList()

    override fun getPerformanceList(callback: FinCallback<List<Performance>>) {
        // The callback runs at once, on the caller's thread.
        callback.onSuccess(getPerformanceList())
    }
}
