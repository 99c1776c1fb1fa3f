/*
 * Hands a text-align string to the paint unchanged; the canvas is not used.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object TextAlignApplier : Function3<Canvas, CanvasPaint, String, Unit> {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, text: String) {
        paint.setTextAlign(text)
    }
}
