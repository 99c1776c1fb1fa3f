/*
 * Calls reset on the given path, leaving the canvas and paint it receives untouched.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.vector.AnchorPath

internal object PathResetApplierA : Function3<Canvas, CanvasPaint, AnchorPath, Unit> {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, path: AnchorPath) {
        path.reset()
    }
}
