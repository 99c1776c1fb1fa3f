/*
 * Keeps ReportEvent records in line files under a directory for each apiUrl and tracks how many
 * are stored. save and loadFromFile set the count from the list size, delete resets it to null,
 * and recordEvent appends one event.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.ReportEvent

class ReportEventCache(context: Context, private val apiUrl: String) : LineFileStore<ReportEvent>(context) {

    private var reportCount: Int? = null

    fun recordEvent(entity: ReportEvent) {
        // Increments only when a count is known. Before any load, or after a delete, it stays
        // null.
        reportCount = reportCount?.plus(1)
        super.append(entity)
    }

    override fun getDirectory(): String {
        return "/reportevent/$apiUrl"
    }

    override fun delete(id: String) {
        reportCount = null
        super.delete(id)
    }

    override fun save(entity: List<ReportEvent>) {
        reportCount = entity.size
        super.save(entity)
    }

    override fun keyOf(entity: ReportEvent): String {
        return entity.id
    }

    override fun deserialize(content: String): ReportEvent? {
        return getGson().fromJson(content, ReportEvent::class.java)
    }

    override fun loadFromFile(id: String): List<ReportEvent>? {
        val list = super.loadFromFile(id)
        reportCount = list?.size
        return list
    }
}
