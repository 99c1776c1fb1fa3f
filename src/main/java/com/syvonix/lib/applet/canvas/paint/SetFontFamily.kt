/*
 * Passes the family name to the paint unchanged, so an empty name reaches it too.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object SetFontFamily : (Canvas, CanvasPaint, String) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, t: String) {
        paint.setFontFamily(t)
    }
}
