/*
 * Reads keys a to f of the JSON object at index 0 as scale, skew and translate values for a
 * matrix.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class MatrixParamsSupplier(private val array: JSONArray) : Function0<CanvasContext.MatrixParams> {
    override fun invoke(): CanvasContext.MatrixParams {
        // getJSONObject throws when index 0 is absent or not an object; absent keys below yield
        // NaN.
        val matrix = array.getJSONObject(0)
        val scaleX = matrix.optDouble("a").toFloat()
        val skewY = matrix.optDouble("b").toFloat()
        val skewX = matrix.optDouble("c").toFloat()
        val scaleY = matrix.optDouble("d").toFloat()
        val translateX = matrix.optDouble("e").toFloat()
        val translateY = matrix.optDouble("f").toFloat()
        return CanvasContext.MatrixParams(scaleX, scaleY, skewX, skewY, translateX, translateY)
    }
}
