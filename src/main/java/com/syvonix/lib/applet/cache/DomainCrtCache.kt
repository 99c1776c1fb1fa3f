/*
 * Stores DomainCrt lists in line files under a directory for each organId and keeps the whole list
 * in memory after a save or first load. Each entry is keyed by its domain and parsed from JSON.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.DomainCrt

class DomainCrtCache(context: Context, private val organId: String) : ListCache<DomainCrt>(context) {
    override fun keyOf(entity: DomainCrt): String {
        return entity.domain
    }

    override fun getDirectory(): String {
        return "/domaincrt/$organId"
    }

    override fun deserialize(content: String): DomainCrt? {
        return getGson().fromJson(content, DomainCrt::class.java)
    }
}
