/*
 * Binds a given shader to a paint's stroke, leaving the fill untouched.
 */
package com.syvonix.lib.applet.canvas.paint.style

import android.graphics.Shader
import com.syvonix.lib.applet.canvas.paint.CanvasPaint

internal class StrokeShaderAdapter(private val paint: CanvasPaint) {

    fun apply(placeholder: Shader) {
        paint.setStrokeShader(placeholder)
    }
}
