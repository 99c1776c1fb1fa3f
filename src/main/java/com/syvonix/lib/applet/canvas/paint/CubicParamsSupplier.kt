/*
 * Reads six numbers at indexes 0 to 5 of a JSON argument array as three x, y point pairs for a
 * cubic curve, narrowed to float; a missing or non-numeric entry becomes NaN.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class CubicParamsSupplier(private val array: JSONArray) : Function0<CanvasContext.CubicParams> {
    override fun invoke(): CanvasContext.CubicParams {
        val x1 = array.optDouble(0).toFloat()
        val y1 = array.optDouble(1).toFloat()
        val x2 = array.optDouble(2).toFloat()
        val y2 = array.optDouble(3).toFloat()
        val x3 = array.optDouble(4).toFloat()
        val y3 = array.optDouble(5).toFloat()
        return CanvasContext.CubicParams(x1, y1, x2, y2, x3, y3)
    }
}
