/*
 * Handles the reportApmMonitor call from an applet. It checks the request fields and fills in a
 * report time. It then passes the event, together with the running applet's details and API server
 * taken from the hosting activity, to the shared event recorder. Every failed check ends with
 * callback.onFail().
 */
package com.syvonix.lib.applet.api.applet

import android.app.Activity

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.utils.ext.isEmpty
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.eventRecorder

import org.json.JSONObject

class ApmReportModule(activity: Activity) : BaseApi(activity) {

    companion object {
        const val API_REPORT_APM_MONITOR = "reportApmMonitor"
    }

    override fun apis(): Array<String> {
        return arrayOf(API_REPORT_APM_MONITOR)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_REPORT_APM_MONITOR -> reportApmEvent(param, callback)
        }
    }

    private fun reportApmEvent(param: JSONObject, callback: ICallback) {
        // Checks run in order: non-empty params, then a non-blank eventType, then a non-blank
        // eventName. The first check that fails reports onFail and stops.
        if (param.isEmpty()) {
            callback.onFail()
            return
        }

        val eventType = param.optString("eventType")
        if (eventType.isNullOrBlank()) {
            callback.onFail()
            return
        }

        val eventName = param.optString("eventName")
        if (eventName.isNullOrBlank()) {
            callback.onFail()
            return
        }

        val timestamp = param.optLong("timestamp")
        // A missing or invalid timestamp falls back to the current time
        val reportTime = if (timestamp < 1) System.currentTimeMillis() else timestamp

        val payload = param.optJSONObject("payload")

        // Applet info and store config are read from the context, so any context that is not a
        // FinAppHomeActivity fails the call.
        val activity = context as? FinAppHomeActivity ?: return callback.onFail()
        val finAppInfo = activity.mFinAppInfo
        // Null applet fields are sent as empty strings. The payload is sent as its JSON text, or
        // as an empty string when it is missing or is not a JSON object.
        eventRecorder.recordApmMonitorEvent(
            finAppInfo.appId ?: "",
            finAppInfo.appVersion ?: "",
            finAppInfo.sequence,
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            activity.finAppletContainer.storeConfig.apiServer,
            eventType,
            eventName,
            reportTime,
            payload?.toString() ?: ""
        )
    }

}
