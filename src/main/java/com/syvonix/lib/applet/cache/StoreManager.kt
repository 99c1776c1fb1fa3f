/*
 * Keeps one StoreManager per process and reuses the stores it creates: one DomainCrtCache per
 * organId, one ReportEventCache per API host, and four stores built lazily on first use.
 */
package com.syvonix.lib.applet.cache

import android.app.Application

class StoreManager private constructor(private val application: Application, private val useCache: Boolean = true) {

    private val domainCrtStores = mutableMapOf<String, DomainCrtCache>()
    private val reportEventStores = mutableMapOf<String, ReportEventCache>()

    fun getDomainCrtStore(organId: String): DomainCrtCache {
        var store = domainCrtStores[organId]
        if (store == null) {
            store = DomainCrtCache(application, organId)
            domainCrtStores[organId] = store
        }
        return store
    }

    fun getReportEventStore(apiUrl: String): ReportEventCache {
        val apiServer: String = apiUrl.removePrefix("https://").removePrefix("http://")
        var store = reportEventStores[apiServer]
        if (store == null) {
            store = ReportEventCache(application, apiServer)
            reportEventStores[apiServer] = store
        }
        return store
    }

    companion object InstanceHolder {
        @Volatile
        private var INSTANCE: StoreManager? = null

        fun getInstance(application: Application, useCache: Boolean = true): StoreManager =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: StoreManager(application, useCache).also { INSTANCE = it }
                }

    }

    val appletStore by lazy { AppletCache(application, useCache) }
    /**
     * Passes false, not this manager's useCache.
     */
    val usedAppletStore by lazy { UsedAppletStore(application, false) }
    val renderingCacheStore by lazy { RenderingCacheStore(application) }
    val privacySettingStore by lazy { PrivacySettingCache(application) }
}
