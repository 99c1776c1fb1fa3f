/*
 * Contract an event calls to run itself, returning a Boolean result.
 */
package com.syvonix.lib.applet.main.event

interface EventHandler {

    fun handle(event: FinAppletApiEvent): Boolean

}
