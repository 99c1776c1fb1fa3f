package com.syvonix.lib.applet.sdk.event.helper

import com.syvonix.lib.applet.event.signing.EventSigner
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler

/**
 * Hands the signed events of native components to the engine the host set up for them. An event
 * whose signature does not match its content, or that no engine takes, is answered as failed.
 */
object EventHelper {

    /** The host's engine of native-component events (map SDK, media engine). */
    interface EventEngine {
        /** Carries out [event]; the result goes to [handler] (null when the event has no answer). */
        fun onEvent(event: String, params: Any?, callbackId: String?, handler: FinEventHandler?)
    }

    @JvmStatic
    var engine: EventEngine? = null

    /** A component call: with no engine the handler gets no result (null). */
    @JvmStatic
    fun handleEvent(event: String, params: String?, callbackId: String?, handler: FinEventHandler, signature: String) {
        val engine = this.engine
        if (engine == null || signature != EventSigner.signCustomEvent(event, params, callbackId)) {
            handler.invoke(event, callbackId, null)
            return
        }
        engine.onEvent(event, params, callbackId, handler)
    }

    /** A component call: with no engine the handler gets the reason (a String). */
    @JvmStatic
    fun dispatchEvent(event: String, params: String?, callbackId: String?, handler: FinEventHandler, signature: String) {
        val engine = this.engine
        when {
            engine == null -> handler.invoke(event, callbackId, "not supported")
            signature != EventSigner.signCustomEvent(event, params, callbackId) -> handler.invoke(event, callbackId, "invalid signature")
            else -> engine.onEvent(event, params, callbackId, handler)
        }
    }

    /** A notice to the engine that needs no answer (e.g. maps gone with their page). */
    @JvmStatic
    fun dispatchCustomEvent(event: String, data: Any?, callbackId: String?, signature: String) {
        if (signature != EventSigner.signEventWithHash(event, data)) return
        engine?.onEvent(event, data, callbackId, null)
    }
}
