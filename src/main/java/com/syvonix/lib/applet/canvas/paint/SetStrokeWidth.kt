/*
 * Forwards the width unchanged, so a NaN from LineWidthProvider reaches the paint as well.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object SetStrokeWidth : (Canvas, CanvasPaint, Float) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: Float) {
        paint.setStrokeWidth(t)
    }
}
