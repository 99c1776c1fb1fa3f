/*
 * Applies the composite mode (for example one built by CompositeModeProvider) to the paint, using
 * the shared canvas, paint and value setter shape.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import android.graphics.PorterDuffXfermode

internal object SetCompositeMode : (Canvas, CanvasPaint, PorterDuffXfermode) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: PorterDuffXfermode) {
        paint.setXfermode(t)
    }
}
