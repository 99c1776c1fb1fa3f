/*
 * Supplier that creates a new CanvasPaint on every call rather than returning a shared instance.
 */
package com.syvonix.lib.applet.canvas.paint

internal object PaintFactory : () -> CanvasPaint {
    override fun invoke(): CanvasPaint = CanvasPaint()
}
