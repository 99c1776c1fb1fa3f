package com.syvonix.lib.applet.externallib.wheel.adapter

import com.syvonix.lib.applet.externallib.wheel.formatter.Formatter

/**
 * The items of a wheel and how each is shown as text.
 */
class WheelAdapter<T>(var data: List<T> = emptyList()) {

    var formatter: Formatter? = null

    val itemCount: Int get() = data.size

    fun getItem(position: Int): T? = data.getOrNull(position)

    fun getItemText(position: Int): String {
        val item = getItem(position)
        return formatter?.format(item) ?: item?.toString() ?: ""
    }

    /** Position of [item] (by its shown text when [compareText]), or -1. */
    fun indexOf(item: Any?, compareText: Boolean): Int =
        if (compareText) {
            val text = item as? String ?: formatter?.format(item) ?: item?.toString()
            data.indices.firstOrNull { getItemText(it) == text } ?: -1
        } else {
            data.indexOf(item)
        }
}
