/*
 * Declares operations to look up, size, remove and message keyboard accessory views by id, set
 * attributes, update text and tear down.
 */
package com.syvonix.lib.applet.keyboard.accessory

interface KeyboardAccessoryController {

    fun getAccessory(id: Long): KeyboardAccessoryView?

    fun isVisible(id: Long, visible: Int): Boolean

    fun getHeight(): Int

    fun removeAccessory(id: Long)

    fun sendEvent(id: Int, event: String?, params: String?)

    fun putAttribute(name: String?, value: String?)

    fun updateText(id: String?, text: String?)

    fun onDestroy()

}
