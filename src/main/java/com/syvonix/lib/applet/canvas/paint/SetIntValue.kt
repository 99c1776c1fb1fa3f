/*
 * Sets the paint's style color from a packed int color, such as IntArgProvider's.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object SetIntValue : (Canvas, CanvasPaint, Int) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: Int) {
        paint.setStyleColor(t)
    }
}
