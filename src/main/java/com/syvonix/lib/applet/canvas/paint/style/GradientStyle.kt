/*
 * Gradient paint style that turns JSON colour stops and geometry into an Android linear or radial
 * shader. The shader is built lazily on the first fill or stroke application and then cached, so
 * fill and stroke share the same instance. The type string given at construction decides which
 * shader class is made.
 */
package com.syvonix.lib.applet.canvas.paint.style

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import com.syvonix.lib.applet.canvas.paint.CanvasContext
import com.syvonix.lib.applet.canvas.paint.CanvasPaint
import com.syvonix.lib.applet.canvas.paint.getInt
import com.syvonix.lib.applet.helpers.JsonParamUtils
import org.json.JSONArray

class GradientStyle(
    canvasContext: CanvasContext,
    type: String,
    private val positions: JSONArray,
    private val stops: JSONArray
) : PaintStyle(canvasContext, type) {

    /**
     * Cached shader; it is unset until createShader runs, so read it only after that call.
     */
    private lateinit var gradient: Shader

    override fun release() {

    }

    private fun createShader(context: Context) {
        // Builds only once; every later call returns early and reuses the cached shader.
        if (::gradient.isInitialized) {
            return
        }
        val stopLen = stops.length()
        // Offsets and colours are parallel arrays with one slot per stop; Android's gradient
        // constructors need their lengths to match and at least two colours.
        val colorOffset = FloatArray(stopLen)
        val colors = IntArray(stopLen)
        when (type) {
            "linear" -> {
                for (i in 0 until stopLen) {
                    // Each stop is [offset, [r, g, b, a]]; e.g. [0.5, [0, 0, 255, 255]] puts
                    // opaque blue halfway along.
                    val stopJA = stops.getJSONArray(i)
                    colorOffset[i] = stopJA.getDouble(0).toFloat()
                    val colorJA = stopJA.getJSONArray(1)
                    colors[i] = Color.argb(
                        JsonParamUtils.getInt(colorJA, 3),
                        JsonParamUtils.getInt(colorJA, 0),
                        JsonParamUtils.getInt(colorJA, 1),
                        JsonParamUtils.getInt(colorJA, 2)
                    )
                }
                // `positions` is read as x0, y0, x1, y1. CLAMP extends the edge colours beyond both
                // end points.
                gradient = LinearGradient(
                    positions.getDouble(0).toFloat(),
                    positions.getDouble(1).toFloat(),
                    positions.getDouble(2).toFloat(),
                    positions.getDouble(3).toFloat(),
                    colors,
                    colorOffset,
                    Shader.TileMode.CLAMP
                )
            }
            "radial" -> {
                for (i in 0 until stopLen) {
                    val stopJA = stops.getJSONArray(i)
                    colorOffset[i] = stopJA.getDouble(0).toFloat()
                    val colorJA = stopJA.getJSONArray(1)
                    colors[i] = Color.argb(
                        JsonParamUtils.getInt(colorJA, 3),
                        JsonParamUtils.getInt(colorJA, 0),
                        JsonParamUtils.getInt(colorJA, 1),
                        JsonParamUtils.getInt(colorJA, 2)
                    )
                }
                val posLen = positions.length()
                // positions is read as centre x, centre y and radius; Android rejects a radius
                // that is not positive.
                gradient = RadialGradient(
                    positions.getDouble(0).toFloat(),
                    positions.getDouble(1).toFloat(),
                    positions.getDouble(2).toFloat(),
                    colors,
                    colorOffset,
                    Shader.TileMode.CLAMP
                )
            }
            else -> {
                // An unknown type fails here, on the first apply, not when the style is
                // constructed.
                throw IllegalArgumentException(
                    "Create GradientStyle($type, $positions, $stops) error, unknown type($type)."
                )
            }
        }
    }

    override fun applyFill(context: Context, paint: CanvasPaint) {
        // Builds the shader if needed before handing it to the fill.
        createShader(context)
        paint.setFillShader(gradient)
    }

    override fun applyStroke(context: Context, paint: CanvasPaint) {
        createShader(context)
        paint.setStrokeShader(gradient)
    }
}
