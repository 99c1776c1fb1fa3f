/*
 * Sets the text size only above zero; -1 (FontSizeParser's no-size result), zero and NaN keep the
 * current size.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object SetTextSizeIfPositive : (Canvas, CanvasPaint, Float) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: Float) {
        if (t > 0f) {
            paint.setTextSize(t)
        }
    }
}
