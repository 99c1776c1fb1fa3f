/*
 * Keeps the last saved or loaded list in memory so that loadFromFile can return it without reading
 * the file again, and delete drops it. With cacheEnabled false, every load goes to the superclass.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

abstract class ListCache<T : Any>(
    context: Context,
    private val cacheEnabled: Boolean = true
) : LineFileStore<T>(context) {

    private var cachedList: List<T>? = null

    override fun delete(id: String) {
        cachedList = null
        super.delete(id)
    }

    override fun save(entity: List<T>) {
        if (cacheEnabled) {
            cachedList = entity
        }
        super.save(entity)
    }

    override fun loadFromFile(id: String): List<T>? {
        if (!cacheEnabled) {
            return super.loadFromFile(id)
        }
        val value = cachedList
        if (value != null) {
            return value
        }
        cachedList = super.loadFromFile(id)
        return cachedList
    }
}
