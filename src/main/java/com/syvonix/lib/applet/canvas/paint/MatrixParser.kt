/*
 * Builds MatrixParams from the first two numbers of a JSON array, sets the remaining four fields
 * to zero and passes a new identity Matrix.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Matrix
import org.json.JSONArray

internal class MatrixParser(private val array: JSONArray) : () -> CanvasContext.MatrixParams {

    override fun invoke(): CanvasContext.MatrixParams {
        // The values are read from index 0 and index 1.
        val a = array.optDouble(0).toFloat()
        val b = array.optDouble(1).toFloat()

        return CanvasContext.MatrixParams(a, b, 0f, 0f, 0f, 0f, Matrix())
    }
}
