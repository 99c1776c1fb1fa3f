/*
 * Resets the given paint style through its reset(), the same as ClearStyleAction.
 */
package com.syvonix.lib.applet.canvas.paint

import com.syvonix.lib.applet.canvas.paint.style.PaintStyle

internal object ResetStyleAction : (PaintStyle) -> Unit {

    override fun invoke(style: PaintStyle) {
        style.reset()
    }
}
