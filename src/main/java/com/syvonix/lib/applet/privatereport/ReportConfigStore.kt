/*
 * Keeps the latest report config in a private preferences file and passes each update on to
 * registered listeners. updateReportConfig writes reportable, interval and the update time, reads
 * them back through getReportConfig and hands that same cache to every listener. A single instance
 * is created on first use from FinAppClient.application.
 */
package com.syvonix.lib.applet.privatereport

import android.content.Context
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.rest.model.ReportConfig

/**
 * The store's last word on private data reports (whether to report, how often), kept in the
 * app's preferences; listeners hear it when it changes.
 */
class ReportConfigStore private constructor(private val context: Context) {

    interface Listener {
        fun onReportConfig(reportConfigCache: ReportConfigCache)
    }

    /**
     * Fetched on each access rather than kept. Before any update, getReportConfig yields false, 0
     * and 0.
     */
    private val prefs get() = context.getSharedPreferences("fin_applet_report_config", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<Listener>()

    fun getReportConfig(): ReportConfigCache = ReportConfigCache(
        prefs.getBoolean("reportable", false),
        prefs.getLong("interval", 0L),
        prefs.getLong("updated", 0L)
    )

    @Synchronized
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun updateReportConfig(config: ReportConfig?) {
        // A null config changes nothing and notifies no one.
        if (config == null) return
        prefs.edit().putBoolean("reportable", config.reportable).putLong("interval", config.interval)
            .putLong("updated", System.currentTimeMillis()).apply()
        val cache = getReportConfig()
        // Listeners are copied under the lock and called outside it, so a listener can add another
        // listener while being called.
        synchronized(this) { listeners.toList() }.forEach { it.onReportConfig(cache) }
    }

    companion object {
        @Volatile
        private var instance: ReportConfigStore? = null

        @JvmStatic
        fun get(): ReportConfigStore = instance ?: synchronized(this) {
            instance ?: ReportConfigStore(
                FinAppClient.application ?: throw IllegalStateException("FinAppClient is not initialized")
            ).also { instance = it }
        }
    }
}
