package com.syvonix.lib.applet.main.event

/**
 * Hears the named steps of an applet's start ("get_applet_info_start", "download_applet_done", ...).
 * needTransitionAppletState tells whether the step moves the screen's start state on.
 */
interface IFinAppletEventCallback {

    fun onEvent(event: String, needTransitionAppletState: Boolean, params: Map<String, Any?>? = null)

    fun trackEvent(event: String, needTransitionAppletState: Boolean, params: Map<String, Any?>? = null)
}
