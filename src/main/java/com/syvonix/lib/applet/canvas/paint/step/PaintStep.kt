/*
 * One named drawing operation, run as start, draw, then finish.
 */
package com.syvonix.lib.applet.canvas.paint.step

import android.graphics.Canvas

interface PaintStep {

    var name: String

    fun start()

    fun draw(canvas: Canvas)

    fun finish()
}
