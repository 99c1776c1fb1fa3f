/*
 * Erases the canvas, within its clip, to fully transparent pixels.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff

internal fun Canvas.clear() {
    drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
}
