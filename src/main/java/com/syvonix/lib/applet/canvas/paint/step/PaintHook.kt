/*
 * Contract for objects that configure a CanvasPaint before drawing, restore it afterwards, reset,
 * and draw with it.
 */
package com.syvonix.lib.applet.canvas.paint.step

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.paint.CanvasPaint

interface PaintHook {

    fun setup(paint: CanvasPaint)

    fun teardown(paint: CanvasPaint)

    fun reset()

    fun drawWith(
        canvas: Canvas,
        paint: CanvasPaint
    )
}
