/*
 * Stateless path operation that appends the rectangle from RectParams to an AnchorPath. It reads
 * neither canvas nor paint; it takes them only to fit the same four-argument function type as the
 * other path operations.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.vector.AnchorPath

internal object AddRectOp : (Canvas, CanvasPaint, AnchorPath, CanvasContext.RectParams) -> Unit {
    override fun invoke(
        canvas: Canvas,
        paint: CanvasPaint,
        path: AnchorPath,
        rectParams: CanvasContext.RectParams
    ) =
        addRect(canvas, paint, path, rectParams)

    fun addRect(
        canvas: Canvas,
        paint: CanvasPaint,
        path: AnchorPath,
        rectParams: CanvasContext.RectParams
    ) {
        path.addAlternatingRect(rectParams.rect)
    }
}
