/*
 * Serves applet screens over binder. onBind returns the same Stub for every bind. Its methods keep
 * a list of screen callbacks with no repeats, a list of applet ids that reported start-up, and the
 * events the screens record. Each record method builds a JSON object from the seven shared fields
 * through common, adds its own fields, and then calls record. record stamps a type string on the
 * object and stores it in the report store selected by apiUrl. The phone, avatar, launch, feedback
 * and contact calls each answer with a failure, false or a log line.
 */
package com.syvonix.lib.applet.ipc

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.gson.JsonObject
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.db.entity.ReportEvent
import java.util.UUID

/**
 * The host process's service that applet screens bind to (action
 * `<package>.action.APP_AIDL_SERVER`): it keeps the screens' callbacks, hands out the transition
 * animations, and keeps the events the screens record (per store, encrypted) for the private
 * data report.
 */
class FinAppAidlService : Service() {

    /**
     * Every access here locks on this list. Readers get a copy through listeners, so they never
     * iterate a list that a binder call is changing.
     */
    private val callbacks = mutableListOf<FinAppCallback>()

    /** The applet screens bound now. */
    val listeners: List<FinAppCallback>
        get() = synchronized(callbacks) { callbacks.toList() }

    /** The applets whose screens said they had started, in order. */
    val initializedApplets = mutableListOf<String>()

    /**
     * One Stub instance answers every client. Its methods may run on different threads at once, so
     * each change to a shared list is made under a lock.
     */
    private val binder = object : FinAppAidlServer.Stub() {

        // The membership check and the add happen under one lock, so two concurrent calls can't
        // both add the same callback. Sameness is decided by equals.
        override fun registerListener(callback: FinAppCallback) {
            synchronized(callbacks) { if (callback !in callbacks) callbacks.add(callback) }
        }

        // Removing a callback that was never registered leaves the list unchanged.
        override fun unregisterListener(callback: FinAppCallback) {
            synchronized(callbacks) { callbacks.remove(callback) }
        }

        /** The host sets no animations of its own: each is 0, the system's default. */
        override fun getActivityTransitionAnim(): Map<String, Int> = mapOf(
            "toFrontEnterAnim" to 0,
            "toFrontExitAnim" to 0,
            "toBackEnterAnim" to 0,
            "toBackExitAnim" to 0
        )

        // Nothing checks for repeats, so an applet that reports twice is listed twice.
        override fun onAppInitComplete(appId: String) {
            FinAppTrace.d(TAG, "applet $appId started")
            synchronized(initializedApplets) { initializedApplets.add(appId) }
        }

        // Every record method follows the same path: common builds the shared fields, apply adds
        // the event's own, and record adds the type and stores it. Here openTime and closeTime are
        // kept as given; no duration is derived from them.
        override fun recordAppletCloseEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                            frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long,
                                            openTime: Long, closeTime: Long, path: String) {
            record("close", apiUrl, common(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, timestamp)
                .apply { addProperty("openTime", openTime); addProperty("closeTime", closeTime); addProperty("path", path) })
        }

        override fun recordAppletStartEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                            frameworkVersion: String, organId: String, apiUrl: String, launchDuration: Long,
                                            desc: String, timestamp: Long, startType: String, path: String) {
            record("start", apiUrl, common(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, timestamp)
                .apply { addProperty("launchDuration", launchDuration); addProperty("desc", desc); addProperty("startType", startType); addProperty("path", path) })
        }

        override fun recordPageShowEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                         frameworkVersion: String, organId: String, apiUrl: String, pageId: String,
                                         pagePath: String, timestamp: Long) {
            // page_show and page_hide carry identical fields. Only the type string set in record
            // tells them apart.
            record("page_show", apiUrl, common(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, timestamp)
                .apply { addProperty("pageId", pageId); addProperty("pagePath", pagePath) })
        }

        override fun recordPageHideEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                         frameworkVersion: String, organId: String, apiUrl: String, pageId: String,
                                         pagePath: String, timestamp: Long) {
            record("page_hide", apiUrl, common(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, timestamp)
                .apply { addProperty("pageId", pageId); addProperty("pagePath", pagePath) })
        }

        override fun recordAppletStartFailEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                                frameworkVersion: String, organId: String, apiUrl: String, desc: String,
                                                timestamp: Long) {
            // start_fail and crash share one field set and differ only in their type.
            record("start_fail", apiUrl, common(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, timestamp)
                .apply { addProperty("desc", desc) })
        }

        override fun recordSandboxCrashEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                             frameworkVersion: String, organId: String, apiUrl: String, desc: String,
                                             timestamp: Long) {
            record("crash", apiUrl, common(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, timestamp)
                .apply { addProperty("desc", desc) })
        }

        override fun recordAccessExceptionEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                                frameworkVersion: String, organId: String, apiUrl: String, url: String, desc: String,
                                                timestamp: Long) {
            // This is the only event that carries a url field as well as desc.
            record("access_exception", apiUrl, common(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, timestamp)
                .apply { addProperty("url", url); addProperty("desc", desc) })
        }

        override fun recordApmMonitorEvent(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                                           frameworkVersion: String, organId: String, apiUrl: String, eventType: String,
                                           eventName: String, timestamp: Long, payload: String) {
            // payload is stored as a plain string property and is not parsed. Any JSON inside it
            // therefore appears escaped in the stored content.
            record("apm", apiUrl, common(appletId, appletVersion, appletSequence, isGrayVersion, frameworkVersion, organId, timestamp)
                .apply { addProperty("eventType", eventType); addProperty("eventName", eventName); addProperty("payload", payload) })
        }

        /** The host gives the applets no phone number, avatar, app launch, feedback page or help-desk chat. */
        override fun setPhoneNumberCallback(callback: ApiCallback?) {
            // The caller's onFail receives -1 and the message. A null callback gets nothing and
            // raises no error.
            callback?.onFail(-1, "not supported")
        }

        override fun chooseAvatar(callback: ApiCallback?) {
            callback?.onFail(-1, "not supported")
        }

        // Returning false tells the caller that no app was opened.
        override fun launchApp(appParameter: String?): Boolean = false

        override fun feedback(info: android.os.Bundle?) {
            // Nothing is shown; the call only logs. If info is null, the log reads "null".
            FinAppTrace.d(TAG, "no feedback page for ${info?.getString("appId")}")
        }

        override fun sendContact(params: String?): Boolean = false
    }

    /**
     * Builds the fields every event shares. JsonObject keeps insertion order, so the type added
     * later by record comes last in the text.
     */
    private fun common(appletId: String, appletVersion: String, appletSequence: Int, isGrayVersion: Boolean,
                       frameworkVersion: String, organId: String, timestamp: Long) = JsonObject().apply {
        addProperty("appletId", appletId)
        addProperty("appletVersion", appletVersion)
        addProperty("appletSequence", appletSequence)
        addProperty("isGrayVersion", isGrayVersion)
        addProperty("frameworkVersion", frameworkVersion)
        addProperty("organId", organId)
        addProperty("timestamp", timestamp)
    }

    /**
     * type is added to the caller's object in place. The compact JSON text is stored under a fresh
     * random UUID together with its length in UTF-16 chars, not bytes. For example, content ending
     * in ,"type":"crash"} with 120 chars is stored with length 120.
     */
    private fun record(type: String, apiUrl: String, event: JsonObject) {
        event.addProperty("type", type)
        val content = event.toString()
        // The store is looked up on every event. Events with different apiUrl values go to the
        // stores that StoreManager gives for each apiUrl.
        StoreManager.getInstance(application).getReportEventStore(apiUrl)
            .recordEvent(ReportEvent(UUID.randomUUID().toString(), content, content.length))
    }

    /**
     * The intent is not examined: every bind gets the same binder.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    private companion object {
        const val TAG = "FinAppAidlService"
    }
}
