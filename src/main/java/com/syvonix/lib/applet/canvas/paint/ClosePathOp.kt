/*
 * Path operation that closes the current subpath of an AnchorPath; canvas and paint are taken only
 * to fit the three-argument function type.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.vector.AnchorPath

internal object ClosePathOp : (Canvas, CanvasPaint, AnchorPath) -> Unit {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, path: AnchorPath) =
        close(canvas, paint, path)

    fun close(canvas: Canvas, paint: CanvasPaint, path: AnchorPath) {
        path.close()
    }
}
