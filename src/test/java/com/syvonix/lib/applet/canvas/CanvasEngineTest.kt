/*
 * Exercises Canvas2DContext over a 20x20 OffscreenCanvas under native graphics. Tests send JSON
 * action batches through executeActions, read pixels back with getImageData as RGBA bytes, write
 * them with putImageData, measure text and export an area to a file. Each test builds a fresh
 * context, so no drawing state carries from one test to the next. The last test checks the sweep
 * angle ArcParamsSupplier derives from an arc's start, end and direction.
 */
package com.syvonix.lib.applet.canvas

import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import com.syvonix.lib.applet.canvas.offscreen.OffscreenCanvas
import com.syvonix.lib.applet.canvas.paint.ArcParamsSupplier
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** An applet's action batch drawn on a canvas, read back, measured and exported. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CanvasEngineTest {

    /**
     * Each call gives a new 20x20 canvas with its own bitmap.
     */
    private fun context() = Canvas2DContext(
        OffscreenCanvas(RuntimeEnvironment.getApplication(), "c1", 20, 20), "u1"
    )

    @Test
    fun fillRectDrawsAndReadsBackAsRgba() {
        val ctx = context()
        // The unknown method sits between the style and the rectangle, and the red pixel read
        // below shows the batch goes on past it. The false argument is the no-reserve case.
        ctx.executeActions(
            JSONArray(
                """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                   {"method":"noSuchMethod","data":[]},
                   {"method":"fillRect","data":[0,0,10,10]}]"""
            ), false
        )
        val inside = ctx.getImageData(5, 5, 1, 1).data
        // The bytes are signed, so each is masked with 0xff: red reads back as -1 and becomes 255.
        assertEquals(listOf(255, 0, 0, 255), inside.map { it.toInt() and 0xff })
        // (15,15) lies outside the 10x10 rectangle, so its alpha byte is 0.
        assertEquals(0, ctx.getImageData(15, 15, 1, 1).data[3].toInt())
        // without reserve the next batch starts from a cleared bitmap
        ctx.executeActions(JSONArray(), false)
        // The empty batch without reserve clears what the earlier batch drew.
        assertEquals(Color.TRANSPARENT, ctx.canvasView.bitmap.getPixel(5, 5))
    }

    @Test
    fun putImageDataAndExport() {
        val ctx = context()
        val green = byteArrayOf(0, 255.toByte(), 0, 255.toByte())
        ctx.putImageData(green, 1, 1, 1f, 1f, 2, 3, 1, 1)
        // The single green RGBA pixel lands at (2,3).
        assertEquals(Color.GREEN, ctx.canvasView.bitmap.getPixel(2, 3))
        assertTrue(ctx.measureText("abc") > 0f)
        var out: File? = null
        val dir = File(System.getProperty("java.io.tmpdir"), "p10canvas")
        // The last two arguments are the success and error callbacks. The error one rethrows, so
        // an export failure fails the test.
        ctx.saveImageToFile(dir, 0f, 0f, 20f, 20f, 10, 10, "png", 1f, { out = it }, { throw it })
        // out!! only passes if the success callback ran before saveImageToFile returned.
        assertTrue(out!!.length() > 0)
    }

    @Test
    fun textBaselineHoldsAfterSave() {
        val ctx = context()
        // save comes after setTextBaseline, so this checks that save keeps the top baseline for
        // the fillText that follows.
        ctx.executeActions(
            JSONArray(
                """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                   {"method":"setFontSize","data":[16]},
                   {"method":"setTextBaseline","data":["top"]},
                   {"method":"save","data":[]},
                   {"method":"fillText","data":["H",2,0]}]"""
            ), false
        )
        // hung from its top at y 0 the text shows; on the alphabetic baseline it would sit above the canvas
        val alphas = ctx.getImageData(0, 0, 20, 20).data.filterIndexed { i, _ -> i % 4 == 3 }
        assertTrue(alphas.any { it.toInt() != 0 })
    }

    @Test
    fun arcSweepFollowsDirection() {
        // 0 to 90 degrees anticlockwise goes the long way round: -270
        val arc = ArcParamsSupplier(JSONArray("[0,0,5,0,${Math.PI / 2},true]"))()
        // Angles are radians in and degrees out. Anticlockwise from 0 to 90 degrees gives 90 - 360
        // = -270.
        assertEquals(-270f, arc.sweepAngle, 0.01f)
        // A clockwise sweep of 2π gives a full 360, not 0.
        val full = ArcParamsSupplier(JSONArray("[0,0,5,0,${2 * Math.PI},false]"))()
        assertEquals(360f, full.sweepAngle, 0.01f)
    }
}
