/*
 * Reads an x, y point for a move from a JSON array, using 0 for any coordinate that is missing or
 * not numeric.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class MovePointParser(private val array: JSONArray) : () -> CanvasContext.PointParams {
    override fun invoke(): CanvasContext.PointParams {
        val x = array.optDouble(0, 0.0).toFloat()
        val y = array.optDouble(1, 0.0).toFloat()
        return CanvasContext.PointParams(x, y)
    }
}
