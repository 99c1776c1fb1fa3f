/*
 * Turns an applet's JSON draw actions into PaintStep objects and runs them on the CanvasView's
 * bitmap. The factories map selects a step builder by the action's method name. Each step reads
 * its parameters when started and draws right after, in batch order. The steps share the current
 * paint, the one path, the save stack of paints and the fill and stroke styles, so earlier actions
 * shape later ones. Batches build on each other until a call without reserve resets all this state
 * and the bitmap. Subclasses supply exportToFile.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import com.syvonix.lib.applet.canvas.CanvasView
import com.syvonix.lib.applet.canvas.ICanvasContext
import com.syvonix.lib.applet.canvas.paint.step.PaintStep
import com.syvonix.lib.applet.canvas.paint.step.StepFactory
import com.syvonix.lib.applet.canvas.paint.style.ColorStyle
import com.syvonix.lib.applet.canvas.paint.style.GradientStyle
import com.syvonix.lib.applet.canvas.paint.style.PaintStyle
import com.syvonix.lib.applet.canvas.vector.AnchorPath
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The 2D drawing engine of a [CanvasView]: an applet's action batches
 * (`[{"method": "fillRect", "data": [...]}, ...]`) are parsed into paint steps and drawn on the
 * view's bitmap.
 */
abstract class CanvasContext(val canvasView: CanvasView) : ICanvasContext {

    /**
     * These are the name lists for textAlign, lineCap and lineJoin values.
     */
    companion object {
        @JvmStatic
        fun supportedTextAligns() = listOf("left", "right", "center", "start", "end")

        @JvmStatic
        fun strokeCapNames() = listOf("butt", "round", "square")

        @JvmStatic
        fun supportedLineJoins() = listOf("miter", "round", "bevel")
    }

    /**
     * The oval is the square around the center, so cx=50, cy=50, r=10 gives RectF(40, 40, 60, 60).
     * sweepAngle is kept as given.
     */
    class ArcParams(cx: Float, cy: Float, r: Float, startAngle: Float, val sweepAngle: Float) {
        /** The arc's oval. */
        val x = RectF(cx - r, cy - r, cx + r, cy + r)

        /** The arc's start angle in degrees. */
        val y = startAngle
    }

    class CubicParams(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float)

    class EllipseParams(val x: Float, val y: Float, val radiusX: Float, val radiusY: Float, val rotation: Float)

    class MatrixParams(
        val scaleX: Float, val scaleY: Float, val skewX: Float, val skewY: Float,
        val translateX: Float, val translateY: Float, val matrix: Matrix = Matrix()
    ) {
        /**
         * The values fill the 3×3 matrix row by row: scaleX skewX translateX / skewY scaleY
         * translateY / 0 0 1. For example, (1, 1, 0, 0, 10, 20) moves by 10, 20. The same Matrix
         * instance is reused, so each call overwrites the last result.
         */
        fun toMatrix(): Matrix = matrix.apply {
            setValues(floatArrayOf(scaleX, skewX, translateX, skewY, scaleY, translateY, 0f, 0f, 1f))
        }
    }

    class PointParams(val x: Float, val y: Float)

    class QuadParams(val x1: Float, val y1: Float, val x2: Float, val y2: Float)

    class RectParams(x: Float, y: Float, w: Float, h: Float) {
        /**
         * Width and height become the right and bottom edges, so (10, 20, 30, 40) gives RectF(10,
         * 20, 40, 60).
         */
        val rect = RectF(x, y, x + w, y + h)
    }

    class ShadowStyle(val blur: Float, val offsetX: Float, val offsetY: Float, val color: Int)

    class TextParams(val text: String, val x: Float, val y: Float, val maxWidth: Float)

    /** A step that reads its parameters on start and draws with them. */
    abstract class PaintCommand<T> {
        /**
         * createParams is called when the step starts, and its result is handed to draw.
         */
        abstract fun createParams(): T
        abstract fun draw(canvas: Canvas, paint: CanvasPaint, params: T)
    }

    /**
     * This is a var because save and restore swap in another paint object.
     */
    protected var paint = PaintFactory()
    protected val path = AnchorPath()
    /**
     * The stack of paints pushed by save and popped by restore runs in step with Canvas.save and
     * Canvas.restore.
     */
    private val saved = ArrayList<CanvasPaint>()
    /**
     * The current style is kept so that the next set call can pass the previous one to its reset
     * or clear action before applying the new one.
     */
    private var fillStyle: PaintStyle? = null
    private var strokeStyle: PaintStyle? = null
    /**
     * Every drawn step is appended here; only a call without reserve empties it.
     */
    protected val steps = ArrayList<PaintStep>()

    /**
     * The parameters are taken at start() and cast back in draw, so start must run first. draw
     * reads the context's paint field at draw time, so a save or restore changes what later steps
     * draw with.
     */
    private inner class Step<T>(val params: () -> T, val op: (Canvas, CanvasPaint, T) -> Unit) : PaintStep {
        override var name: String = ""
        private var value: Any? = null
        override fun start() {
            value = params()
        }

        @Suppress("UNCHECKED_CAST")
        override fun draw(canvas: Canvas) = op(canvas, paint, value as T)
        override fun finish() {}
    }

    private fun <T> step(params: () -> T, op: (Canvas, CanvasPaint, T) -> Unit): PaintStep = Step(params, op)

    /**
     * The params pair the shared path with the step's own parameters, so every path step edits the
     * one AnchorPath.
     */
    private fun <T : Any> pathStep(params: () -> T, op: (Canvas, CanvasPaint, AnchorPath, T) -> Unit): PaintStep =
        Step({ path to params() }, PairDrawAdapter(op))

    private fun <T> command(command: PaintCommand<T>): PaintStep = Step(command::createParams, command::draw)

    /**
     * Steps built here need no parameters, and their params give Unit.
     */
    private fun action(op: (Canvas) -> Unit): PaintStep = Step({ Unit }) { canvas, _, _ -> op(canvas) }

    /**
     * The first element picks the type. "linear" and "radial" build a gradient from the arrays at
     * 1 and 2; any other type builds a ColorStyle from the array at 1. A missing array throws
     * JSONException.
     */
    private fun style(data: JSONArray): PaintStyle = when (val type = data.optString(0)) {
        "linear", "radial" -> GradientStyle(this, type, data.getJSONArray(1), data.getJSONArray(2))
        else -> ColorStyle(this, type, data.getJSONArray(1))
    }

    /**
     * Keyed by the action method name. save pushes the current paint and works on a copy, so later
     * changes leave the saved one as it was. restore with an empty stack keeps the current paint.
     * setGlobalAlpha maps 0..1 to 0..255, so 0.5 gives 127 and a missing value gives 255. fill,
     * stroke and clip use the path as built by the steps before them.
     */
    private val factories: Map<String, StepFactory> = mapOf(
        "setFillStyle" to OpFactory { _, d ->
            action { fillStyle?.let(ResetStyleAction); fillStyle = style(d).also { it.applyFill(canvasView.context, paint) } }
        },
        "setStrokeStyle" to OpFactory { _, d ->
            action { strokeStyle?.let(ClearStyleAction); strokeStyle = style(d).also { it.applyStroke(canvasView.context, paint) } }
        },
        "setGlobalAlpha" to OpFactory { _, d -> step({ (d.optDouble(0, 1.0) * 255).toInt() }, SetIntValue) },
        "setLineWidth" to OpFactory { _, d -> step(LineWidthProvider(d), SetStrokeWidth) },
        "setLineCap" to OpFactory { _, d -> step(FirstStringArgSupplierA(d), StrokeCapApplier) },
        "setLineJoin" to OpFactory { _, d -> step(StrokeJoinProvider(d), SetStrokeJoin) },
        "setMiterLimit" to OpFactory { _, d -> step(StrokeMiterProvider(d), SetStrokeMiter) },
        "setLineDash" to OpFactory { _, d -> step(DashEffectProvider(d), SetPathEffect) },
        "setFontSize" to OpFactory { _, d -> step(TextSizeProvider(d), SetTextSize) },
        "font" to OpFactory { _, d -> step(FontSizeParser(d), SetTextSizeIfPositive) },
        "setFontFamily" to OpFactory { _, d -> step(FontFamilyProvider(d), SetFontFamily) },
        "setTextAlign" to OpFactory { _, d -> step(TextAlignProvider(d), SetTextAlign) },
        "setTextBaseline" to OpFactory { _, d -> step(FirstStringArgSupplierB(d), TextBaselineApplier) },
        "setShadow" to OpFactory { _, d -> step(ShadowProvider(d), SetShadowLayer) },
        "setGlobalCompositeOperation" to OpFactory { _, d -> step(CompositeModeProvider(d), SetCompositeMode) },
        "fillText" to OpFactory { _, d -> step(FillTextParser(d), FillTextOp) },
        "strokeText" to OpFactory { _, d -> step(StrokeTextParser(d), StrokeTextOp) },
        "clearRect" to OpFactory { _, d -> command(ClipRectCommand(d)) },
        "rotate" to OpFactory { _, d -> command(RotateCommand(d)) },
        "translate" to OpFactory { _, d -> command(TranslateCommand(d)) },
        "scale" to OpFactory { _, d -> action { it.scale(d.optDouble(0).toFloat(), d.optDouble(1).toFloat()) } },
        "setTransform" to OpFactory { _, d -> step(MatrixParamsSupplier(d)) { c, _, m -> c.setMatrix(m.toMatrix()) } },
        "transform" to OpFactory { _, d -> step(MatrixParamsSupplier(d)) { c, _, m -> c.concat(m.toMatrix()) } },
        "save" to OpFactory { _, _ -> action { it.save(); saved.add(paint); paint = paint.copy() } },
        "restore" to OpFactory { _, _ -> action { it.restore(); if (saved.isNotEmpty()) paint = saved.removeAt(saved.size - 1) } },
        "beginPath" to OpFactory { _, _ -> pathStep({ Unit }) { c, p, a, _ -> PathResetApplierA(c, p, a) } },
        "closePath" to OpFactory { _, _ -> pathStep({ Unit }) { c, p, a, _ -> ClosePathOp(c, p, a) } },
        "moveTo" to OpFactory { _, d -> pathStep(MovePointParser(d), MoveToOp) },
        "lineTo" to OpFactory { _, d -> pathStep(LinePointParser(d), LineToOp) },
        "rect" to OpFactory { _, d -> pathStep(RectParser(d), AddRectOp) },
        "arc" to OpFactory { _, d -> pathStep(ArcParamsSupplier(d), ArcPathApplier) },
        "ellipse" to OpFactory { _, d -> pathStep(EllipseParamsSupplier(d), EllipsePathApplier) },
        "quadraticCurveTo" to OpFactory { _, d -> pathStep(QuadParamsSupplier(d), QuadPathApplier) },
        "bezierCurveTo" to OpFactory { _, d -> pathStep(CubicParamsSupplier(d), CubicPathApplier) },
        "fill" to OpFactory { _, _ -> action { it.drawPath(path, paint.fillPaint()) } },
        "stroke" to OpFactory { _, _ -> action { it.drawPath(path, paint.strokePaint()) } },
        "clip" to OpFactory { _, _ -> action { it.clipPath(path) } },
        "fillRect" to OpFactory { _, d -> step(RectParser(d)) { c, p, r -> c.drawRect(r.rect, p.fillPaint()) } },
        "strokeRect" to OpFactory { _, d -> step(RectParser(d)) { c, p, r -> c.drawRect(r.rect, p.strokePaint()) } },
    )

    /** Parses one batch of actions into steps; unknown methods are skipped. */
    fun parseActions(actions: JSONArray): List<PaintStep> =
        (0 until actions.length()).mapNotNull { i ->
            val action = actions.optJSONObject(i) ?: JSONObject()
            // A missing action object becomes an empty one, so its method is "" and no factory
            // matches.
            val method = action.optString("method")
            // A missing data array is passed as an empty one, so each factory always gets an
            // array.
            factories[method]?.createStep(method, action.optJSONArray("data") ?: JSONArray())
        }

    /**
     * Draws a batch on the view's bitmap; without [reserve] the bitmap and the paint state are
     * cleared first.
     */
    open fun executeActions(actions: JSONArray, reserve: Boolean) {
        // A new Canvas is made for each batch, so transforms and clips applied to the previous
        // batch's canvas do not carry over, though the paint and the path do.
        val canvas = Canvas(canvasView.bitmap)
        // Without reserve, the bitmap, the stored steps, the path, the save stack and the paint
        // all start again from scratch.
        if (!reserve) {
            canvas.clear()
            RunAndClearSteps(steps)
            path.reset()
            saved.clear()
            paint = PaintFactory()
        }
        val batch = parseActions(actions)
        // Each step starts and then draws right away, so its parameters are read in batch order,
        // after the steps before it have run.
        batch.forEach {
            it.start()
            it.draw(canvas)
        }
        // The batch is stored only after it has been drawn.
        steps.addAll(batch)
    }

    /**
     * The width is measured with the fill paint, so it uses the current text size and font.
     */
    fun measureText(text: String): Float = paint.fillPaint().measureText(text)

    /**
     * The new CanvasPaint gets the settings of both Paint objects and the text baseline.
     */
    private fun CanvasPaint.copy(): CanvasPaint = CanvasPaint().also {
        it.fillPaint().set(fillPaint())
        it.strokePaint().set(strokePaint())
        it.setTextBaseline(textBaseline)
    }

    /**
     * Exports a region of the canvas to a file. The result or the error comes back through
     * onSuccess or onFail.
     */
    abstract fun exportToFile(
        tempDir: File,
        left: Float,
        top: Float,
        width: Float,
        height: Float,
        destWidth: Int,
        destHeight: Int,
        fileType: String,
        quality: Float,
        onSuccess: (File) -> Unit,
        onFail: (Throwable) -> Unit
    )
}
