package com.syvonix.lib.applet.page

import android.content.Context
import com.syvonix.lib.applet.model.Error

/**
 * One page of an applet: its path and the error it failed with, if any.
 */
class PageCore(val pagePath: String) {
    var error: Error? = null

    /** Where what native components send to this page's JS goes. */
    interface JsBridge {
        fun callback(callbackId: String?, result: String)
        fun event(event: String, params: String)
    }

    var jsBridge: JsBridge? = null

    /** Answers the JS call [callbackId] with [result]. */
    fun sendCallback(callbackId: String?, result: String) {
        jsBridge?.callback(callbackId, result)
    }

    /** Answers the JS call [callbackId] of a native component with [result]. */
    fun invokeCallback(callbackId: String?, result: String) {
        sendCallback(callbackId, result)
    }

    /** The screen the page shows in. */
    lateinit var context: Context

    /** Sends [event] with [params] to the page. */
    fun publishEvent(event: String, params: String) {
        jsBridge?.event(event, params)
    }

    /** Sends a component's [event] with [params] to the page. */
    fun sendEvent(event: String, params: String) {
        jsBridge?.event(event, params)
    }
}
