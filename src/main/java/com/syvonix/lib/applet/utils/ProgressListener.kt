package com.syvonix.lib.applet.utils

/** Hears how much of a request body has been written. */
interface ProgressListener {
    fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
}
