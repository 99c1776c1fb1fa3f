/*
 * Sets the paint's stroke cap from a name the cap list accepts.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import android.graphics.Paint
import java.util.Locale

internal object StrokeCapApplier : Function3<Canvas, CanvasPaint, String, Unit> {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, name: String) {
        // Names missing from the list are skipped, so valueOf, which throws on unknown constants,
        // never sees them.
        if (CanvasContext.strokeCapNames().contains(name)) {
            paint.setStrokeCap(Paint.Cap.valueOf(name.uppercase(Locale.getDefault())))
        }
    }
}
