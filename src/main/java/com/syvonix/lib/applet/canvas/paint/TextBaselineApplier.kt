/*
 * Passes a text baseline string straight to the paint, leaving the canvas unused.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object TextBaselineApplier : Function3<Canvas, CanvasPaint, String, Unit> {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, text: String) {
        paint.setTextBaseline(text)
    }
}
