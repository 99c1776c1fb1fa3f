/*
 * Reads pixels of the canvas view's bitmap as RGBA bytes, writes RGBA bytes back into it through a
 * scaled and clipped draw, and exports a cropped, scaled region to a temp file. Every method works
 * directly on canvasView.bitmap, so what they read or write is what the view shows.
 * saveImageToFile only forwards to exportToFile, which reports through the success or failure
 * callback.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.syvonix.lib.applet.canvas.CanvasView
import com.syvonix.lib.applet.canvas.paint.CanvasContext
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The context of an applet's 2D canvas view: draws action batches, measures text, reads and
 * writes RGBA pixels and exports the picture to a temp file.
 */
class Canvas2DContext(canvasView: CanvasView, val userId: String) : CanvasContext(canvasView) {

    /** RGBA bytes, 4 a pixel, row by row. */
    class ImageData(val width: Int, val height: Int, val data: ByteArray)

    /**
     * Pixels of the requested rectangle that fall outside the bitmap are skipped, so their four
     * bytes stay 0 (transparent black); for example, x = -1 leaves column 0 of every row zeroed.
     */
    fun getImageData(x: Int, y: Int, width: Int, height: Int): ImageData {
        val bitmap = canvasView.bitmap
        /**
         * Takes four bytes a pixel; a zero width or height gives an empty array, and a negative
         * product makes the array allocation throw.
         */
        val data = ByteArray(width * height * 4)
        for (row in 0 until height) for (col in 0 until width) {
            val px = x + col
            val py = y + row
            if (px !in 0 until bitmap.width || py !in 0 until bitmap.height) continue
            val c = bitmap.getPixel(px, py)
            // Byte offset of the pixel; for example, width 10, row 1, col 2 gives (10 + 2) * 4 =
            // 48.
            val i = (row * width + col) * 4
            // getPixel returns an ARGB int, and these shifts reorder it to RGBA; toByte keeps only
            // the low 8 bits, so no mask is needed.
            data[i] = (c shr 16).toByte()
            data[i + 1] = (c shr 8).toByte()
            data[i + 2] = c.toByte()
            data[i + 3] = (c ushr 24).toByte()
        }
        return ImageData(width, height, data)
    }

    /**
     * bytes must hold at least width * height * 4 RGBA bytes or the packing below indexes past its
     * end; each pixel is packed into the ARGB int that Bitmap expects.
     */
    fun putImageData(
        bytes: ByteArray, width: Int, height: Int,
        scaleX: Float, scaleY: Float,
        dirtyX: Int, dirtyY: Int,
        dirtyWidth: Int, dirtyHeight: Int
    ) {
        val pixels = IntArray(width * height) {
            val i = it * 4
            ((bytes[i + 3].toInt() and 0xff) shl 24) or ((bytes[i].toInt() and 0xff) shl 16) or
                ((bytes[i + 1].toInt() and 0xff) shl 8) or (bytes[i + 2].toInt() and 0xff)
        }
        val image = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        // Scales first and then translates, so the image's top-left pixel lands at (dirtyX,
        // dirtyY) on the canvas.
        val matrix = Matrix().apply {
            setScale(scaleX, scaleY)
            postTranslate(dirtyX.toFloat(), dirtyY.toFloat())
        }
        Canvas(canvasView.bitmap).apply {
            save()
            // Limits drawing to the scaled dirty size; for example, dirtyWidth 10 with scaleX 2
            // lets 20 px through, starting at dirtyX.
            clipRect(dirtyX, dirtyY, dirtyX + (dirtyWidth * scaleX).roundToInt(), dirtyY + (dirtyHeight * scaleY).roundToInt())
            drawBitmap(image, matrix, null)
            restore()
        }
        // The temporary image has already been drawn into the canvas bitmap and is no longer
        // needed.
        image.recycle()
    }

    fun saveImageToFile(
        tempDir: File, left: Float, top: Float, width: Float, height: Float,
        destWidth: Int, destHeight: Int, fileType: String, quality: Float,
        onSuccess: (File) -> Unit, onFail: (Throwable) -> Unit
    ) = exportToFile(tempDir, left, top, width, height, destWidth, destHeight, fileType, quality, onSuccess, onFail)

    /**
     * Every failure, from bad bounds to I/O errors, is caught and passed to onFail instead of
     * being thrown.
     */
    override fun exportToFile(
        tempDir: File, left: Float, top: Float, width: Float, height: Float,
        destWidth: Int, destHeight: Int, fileType: String, quality: Float,
        onSuccess: (File) -> Unit, onFail: (Throwable) -> Unit
    ) {
        try {
            val bitmap = canvasView.bitmap
            val x = left.roundToInt()
            val y = top.roundToInt()
            // Clamps the size to what is left of the bitmap right of x; for example, bitmap width
            // 300, left 250.4 and width 100 give x = 250 and w = 50. A negative x or a zero size
            // makes createBitmap throw.
            val w = min(width.roundToInt(), bitmap.width - x)
            val h = min(height.roundToInt(), bitmap.height - y)
            val cropped = Bitmap.createBitmap(bitmap, x, y, w, h)
            // A destWidth or destHeight of zero or less keeps the cropped size.
            val scaled = Bitmap.createScaledBitmap(
                cropped, if (destWidth > 0) destWidth else w, if (destHeight > 0) destHeight else h, true
            )
            tempDir.mkdirs()
            // Any fileType other than "png" is written as JPEG.
            val png = fileType == "png"
            val file = File(tempDir, "tmp_${System.currentTimeMillis()}.${if (png) "png" else "jpg"}")
            // use closes the stream even if compress throws.
            FileOutputStream(file).use {
                scaled.compress(
                    if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                    (quality * 100).roundToInt(), it
                )
            }
            onSuccess(file)
        } catch (e: Throwable) {
            onFail(e)
        }
    }
}
