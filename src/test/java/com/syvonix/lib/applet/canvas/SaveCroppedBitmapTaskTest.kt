/*
 * Runs SaveCroppedBitmapTask directly with a TaskContext on a solid blue 100x80 bitmap. It checks
 * that the requested area is clipped to the bitmap, scaled to the target size and written as a
 * tmp_ PNG, and that the source bitmap ends up recycled.
 */
package com.syvonix.lib.applet.canvas

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.syvonix.lib.applet.canvas.paint.IsPngCheck
import com.syvonix.lib.applet.canvas.paint.SaveCroppedBitmapTask
import com.syvonix.lib.applet.utils.TaskContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A canvas area cropped, scaled and saved as a temp file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveCroppedBitmapTaskTest {

    @Test
    fun cropStaysInsideTheBitmapAndIsScaled() {
        val bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLUE)
        // A new directory per run keeps files from earlier runs out of the way.
        val dir = File(System.getProperty("java.io.tmpdir"), "p10b-crop/${System.nanoTime()}")
        // 100 wide from x 30 is cut to the 70 the bitmap has, then scaled to 35x20
        val file = SaveCroppedBitmapTask(bitmap, 30, 40, 100, 100, 35, 20, dir, "png", IsPngCheck("png"), 100)(TaskContext())
        assertTrue(file.name.startsWith("tmp_") && file.name.endsWith(".png"))
        val bytes = file.readBytes()
        val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(35, saved.width)
        assertEquals(20, saved.height)
        assertEquals(Color.BLUE, saved.getPixel(10, 10))
        // The task recycles the bitmap it was given, so a caller must not draw from it afterwards.
        assertTrue(bitmap.isRecycled)
    }
}
