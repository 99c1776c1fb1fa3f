/*
 * Applies a line-join name only when CanvasContext lists it as supported; any other name leaves
 * the paint unchanged. The name is uppercased to pick the Paint.Join constant, so "round" becomes
 * ROUND.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import android.graphics.Paint

internal object SetStrokeJoin : (Canvas, CanvasPaint, String) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: String) {
        if (t in CanvasContext.supportedLineJoins()) {
            paint.setStrokeJoin(Paint.Join.valueOf(t.uppercase()))
        }
    }
}
