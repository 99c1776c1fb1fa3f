/*
 * Appends arc segments to the shared path from precomputed arc parameters; the canvas and paint go
 * unused.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.vector.AnchorPath
import kotlin.math.abs

internal object ArcPathApplier : Function4<Canvas, CanvasPaint, AnchorPath, CanvasContext.ArcParams, Unit> {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, path: AnchorPath, arcParams: CanvasContext.ArcParams) {
        // Full-circle sweeps are drawn as two half arcs
        if (abs(arcParams.sweepAngle) % 360 == 0f) {
            // A sweep of 360 gives two calls of 180 and -360 gives two of -180; a zero sweep also
            // lands here, as two calls of 0.
            val half = arcParams.sweepAngle / 2
            path.arcTo(arcParams.x, arcParams.y, half, false)
            path.arcTo(arcParams.x, arcParams.y + half, half, false)
        } else {
            path.arcTo(arcParams.x, arcParams.y, arcParams.sweepAngle, false)
        }
    }
}
