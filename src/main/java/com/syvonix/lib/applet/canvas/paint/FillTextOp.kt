/*
 * Draws the text of TextParams with the fill Paint from CanvasPaint, at its x position and at the
 * y value returned by CanvasPaint.adjustY.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal object FillTextOp : (Canvas, CanvasPaint, CanvasContext.TextParams) -> Unit {
    override fun invoke(canvas: Canvas, paint: CanvasPaint, text: CanvasContext.TextParams) =
        draw(canvas, paint, text)

    fun draw(canvas: Canvas, paint: CanvasPaint, text: CanvasContext.TextParams) {
        canvas.drawText(text.text, text.x, paint.adjustY(text.y), paint.fillPaint())
    }
}
