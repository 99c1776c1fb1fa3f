/*
 * Forwards each File it receives, unchanged, to the wrapped callback, adding nothing of its own.
 */
package com.syvonix.lib.applet.canvas.paint

import java.io.File

internal class FileCallbackAdapter(private val callback: (File) -> Unit) : (File) -> Unit {
    override fun invoke(it: File) = accept(it)

    fun accept(it: File) {
        callback(it)
    }
}
