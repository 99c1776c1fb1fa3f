/*
 * Returns the first entry as a line-join name, or an empty string.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class StrokeJoinProvider(private val array: JSONArray) : () -> String {

    override fun invoke(): String {
        return array.optString(0)
    }
}
