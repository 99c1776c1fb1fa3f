/*
 * Resets the given paint style through its reset(), exactly as ResetStyleAction does.
 */
package com.syvonix.lib.applet.canvas.paint

import com.syvonix.lib.applet.canvas.paint.style.PaintStyle

internal object ClearStyleAction : (PaintStyle) -> Unit {

    override fun invoke(style: PaintStyle) {
        style.reset()
    }
}
