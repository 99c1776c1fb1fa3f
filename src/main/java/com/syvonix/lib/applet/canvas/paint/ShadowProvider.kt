/*
 * Reads a shadow from [offsetX, offsetY, blur, [red, green, blue, alpha]] into a ShadowStyle.
 * Missing numbers become NaN, and getJSONArray throws unless the fourth entry is an array. The
 * color parts are read as ints, so alpha uses 0 to 255; for example [255, 0, 0, 128] gives
 * half-transparent red, and 0.5 truncates to 0.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Color
import org.json.JSONArray

// [offsetX, offsetY, blur, [red, green, blue, alpha]]
internal class ShadowProvider(private val array: JSONArray) : () -> CanvasContext.ShadowStyle {

    override fun invoke(): CanvasContext.ShadowStyle {
        val offsetX = array.optDouble(0).toFloat()
        val offsetY = array.optDouble(1).toFloat()
        val blur = array.optDouble(2).toFloat()
        val colorArray = array.getJSONArray(3)
        val red = colorArray.optInt(0)
        val green = colorArray.optInt(1)
        val blue = colorArray.optInt(2)
        val alpha = colorArray.optInt(3)
        val color = Color.argb(alpha, red, green, blue)
        return CanvasContext.ShadowStyle(blur, offsetX, offsetY, color)
    }
}
