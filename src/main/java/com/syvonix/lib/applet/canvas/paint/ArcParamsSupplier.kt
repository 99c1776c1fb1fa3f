/*
 * Turns a JSON argument array into arc parameters: centre x, y and radius at indexes 0 to 2, start
 * and end angles at 3 and 4, and an anticlockwise flag at 5.
 */
package com.syvonix.lib.applet.canvas.paint

import org.json.JSONArray

internal class ArcParamsSupplier(private val array: JSONArray) : Function0<CanvasContext.ArcParams> {
    override fun invoke(): CanvasContext.ArcParams {
        val x = array.optDouble(0).toFloat()
        val y = array.optDouble(1).toFloat()
        val r = array.optDouble(2).toFloat()
        val sAngle = array.optDouble(3)
        val eAngle = array.optDouble(4)
        val anticlockwise = array.optBoolean(5)
        val startAngle = Math.toDegrees(sAngle % 360).toFloat()
        val sweepAngle = Math.toDegrees(eAngle % 360).toFloat() - startAngle
        // Whole turns keep a full-circle sweep; anticlockwise arcs get a negative sweep
        var sweepAngleV = sweepAngle
        if (sweepAngle == 0f) {
            sweepAngleV = 0f
        } else if (sweepAngle % 360 == 0f) {
            if (anticlockwise) sweepAngleV = -360f
            else sweepAngleV = 360f
        } else if (anticlockwise) {
            // An anticlockwise sweep that is not a whole turn is shifted down by one turn, so a
            // sweep of 90 becomes 90 - 360 = -270.
            sweepAngleV = sweepAngle % 360 - 360f
        }
        return CanvasContext.ArcParams(x, y, r, startAngle, sweepAngleV)
    }
}
