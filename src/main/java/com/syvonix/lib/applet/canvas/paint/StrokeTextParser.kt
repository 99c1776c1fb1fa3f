/*
 * Builds TextParams for stroked text from a JSON array ordered as text, x, y and max width.
 */
package com.syvonix.lib.applet.canvas.paint

import com.syvonix.lib.applet.helpers.NumberUtils
import org.json.JSONArray

internal class StrokeTextParser(private val array: JSONArray) : () -> CanvasContext.TextParams {
    override fun invoke(): CanvasContext.TextParams {
        // getString throws a JSONException when index 0 is absent, while missing numeric entries
        // do not throw.
        val text = array.getString(0)
        val x = array.optDouble(1).toFloat()
        // A missing or non-numeric x or y becomes NaN from optDouble.
        val y = array.optDouble(2).toFloat()
        val maxWidth = NumberUtils.orDefault(array.optDouble(3), -1f).toFloat()
        return CanvasContext.TextParams(text, x, y, maxWidth)
    }
}
