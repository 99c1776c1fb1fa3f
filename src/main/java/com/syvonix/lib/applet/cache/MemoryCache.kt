/*
 * Puts a synchronized in-memory map, keyed by entity key, in front of FileStore. save writes to
 * both the map and the file, and load serves a map hit or fills the map from the file. delete and
 * deleteAll clear map entries before they remove files. With cacheEnabled false, load and save
 * skip the map.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import java.util.Collections
import java.util.HashMap

abstract class MemoryCache<T>(
        context: Context,
        private val cacheEnabled: Boolean = true
) : FileStore<T>(context) {

    private val cacheMap = Collections.synchronizedMap(HashMap<String, T?>())

    // Reads straight from the file when fromFile is set and refreshes the in-memory entry.
    @Synchronized
    fun loadCached(id: String, fromFile: Boolean): T? {
        if (!fromFile) {
            return load(id)
        }
        // This stores into the map even when cacheEnabled is false. A missing file returns null
        // and leaves any old entry in place.
        val value = super.load(id) ?: return null
        cacheMap[id] = value
        return value
    }

    @Synchronized
    override fun save(entity: T) {
        if (cacheEnabled) {
            cacheMap[keyOf(entity)] = entity
        }
        super.save(entity)
    }

    @Synchronized
    override fun load(id: String): T? {
        if (!cacheEnabled) {
            return super.load(id)
        }
        val cachedObj = cacheMap[id]
        if (cachedObj != null) {
            return cachedObj
        }
        val value = super.load(id) ?: return null
        cacheMap[id] = value
        return value
    }

    @Synchronized
    override fun deleteAll() {
        cacheMap.clear()
        super.deleteAll()
    }

    @Synchronized
    override fun delete(id: String) {
        cacheMap.remove(id)
        super.delete(id)
    }
}
