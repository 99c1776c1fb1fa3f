/*
 * Solid-colour paint style that turns an RGBA JSON array into one packed colour and applies it to
 * the fill or the stroke.
 */
package com.syvonix.lib.applet.canvas.paint.style

import android.content.Context
import android.graphics.Color
import com.syvonix.lib.applet.canvas.paint.CanvasContext
import com.syvonix.lib.applet.canvas.paint.CanvasPaint
import com.syvonix.lib.applet.canvas.paint.getInt
import com.syvonix.lib.applet.helpers.JsonParamUtils
import org.json.JSONArray

class ColorStyle(canvasContext: CanvasContext, type: String, colorJA: JSONArray) :
    PaintStyle(canvasContext, type) {

    /**
     * The array order is red, green, blue, alpha, while Color.argb takes alpha first, so index 3
     * leads; e.g. [255, 0, 0, 128] gives half-transparent red.
     */
    private val color =
        Color.argb(
            JsonParamUtils.getInt(colorJA, 3),
            JsonParamUtils.getInt(colorJA, 0),
            JsonParamUtils.getInt(colorJA, 1),
            JsonParamUtils.getInt(colorJA, 2)
        )

    override fun release() {

    }

    override fun applyFill(context: Context, paint: CanvasPaint) {
        paint.setFillColor(color)
    }

    override fun applyStroke(context: Context, paint: CanvasPaint) {
        paint.setStrokeColor(color)
    }
}
