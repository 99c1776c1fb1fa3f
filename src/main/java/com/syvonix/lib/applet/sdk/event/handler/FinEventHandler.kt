package com.syvonix.lib.applet.sdk.event.handler

/**
 * Where the host's engine of a native component (map, WebRTC) answers the events a page sends it:
 * [invoke] gets the result of an event (the native object, or a String with the reason it failed).
 */
interface FinEventHandler {

    fun invoke(event: String, callbackId: String?, param: Any?)

    fun publish(event: String, params: String?, param: Any?): Any? = null

    fun customInvoke(event: String, param: Any?): Any? = null
}
