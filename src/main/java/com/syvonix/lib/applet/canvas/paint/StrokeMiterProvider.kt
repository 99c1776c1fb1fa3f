/*
 * Reads the first entry as a float miter limit, NaN when missing.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class StrokeMiterProvider(private val array: JSONArray) : () -> Float {

    override fun invoke(): Float {
        return array.optDouble(0).toFloat()
    }
}
