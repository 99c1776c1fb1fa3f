/*
 * Groups paint steps into one, forwarding start, draw and finish to each child in list order. The
 * name starts empty and is not passed to the children.
 */
package com.syvonix.lib.applet.canvas.paint.step

import android.graphics.Canvas

internal class CompositePaintStep(
    private val steps: List<PaintStep>
) : PaintStep {

    override var name: String = ""

    override fun start() {
        steps.forEach {
            it.start()
        }
    }

    override fun draw(canvas: Canvas) {
        steps.forEach {
            it.draw(canvas)
        }
    }

    override fun finish() {
        steps.forEach {
            it.finish()
        }
    }
}
