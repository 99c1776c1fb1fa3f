package com.syvonix.lib.applet.utils

import java.io.Closeable

object CloseUtil {

    /** Closes each non-null stream, ignoring what closing throws. */
    @JvmStatic
    fun closeQuietly(vararg closeables: Closeable?) {
        closeables.forEach {
            try {
                it?.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
