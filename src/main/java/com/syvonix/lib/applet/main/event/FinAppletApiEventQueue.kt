/*
 * Double-ended event holder over a lazily created LinkedList: events go in at either end and leave
 * only from the front.
 */
package com.syvonix.lib.applet.main.event

import java.util.LinkedList

class FinAppletApiEventQueue {

    val events: LinkedList<FinAppletApiEvent> by lazy { LinkedList<FinAppletApiEvent>() }

    fun addFirst(finAppletApiEvent: FinAppletApiEvent) {
        events.addFirst(finAppletApiEvent)
    }

    fun addLast(finAppletApiEvent: FinAppletApiEvent) {
        events.addLast(finAppletApiEvent)
    }

    /**
     * Throws NoSuchElementException when empty; check isEmpty first.
     */
    fun removeFirst(): FinAppletApiEvent {
        return events.removeFirst()
    }

    fun isEmpty(): Boolean {
        return events.isEmpty()
    }
}
