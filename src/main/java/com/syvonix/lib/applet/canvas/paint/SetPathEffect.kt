/*
 * Installs a dash effect, such as DashEffectProvider's, on the paint, replacing any earlier path
 * effect.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import android.graphics.DashPathEffect

internal object SetPathEffect : (Canvas, CanvasPaint, DashPathEffect) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: DashPathEffect) {
        paint.setPathEffect(t)
    }
}
