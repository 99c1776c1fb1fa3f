/*
 * Hands ellipse parameters to the path's addRoundedCorner; the canvas and paint are unused.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.vector.AnchorPath

internal object EllipsePathApplier : Function4<Canvas, CanvasPaint, AnchorPath, CanvasContext.EllipseParams, Unit> {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, path: AnchorPath, ellipse: CanvasContext.EllipseParams) {
        // Arguments go in the order y, radiusY, radiusX, rotation, x, so keep that order if this
        // call changes.
        path.addRoundedCorner(
            ellipse.y,
            ellipse.radiusY,
            ellipse.radiusX,
            ellipse.rotation,
            ellipse.x,
        )
    }
}
