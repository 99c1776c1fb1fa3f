package com.syvonix.lib.applet.canvas.paint.style

import android.content.Context
import com.syvonix.lib.applet.canvas.paint.CanvasContext
import com.syvonix.lib.applet.canvas.paint.CanvasPaint

/**
 * A fill or stroke style ("normal" colour, "linear" or "radial" gradient) of a canvas context.
 */
abstract class PaintStyle(val canvasContext: CanvasContext, val type: String) {

    abstract fun applyFill(context: Context, paint: CanvasPaint)

    abstract fun applyStroke(context: Context, paint: CanvasPaint)

    abstract fun release()

    /** Drops what the style holds. */
    fun reset() {
        release()
    }
}
