/*
 * Holds a close code paired with the reason text for it.
 */
package com.syvonix.lib.applet.api.websocket

data class ClosedBean(
        val code: Int,
        val reason: String
)
