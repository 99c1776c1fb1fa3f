/*
 * Appends a cubic segment to the shared path by passing the three point pairs straight to cubicTo
 * in order; the canvas and paint are unused.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.vector.AnchorPath

internal object CubicPathApplier : Function4<Canvas, CanvasPaint, AnchorPath, CanvasContext.CubicParams, Unit> {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, path: AnchorPath, cubic: CanvasContext.CubicParams) {
        path.cubicTo(cubic.x1, cubic.y1, cubic.x2, cubic.y2, cubic.x3, cubic.y3)
    }
}
