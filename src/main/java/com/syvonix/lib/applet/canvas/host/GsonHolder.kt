/*
 * Shares one lazily created Gson instance across this module.
 */
package com.syvonix.lib.applet.canvas.host

import com.google.gson.Gson

internal object GsonHolder {
    val gson: Gson by lazy {
        Gson()
    }
}
