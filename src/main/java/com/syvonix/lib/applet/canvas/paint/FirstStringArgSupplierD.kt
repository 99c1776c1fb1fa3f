/*
 * Gives back the string found at index 0 of the argument array, using optString.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class FirstStringArgSupplierD(private val array: JSONArray) : Function0<String> {
    override fun invoke(): String {
        return array.optString(0)
    }
}
