/*
 * Forwards the miter limit unchanged, so a NaN from StrokeMiterProvider reaches the paint too.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object SetStrokeMiter : (Canvas, CanvasPaint, Float) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: Float) {
        paint.setStrokeMiter(t)
    }
}
