package com.syvonix.lib.applet.sdk.map

/** Where the host sets its map handler for the native map component. */
object CustomMapEventHelper {

    @JvmStatic
    var eventHandler: CustomMapEventHandler? = null
}
