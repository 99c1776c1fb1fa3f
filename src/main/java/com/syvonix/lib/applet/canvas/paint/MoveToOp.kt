/*
 * Path operation that starts a new subpath at the parsed point on the AnchorPath. It reads neither
 * canvas nor paint, taking them only to match the four-argument function type shared by the path
 * operations.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.vector.AnchorPath

internal object MoveToOp : (Canvas, CanvasPaint, AnchorPath, CanvasContext.PointParams) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: CanvasPaint,
        path: AnchorPath,
        pointParams: CanvasContext.PointParams
    ) =
        moveTo(canvas, paint, path, pointParams)

    fun moveTo(
        canvas: Canvas,
        paint: CanvasPaint,
        path: AnchorPath,
        pointParams: CanvasContext.PointParams
    ) {
        path.moveTo(pointParams.x, pointParams.y)
    }
}
