/*
 * Keeps two anti-aliased Paints, one for fills and one for strokes, plus the name of the text
 * baseline. Each setter sends a canvas property to the fill paint, the stroke paint, or both
 * through `both`. The colour setters clear that paint's shader, so a plain colour replaces an
 * earlier gradient; the shader setters leave the colour as it is. Text drawing uses adjustY, which
 * reads the fill paint's font metrics to move y onto Android's alphabetic baseline.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface

/**
 * The paint state of a canvas context: one Paint for fills, one for strokes, and the text baseline.
 */
class CanvasPaint {

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    var textBaseline = "alphabetic"
        private set

    fun fillPaint(): Paint = fill

    fun strokePaint(): Paint = stroke

    /**
     * Runs the block on the fill paint and then on the stroke paint, so shared settings such as
     * alpha, shadow, xfermode, text size, alignment and typeface stay equal on both.
     */
    private fun both(block: Paint.() -> Unit) {
        fill.block()
        stroke.block()
    }

    fun setFillColor(color: Int) {
        // A shader, when set, is used in place of the colour, so it is cleared here; otherwise an
        // earlier gradient would keep painting.
        fill.shader = null
        fill.color = color
    }

    fun setStrokeColor(color: Int) {
        stroke.shader = null
        stroke.color = color
    }

    fun setFillShader(shader: Shader) {
        fill.shader = shader
    }

    fun setStrokeShader(shader: Shader) {
        stroke.shader = shader
    }

    /** Global alpha (0-255) for both paints. */
    fun setStyleColor(alpha: Int) = both { this.alpha = alpha }

    fun setShadowLayer(blur: Float, dx: Float, dy: Float, color: Int) =
        both { setShadowLayer(blur, dx, dy, color) }

    fun setXfermode(mode: PorterDuffXfermode) = both { xfermode = mode }

    fun setPathEffect(effect: DashPathEffect) {
        stroke.pathEffect = effect
    }

    fun setStrokeJoin(join: Paint.Join) {
        stroke.strokeJoin = join
    }

    fun setStrokeCap(cap: Paint.Cap) {
        stroke.strokeCap = cap
    }

    fun setStrokeMiter(miter: Float) {
        stroke.strokeMiter = miter
    }

    fun setStrokeWidth(width: Float) {
        stroke.strokeWidth = width
    }

    fun setTextSize(size: Float) = both { textSize = size }

    fun setTextAlign(align: Paint.Align) = both { textAlign = align }

    fun setTextAlign(align: String) {
        // Names outside the supported list are ignored, and the previous alignment stays; "start"
        // becomes LEFT, "end" becomes RIGHT, and "center", for example, becomes CENTER through
        // valueOf.
        if (align in CanvasContext.supportedTextAligns()) {
            setTextAlign(
                when (align) {
                    "start" -> Paint.Align.LEFT
                    "end" -> Paint.Align.RIGHT
                    else -> Paint.Align.valueOf(align.uppercase())
                }
            )
        }
    }

    fun setFontFamily(family: String) = both { typeface = Typeface.create(family, Typeface.NORMAL) }

    fun setTextBaseline(baseline: String) {
        textBaseline = baseline
    }

    /** Moves y from the canvas text baseline ("top", "middle", "bottom", ...) to Android's alphabetic one. */
    fun adjustY(y: Float): Float {
        // Ascent is negative: with ascent -20, descent 5 and y 100, "top" gives 120 and "middle"
        // gives 107.5; any other name leaves y unchanged.
        val fm = fill.fontMetrics
        return when (textBaseline) {
            "top", "hanging" -> y - fm.ascent
            "middle" -> y - (fm.ascent + fm.descent) / 2
            "bottom", "ideographic" -> y - fm.descent
            else -> y
        }
    }
}
