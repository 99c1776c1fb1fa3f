/*
 * Paint command that shifts the canvas origin by an x, y offset read from a JSON array; a missing
 * value becomes NaN.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import android.graphics.PointF
import org.json.JSONArray

internal class TranslateCommand(private val array: JSONArray) :
    CanvasContext.PaintCommand<PointF>() {

    override fun createParams(): PointF {
        val x = array.optDouble(0).toFloat()
        val y = array.optDouble(1).toFloat()
        return PointF(x, y)
    }

    /**
     * Canvas.translate adds to the current matrix, so successive translations accumulate until the
     * canvas is restored.
     */
    override fun draw(canvas: Canvas, paint: CanvasPaint, point: PointF) {
        canvas.translate(point.x, point.y)
    }
}
