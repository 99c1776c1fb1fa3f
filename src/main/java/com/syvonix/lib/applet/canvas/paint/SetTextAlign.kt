/*
 * Applies a text-align name only when CanvasContext lists it as supported, so other names leave
 * the current alignment in place. "start" maps to LEFT and "end" to RIGHT; any other supported
 * name is uppercased into a Paint.Align constant, so "center" becomes CENTER.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import android.graphics.Paint

internal object SetTextAlign : (Canvas, CanvasPaint, String) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: String) {
        if (t in CanvasContext.supportedTextAligns()) {
            val align = when (t) {
                "start" -> Paint.Align.LEFT
                "end" -> Paint.Align.RIGHT
                else -> Paint.Align.valueOf(t.uppercase())
            }
            paint.setTextAlign(align)
        }
    }
}
