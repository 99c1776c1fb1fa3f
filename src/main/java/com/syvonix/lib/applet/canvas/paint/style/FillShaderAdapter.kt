/*
 * Binds a given shader to a paint's fill, leaving the stroke untouched.
 */
package com.syvonix.lib.applet.canvas.paint.style

import android.graphics.Shader
import com.syvonix.lib.applet.canvas.paint.CanvasPaint

internal class FillShaderAdapter(private val paint: CanvasPaint) {

    fun apply(placeholder: Shader) {
        paint.setFillShader(placeholder)
    }
}
