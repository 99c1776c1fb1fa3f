/*
 * Reads centre x and y, the two radii and a rotation from indexes 0 to 4 of a JSON argument array,
 * narrowing each to float; missing entries become NaN.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class EllipseParamsSupplier(private val array: JSONArray) : Function0<CanvasContext.EllipseParams> {
    override fun invoke(): CanvasContext.EllipseParams {
        val cx = array.optDouble(0).toFloat()
        val cy = array.optDouble(1).toFloat()
        val radiusX = array.optDouble(2).toFloat()
        val radiusY = array.optDouble(3).toFloat()
        val rotation = array.optDouble(4).toFloat()
        return CanvasContext.EllipseParams(cx, cy, radiusX, radiusY, rotation)
    }
}
