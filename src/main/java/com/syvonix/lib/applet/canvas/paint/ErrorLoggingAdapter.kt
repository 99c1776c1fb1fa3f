/*
 * Wraps an error callback so that each Throwable is first printed to standard error and then
 * passed on.
 */
package com.syvonix.lib.applet.canvas.paint

internal class ErrorLoggingAdapter(private val callback: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = accept(it)

    fun accept(it: Throwable) {
        it.printStackTrace()
        callback(it)
    }
}
