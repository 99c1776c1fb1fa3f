/*
 * Paint command that reads x, y, width and height from a JSON array and erases that region of the
 * canvas to fully transparent pixels.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.RectF
import org.json.JSONArray

internal class ClipRectCommand(private val array: JSONArray) :
    CanvasContext.PaintCommand<RectF>() {

    override fun createParams(): RectF {
        val x = array.optDouble(0).toFloat()
        val y = array.optDouble(1).toFloat()
        val w = array.optDouble(2).toFloat()
        val h = array.optDouble(3).toFloat()

        // Width and height become right and bottom edges, so [10, 20, 30, 40] gives RectF(10, 20,
        // 40, 60).
        return RectF(
            x,
            y,
            x + w,
            y + h
        )
    }

    override fun draw(canvas: Canvas, paint: CanvasPaint, rect: RectF) {
        // The save and restore pair limits the clip to this erase, so later drawing is not clipped
        // to the rectangle.
        canvas.save()
        canvas.clipRect(rect)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.restore()
    }
}
