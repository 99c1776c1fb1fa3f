/*
 * Supplies a freshly built identity Matrix every time it is invoked.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Matrix

internal object MatrixSupplierB : Function0<Matrix> {
    override fun invoke(): Matrix {
        return Matrix()
    }
}
