package com.syvonix.lib.applet.interfaces

/**
 * Hears the applet's JS service come up: loading, started (app config read) and ready.
 */
interface OnEventListener {
    fun onServiceLoading()
    fun onServiceStart()
    fun onServiceReady()
}
