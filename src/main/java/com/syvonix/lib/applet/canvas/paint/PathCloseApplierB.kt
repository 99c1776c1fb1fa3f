/*
 * Closes the given path through its close call; the canvas and paint arguments are not used.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.vector.AnchorPath

internal object PathCloseApplierB : Function3<Canvas, CanvasPaint, AnchorPath, Unit> {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, path: AnchorPath) {
        path.close()
    }
}
