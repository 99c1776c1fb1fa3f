/*
 * Unpacks a ShadowStyle into the paint's shadow layer, reordering its fields to blur, offsetX,
 * offsetY, color.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object SetShadowLayer : (Canvas, CanvasPaint, CanvasContext.ShadowStyle) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: CanvasContext.ShadowStyle) {
        paint.setShadowLayer(t.blur, t.offsetX, t.offsetY, t.color)
    }
}
