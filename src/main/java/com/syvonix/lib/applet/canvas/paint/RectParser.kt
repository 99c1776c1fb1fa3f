/*
 * Reads x, y, width and height from the first four JSON array entries into RectParams; a missing
 * or non-numeric entry becomes NaN from optDouble.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class RectParser(private val array: JSONArray) : () -> CanvasContext.RectParams {
    override fun invoke(): CanvasContext.RectParams {
        val x = array.optDouble(0).toFloat()
        val y = array.optDouble(1).toFloat()
        val w = array.optDouble(2).toFloat()
        val h = array.optDouble(3).toFloat()
        return CanvasContext.RectParams(x, y, w, h)
    }
}
