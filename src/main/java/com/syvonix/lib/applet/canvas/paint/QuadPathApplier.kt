/*
 * Appends a quadratic segment by passing both point pairs to the path's quadTo in order; the
 * canvas and paint go unused.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.vector.AnchorPath

internal object QuadPathApplier : Function4<Canvas, CanvasPaint, AnchorPath, CanvasContext.QuadParams, Unit> {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, path: AnchorPath, quad: CanvasContext.QuadParams) {
        path.quadTo(quad.x1, quad.y1, quad.x2, quad.y2)
    }
}
