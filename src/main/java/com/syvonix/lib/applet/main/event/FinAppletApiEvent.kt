/*
 * Immutable event carrying a name, key, key-event flag and handler; dispatch passes the event
 * itself to that handler and returns its result.
 */
package com.syvonix.lib.applet.main.event

data class FinAppletApiEvent(private val name: String,
                             private val key: String,
                             private val isKeyEvent: Boolean,
                             private val handler: EventHandler) {

    fun getKey(): String {
        return key
    }

    fun getName(): String {
        return name
    }

    fun dispatch(): Boolean {
        return handler.handle(this)
    }

    fun isKeyEvent(): Boolean {
        return isKeyEvent
    }
}
