/*
 * Times the loading stages of applets from a stream of named events and writes each stage's
 * duration to the trace log. Both entry points look up or create a per-appId event list in a
 * shared map. When a "done"-style event arrives, logCost scans that list for the matching earlier
 * event and logs the timestamp difference, and only then is the new event appended. A "start"
 * event clears the list, so measurements only span events since the latest start for that appId.
 * Sub-package events are renamed with the package name so several packages can be timed side by
 * side.
 */
package com.syvonix.lib.applet.performance

import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.main.event.AppletEvent
import com.syvonix.lib.applet.helpers.copyForEachSafety
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class AppletPerformanceProfiler {
    /**
     * Maps each appId to its ordered list of recorded events; lists stay in the map after success
     * or failure and are reset only by the next "start" for that appId.
     */
    private val appletEvents by lazy {
        HashMap<String, MutableList<AppletEvent>>()
    }

    /**
     * Used only to print the wall-clock time when an applet starts.
     */
    private val format by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
    }

    companion object {
        private const val TAG = "AppletPerformance"
    }

    fun trace(appletEvent: AppletEvent) {
        val appId = appletEvent.appId
        var sequence = appletEvents[appId]
        if (sequence == null) {
            sequence = mutableListOf()
            appletEvents[appId] = sequence
        }

        val timestamp = appletEvent.timestamp

        // Each stage is timed before its event is appended, so the search sees only earlier
        // events; for example download_applet_start at 1000 and download_applet_done at 1350 logs
        // "download_applet cost time : 350".
        when (appletEvent.eventName) {
            "start" -> {
                // Drops events from any previous run of the same applet so that later stages match
                // this run's start events.
                sequence.clear()
                sequence.add(appletEvent)

                // Logs the current clock at the time of the call, not the event's own timestamp.
                FinAppTrace.d(TAG, "Start applet $appId ${format.format(System.currentTimeMillis())}")
            }

            "get_applet_info_done" -> {
                logCost(appId, sequence, "get_applet_info_start", timestamp, "get_applet_info")
                sequence.add(appletEvent)
            }

            "download_applet_done" -> {
                logCost(appId, sequence, "download_applet_start", timestamp, "download_applet")
                sequence.add(appletEvent)
            }

            "get_framework_info_done" -> {
                logCost(appId, sequence, "get_framework_info_start", timestamp, "get_framework_info")
                sequence.add(appletEvent)
            }

            "download_framework_done" -> {
                logCost(appId, sequence, "download_framework_start", timestamp, "download_framework")
                sequence.add(appletEvent)
            }

            "unzip_framework_done" -> {
                logCost(appId, sequence, "unzip_framework_start", timestamp, "unzip_framework")
                sequence.add(appletEvent)
            }

            "unzip_applet_done" -> {
                logCost(appId, sequence, "unzip_applet_start", timestamp, "unzip_applet")
                sequence.add(appletEvent)
            }

            "launch_applet_done" -> {
                logCost(appId, sequence, "launch_applet_start", timestamp, "launch")
                sequence.add(appletEvent)
            }

            "launch_applet_start" -> {
                logCost(appId, sequence, "start", timestamp, "start")
                sequence.add(appletEvent)
            }

            "on_service_start" -> {
                logCost(appId, sequence, "load_service_start", timestamp, "service_start")
                sequence.add(appletEvent)
            }

            "failure" -> {
                // With a null lastEvent this measures from whatever event was recorded last; on an
                // empty list the fallback is 0, so the raw timestamp is logged.
                logCost(appId, sequence, null, timestamp, "failure")
                logCost(appId, sequence, "start", timestamp, "all")
                sequence.add(appletEvent)
            }

            "success" -> {
                // Success is timed from service start, and the next line times the whole launch
                // from "start".
                logCost(appId, sequence, "on_service_start", timestamp, "success")
                logCost(appId, sequence, "start", timestamp, "all")
                sequence.add(appletEvent)
            }

            else -> {
                sequence.add(appletEvent)
            }
        }
    }

    fun traceSubPackage(appletEvent: AppletEvent, packName: String) {
        val appId = appletEvent.appId
        var sequence = appletEvents[appId]
        if (sequence == null) {
            sequence = mutableListOf()
            appletEvents[appId] = sequence
        }

        // Suffixing the package name keeps the starts of different packages apart, so
        // download_sub_package_start_a only pairs with the done event for package a.
        val eventName = appletEvent.eventName + "_" + packName
        val timestamp = appletEvent.timestamp

        // Event names other than these four are neither logged nor recorded here, unlike in trace.
        when (appletEvent.eventName) {
            "download_sub_package_start" -> {
                sequence.add(AppletEvent(appId, eventName, timestamp))
            }

            "download_sub_package_done" -> {
                logCost(appId, sequence, "download_sub_package_start_$packName", timestamp, "download_package_$packName")
                sequence.add(AppletEvent(appId, eventName, timestamp))
            }

            "unzip_sub_package_start" -> {
                sequence.add(AppletEvent(appId, eventName, timestamp))
            }

            "unzip_sub_package_done" -> {
                logCost(appId, sequence, "unzip_sub_package_start_$packName", timestamp, "unzip_package_$packName")
                sequence.add(AppletEvent(appId, eventName, timestamp))
            }
        }
    }

    // Logs the time since each earlier event named lastEvent, or since the latest event when lastEvent is blank.
    private fun logCost(appId: String, sequence: List<AppletEvent>, lastEvent: String?, timestamp: Long, stage: String) {
        if (lastEvent.isNullOrBlank()) {
            FinAppTrace.d(TAG, "$appId $stage cost time : ${timestamp - (sequence.lastOrNull()?.timestamp ?: 0L)}")
        } else {
            try {
                // Uses a reversed view of the list, so matches are logged newest first.
                sequence.asReversed().copyForEachSafety({ appletEvent ->
                    if (lastEvent == appletEvent.eventName) {
                        FinAppTrace.d(TAG, "$appId $stage cost time : ${timestamp - appletEvent.timestamp}")
                    }
                }, { })
            } catch (e: Exception) {
                // An Exception thrown during the scan is printed rather than passed on to the
                // caller of trace.
                e.printStackTrace()
            }
        }
    }
}
