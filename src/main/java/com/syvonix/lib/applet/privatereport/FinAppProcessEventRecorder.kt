/*
 * Forwards applet analytics events to a recorder reached through
 * FinAppHomeActivity.invokeAidlServerApi. Each record method first looks up the FinAppHomeActivity
 * registered in ActivityRegistry for the applet id. It drops the event if there is none or if its
 * mFinAppInfo.appType is not "release". Otherwise it calls the method of the same name on the
 * receiver of the block passed to invokeAidlServerApi. Before forwarding, identity fields may be
 * filled from that activity's mFinAppInfo, which is the shared state every record method reads.
 * Registering callbacks, loading stored events and deleting them have no effect here.
 */
package com.syvonix.lib.applet.privatereport

import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.main.ActivityRegistry
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.ext.ifEmptyFrom

/**
 * All eight record methods below repeat the same lookup, release filter, fallbacks and error
 * handling, so a change to any of these steps must be made in each of them.
 */
class FinAppProcessEventRecorder : IEventRecorder {

    /**
     * The callback is accepted and discarded; nothing is stored, so this recorder never invokes a
     * registered callback.
     */
    override fun <T : IEventRecorder.ICallback> addCallback(callback: T) = Unit

    companion object {}

    /**
     * Records an applet close; timestamp, openTime, closeTime and path are passed on unchanged,
     * while the identity fields may be replaced from mFinAppInfo.
     */
    override fun recordAppletCloseEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        openTime: Long,
        closeTime: Long,
        path: String
    ) {
        // 仅统计 release 类型的小程序
        val finAppActivity =
            (ActivityRegistry.getActivity(appletId) as FinAppHomeActivity?) ?: return
        // This applet info is the source of the release check and of every fallback value; it is
        // read once here and then used again inside the block.
        val finAppInfo = finAppActivity.mFinAppInfo
        // Only an exact match passes, so any other type, including "Release" with a different
        // letter case, returns before anything is sent.
        if (finAppInfo.appType != "release") return
        // The string names the remote operation; the block runs with the API object as its
        // receiver, so the this below refers to that object and not to this recorder.
        finAppActivity.invokeAidlServerApi("recordAppletCloseEvent") {
            try {
                // Each ifEmptyFrom call offers a value from finAppInfo as the alternative for its
                // string argument. The sequence is replaced only when negative: -1 becomes
                // finAppInfo.sequence, while 0 is sent as 0. The isGrayVersion parameter is never
                // forwarded; finAppInfo.isGrayVersion is sent instead.
                this.recordAppletCloseEvent(
                    appletId.ifEmptyFrom { finAppInfo.appId },
                    appletVersion.ifEmptyFrom { finAppInfo.appVersion },
                    if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                    finAppInfo.isGrayVersion,
                    frameworkVersion.ifEmptyFrom { finAppInfo.frameworkVersion },
                    organId.ifEmptyFrom { finAppInfo.groupId },
                    apiUrl.ifEmptyFrom {
                        // When finStoreConfig is null, the alternative offered is an empty string
                        // rather than null.
                        finAppInfo.finStoreConfig?.apiServer ?: ""
                    },
                    timestamp,
                    openTime,
                    closeTime,
                    path
                )
            } catch (e: Exception) {
                // Any Exception from the remote call is printed and swallowed, so a failed report
                // never reaches the caller of this method.
                e.printStackTrace()
            }
            // The block always yields null; no value from the remote call is handed back.
            null
        }
    }

    /**
     * Records a completed applet launch; launchDuration, desc, timestamp, startType and path are
     * sent unchanged after the same lookup and release check.
     */
    override fun recordAppletStartEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        launchDuration: Long,
        desc: String,
        timestamp: Long,
        startType: String,
        path: String
    ) {
        // 仅统计 release 类型的小程序
        val finAppActivity =
            (ActivityRegistry.getActivity(appletId) as FinAppHomeActivity?) ?: return
        val finAppInfo = finAppActivity.mFinAppInfo
        if (finAppInfo.appType != "release") return
        finAppActivity.invokeAidlServerApi("recordAppletStartEvent") {
            try {
                // The organId alternative here is groupId, or an empty string when groupId is
                // null. The sequence, gray flag and other fallbacks behave as in
                // recordAppletCloseEvent.
                this.recordAppletStartEvent(
                    appletId.ifEmptyFrom { finAppInfo.appId },
                    appletVersion.ifEmptyFrom { finAppInfo.appVersion },
                    if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                    finAppInfo.isGrayVersion,
                    frameworkVersion.ifEmptyFrom { finAppInfo.frameworkVersion },
                    organId.ifEmptyFrom { finAppInfo.groupId ?: "" },
                    apiUrl.ifEmptyFrom {
                        finAppInfo.finStoreConfig?.apiServer ?: ""
                    },
                    launchDuration,
                    desc,
                    timestamp,
                    startType,
                    path
                )
            } catch (e: Exception) {
                // Swallowing the exception means a start report lost on the remote side leaves no
                // trace beyond the printed stack trace.
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Records a page becoming visible; pageId, pagePath and timestamp travel unchanged, and
     * nothing is sent unless the applet's activity is still registered.
     */
    override fun recordPageShowEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        timestamp: Long
    ) {
        // 仅统计 release 类型的小程序
        val finAppActivity =
            (ActivityRegistry.getActivity(appletId) as FinAppHomeActivity?) ?: return
        val finAppInfo = finAppActivity.mFinAppInfo
        if (finAppInfo.appType != "release") return
        finAppActivity.invokeAidlServerApi("recordPageShowEvent") {
            try {
                // The organId alternative is groupId with an empty-string default, so a null
                // groupId is offered as "".
                this.recordPageShowEvent(
                    appletId.ifEmptyFrom { finAppInfo.appId },
                    appletVersion.ifEmptyFrom { finAppInfo.appVersion },
                    if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                    finAppInfo.isGrayVersion,
                    frameworkVersion.ifEmptyFrom { finAppInfo.frameworkVersion },
                    organId.ifEmptyFrom { finAppInfo.groupId ?: "" },
                    apiUrl.ifEmptyFrom {
                        finAppInfo.finStoreConfig?.apiServer ?: ""
                    },
                    pageId,
                    pagePath,
                    timestamp
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Takes the same arguments as recordPageShowEvent and forwards them to recordPageHideEvent on
     * the remote object.
     */
    override fun recordPageHideEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        timestamp: Long
    ) {
        // 仅统计 release 类型的小程序
        val finAppActivity =
            (ActivityRegistry.getActivity(appletId) as FinAppHomeActivity?) ?: return
        val finAppInfo = finAppActivity.mFinAppInfo
        if (finAppInfo.appType != "release") return
        finAppActivity.invokeAidlServerApi("recordPageHideEvent") {
            try {
                // The organId alternative is groupId without an empty-string default, unlike
                // recordPageShowEvent.
                this.recordPageHideEvent(
                    appletId.ifEmptyFrom { finAppInfo.appId },
                    appletVersion.ifEmptyFrom { finAppInfo.appVersion },
                    if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                    finAppInfo.isGrayVersion,
                    frameworkVersion.ifEmptyFrom { finAppInfo.frameworkVersion },
                    organId.ifEmptyFrom { finAppInfo.groupId },
                    apiUrl.ifEmptyFrom {
                        finAppInfo.finStoreConfig?.apiServer ?: ""
                    },
                    pageId,
                    pagePath,
                    timestamp
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Records a failed launch with its desc. The activity must still be registered under appletId
     * and be of release type, or the failure is not reported.
     */
    override fun recordAppletStartFailEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        timestamp: Long
    ) {
        // 仅统计 release 类型的小程序
        val finAppActivity =
            (ActivityRegistry.getActivity(appletId) as FinAppHomeActivity?) ?: return
        val finAppInfo = finAppActivity.mFinAppInfo
        if (finAppInfo.appType != "release") return
        finAppActivity.invokeAidlServerApi("recordAppletStartFailEvent") {
            try {
                // The identity fallbacks match recordAppletCloseEvent; desc and timestamp are
                // passed through as given.
                this.recordAppletStartFailEvent(
                    appletId.ifEmptyFrom { finAppInfo.appId },
                    appletVersion.ifEmptyFrom { finAppInfo.appVersion },
                    if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                    finAppInfo.isGrayVersion,
                    frameworkVersion.ifEmptyFrom { finAppInfo.frameworkVersion },
                    organId.ifEmptyFrom { finAppInfo.groupId },
                    apiUrl.ifEmptyFrom {
                        finAppInfo.finStoreConfig?.apiServer ?: ""
                    },
                    desc,
                    timestamp
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Records a sandbox crash with its desc and timestamp. The event is reported only while the
     * applet's FinAppHomeActivity is present in ActivityRegistry.
     */
    override fun recordSandboxCrashEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        timestamp: Long
    ) {
        // 仅统计 release 类型的小程序
        val finAppActivity =
            (ActivityRegistry.getActivity(appletId) as FinAppHomeActivity?) ?: return
        val finAppInfo = finAppActivity.mFinAppInfo
        if (finAppInfo.appType != "release") return
        finAppActivity.invokeAidlServerApi("recordSandboxCrashEvent") {
            try {
                // The sequence argument is sent as given when it is zero or positive. A negative
                // value, such as -5, is replaced by finAppInfo.sequence.
                this.recordSandboxCrashEvent(
                    appletId.ifEmptyFrom { finAppInfo.appId },
                    appletVersion.ifEmptyFrom { finAppInfo.appVersion },
                    if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                    finAppInfo.isGrayVersion,
                    frameworkVersion.ifEmptyFrom { finAppInfo.frameworkVersion },
                    organId.ifEmptyFrom { finAppInfo.groupId },
                    apiUrl.ifEmptyFrom {
                        finAppInfo.finStoreConfig?.apiServer ?: ""
                    },
                    desc,
                    timestamp
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Records an access failure for the given url with its desc. Both strings are forwarded
     * unchanged, with the same lookup and release filter as the other methods.
     */
    override fun recordAccessExceptionEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        timestamp: Long
    ) {
        // 仅统计 release 类型的小程序
        val finAppActivity =
            (ActivityRegistry.getActivity(appletId) as FinAppHomeActivity?) ?: return
        val finAppInfo = finAppActivity.mFinAppInfo
        if (finAppInfo.appType != "release") return
        finAppActivity.invokeAidlServerApi("recordAccessExceptionEvent") {
            try {
                this.recordAccessExceptionEvent(
                    appletId.ifEmptyFrom { finAppInfo.appId },
                    appletVersion.ifEmptyFrom { finAppInfo.appVersion ?: "" },
                    if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                    finAppInfo.isGrayVersion,
                    frameworkVersion.ifEmptyFrom { finAppInfo.frameworkVersion },
                    organId.ifEmptyFrom { finAppInfo.groupId },
                    apiUrl.ifEmptyFrom {
                        finAppInfo.finStoreConfig?.apiServer ?: ""
                    },
                    url,
                    desc,
                    timestamp
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Records an APM monitor event; eventType, eventName and payload are opaque strings that are
     * forwarded untouched.
     */
    override fun recordApmMonitorEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        eventType: String,
        eventName: String,
        timestamp: Long,
        payload: String
    ) {
        // 仅统计 release 类型的小程序
        val finAppActivity =
            (ActivityRegistry.getActivity(appletId) as FinAppHomeActivity?) ?: return
        val finAppInfo = finAppActivity.mFinAppInfo
        if (finAppInfo.appType != "release") return
        finAppActivity.invokeAidlServerApi("recordApmMonitorEvent") {
            try {
                // The organId alternative uses groupId with an empty-string default, as in
                // recordAppletStartEvent and recordPageShowEvent.
                this.recordApmMonitorEvent(
                    appletId.ifEmptyFrom { finAppInfo.appId },
                    appletVersion.ifEmptyFrom { finAppInfo.appVersion },
                    if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                    finAppInfo.isGrayVersion,
                    frameworkVersion.ifEmptyFrom { finAppInfo.frameworkVersion },
                    organId.ifEmptyFrom { finAppInfo.groupId ?: "" },
                    apiUrl.ifEmptyFrom {
                        finAppInfo.finStoreConfig?.apiServer ?: ""
                    },
                    eventType,
                    eventName,
                    timestamp,
                    payload
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Always returns null for any apiServer and limit; this recorder exposes no stored events.
     */
    override fun loadStoreEvents(apiServer: String, limit: Int): List<ReportEvent>? {
        // 不提供此方法实现
        return null
    }

    /**
     * Does nothing, so none of the events passed in are removed by this recorder.
     */
    override fun delete(apiServer: String, events: List<ReportEvent>) {
        // 不提供此方法实现
    }
}
