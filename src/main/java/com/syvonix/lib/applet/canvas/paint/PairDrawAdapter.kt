/*
 * Adapts a four-argument draw function so that its last two arguments arrive packed in a Pair,
 * passing first and then second.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas

internal class PairDrawAdapter<A, B : Any>(private val draw: (Canvas, CanvasPaint, A, B) -> Unit) :
    (Canvas, CanvasPaint, Pair<A, B>) -> Unit {

    override fun invoke(canvas: Canvas, paint: CanvasPaint, pair: Pair<A, B>) {
        draw(canvas, paint, pair.first, pair.second)
    }
}
