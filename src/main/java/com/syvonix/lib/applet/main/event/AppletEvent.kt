package com.syvonix.lib.applet.main.event

/**
 * One named step of an applet's start, with the time it happened.
 */
data class AppletEvent(val appId: String, val eventName: String, val timestamp: Long)
