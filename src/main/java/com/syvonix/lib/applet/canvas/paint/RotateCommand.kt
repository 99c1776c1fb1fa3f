/*
 * Paint command that rotates the canvas by an angle read from a JSON array in radians.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.helpers.NumberUtils
import org.json.JSONArray

internal class RotateCommand(private val array: JSONArray) :
    CanvasContext.PaintCommand<Float>() {

    /**
     * Canvas.rotate expects degrees, so an input of 1.5708 becomes about 90.
     */
    override fun createParams(): Float =
        Math.toDegrees(NumberUtils.orDefault(array.optDouble(0), 0)).toFloat()

    override fun draw(canvas: Canvas, paint: CanvasPaint, angle: Float) {
        canvas.rotate(angle)
    }
}
