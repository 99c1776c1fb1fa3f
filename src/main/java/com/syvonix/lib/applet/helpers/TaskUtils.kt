/*
 * Iterates over a snapshot, so callbacks may change the original collection mid-loop. The Safety
 * variant logs a throwing callback, passes it to onError and continues.
 */
package com.syvonix.lib.applet.helpers

internal inline fun <T> Collection<T>.copyForEach(onEach: (listener: T) -> Unit) {
    val copied = ArrayList(this)
    copied.forEach {
        onEach(it)
    }
    copied.clear()
}

internal inline fun <T> Collection<T>.copyForEachSafety(onEach: (listener: T) -> Unit, onError: (listener: T) -> Unit) {
    val copied = ArrayList(this)
    copied.forEach {
        try {
            onEach(it)
        } catch (error: Throwable) {
            error.printStackTrace()
            onError(it)
        }
    }
    copied.clear()
}
