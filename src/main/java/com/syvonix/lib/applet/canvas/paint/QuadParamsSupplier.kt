/*
 * Reads four numbers at indexes 0 to 3 of a JSON argument array as two x, y pairs for a quadratic
 * curve; missing entries give NaN.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class QuadParamsSupplier(private val array: JSONArray) : Function0<CanvasContext.QuadParams> {
    override fun invoke(): CanvasContext.QuadParams {
        val x1 = array.optDouble(0).toFloat()
        val y1 = array.optDouble(1).toFloat()
        val x2 = array.optDouble(2).toFloat()
        val y2 = array.optDouble(3).toFloat()
        return CanvasContext.QuadParams(x1, y1, x2, y2)
    }
}
