/*
 * Sets the text size unconditionally, including zero, negative or NaN values, unlike
 * SetTextSizeIfPositive.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object SetTextSize : (Canvas, CanvasPaint, Float) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: Float) {
        paint.setTextSize(t)
    }
}
