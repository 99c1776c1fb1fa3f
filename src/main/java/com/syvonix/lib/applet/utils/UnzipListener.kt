package com.syvonix.lib.applet.utils

/**
 * Hears how an unzip goes: started, then success or failure.
 */
interface UnzipListener {
    fun onStarted()
    fun onSuccess()
    fun onFailure(msg: String?)
}
