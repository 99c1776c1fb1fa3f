package com.syvonix.lib.applet.sdk.model

/**
 * One performance entry of an applet (as the applet's JS reports it): its type, name, when it
 * started and how long it took, in milliseconds.
 */
data class Performance(
    var entryType: String = "",
    var name: String = "",
    var startTime: Long = 0L,
    var duration: Long = 0L
)
