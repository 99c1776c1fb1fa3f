/*
 * Declares the recorder of applet usage events for the store's private data report, with one
 * record method per event kind. Each method takes the same identifying fields (applet id, version,
 * sequence, gray flag, framework version, organ id, api URL) plus that event's own data. Stored
 * events are read back for one api server in batches with loadStoreEvents and removed with delete,
 * which takes a list of those events.
 */
package com.syvonix.lib.applet.privatereport

import com.syvonix.lib.applet.db.entity.ReportEvent

/**
 * Records the applet events the store's private data report collects.
 */
interface IEventRecorder {

    /** Told about recorded events. */
    interface ICallback

    /**
     * Any ICallback subtype may be registered; ICallback itself declares no methods.
     */
    fun <T : ICallback> addCallback(callback: T)

    /**
     * The close event carries openTime and closeTime as well as the record's own timestamp.
     */
    fun recordAppletCloseEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                               frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long,
                               openTime: Long, closeTime: Long, path: String)

    /**
     * The start event adds launchDuration, a description and a startType to the common fields.
     */
    fun recordAppletStartEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                               frameworkVersion: String, organId: String, apiUrl: String, launchDuration: Long,
                               desc: String, timestamp: Long, startType: String, path: String)

    fun recordPageShowEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                            frameworkVersion: String, organId: String, apiUrl: String, pageId: String,
                            pagePath: String, timestamp: Long)

    fun recordPageHideEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                            frameworkVersion: String, organId: String, apiUrl: String, pageId: String,
                            pagePath: String, timestamp: Long)

    fun recordAppletStartFailEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                   frameworkVersion: String, organId: String, apiUrl: String, desc: String,
                                   timestamp: Long)

    fun recordSandboxCrashEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                frameworkVersion: String, organId: String, apiUrl: String, desc: String,
                                timestamp: Long)

    fun recordAccessExceptionEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                   frameworkVersion: String, organId: String, apiUrl: String, url: String,
                                   desc: String, timestamp: Long)

    /**
     * APM events carry an eventType, an eventName and a free-form payload string.
     */
    fun recordApmMonitorEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                              frameworkVersion: String, organId: String, apiUrl: String, eventType: String,
                              eventName: String, timestamp: Long, payload: String)

    /**
     * Takes the api server the events belong to and a limit on the batch; the result may be null.
     */
    fun loadStoreEvents(apiServer: String, limit: Int): List<ReportEvent>?

    fun delete(apiServer: String, events: List<ReportEvent>)
}
