/*
 * Background task that crops a region of a source bitmap, scales it to a target size and writes it
 * as PNG or JPEG into a time-named temporary file, then returns that file. The source bitmap is
 * recycled along with both derived bitmaps, so callers must not use it after the task runs.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Bitmap
import com.syvonix.lib.applet.helpers.FileUtils
import com.syvonix.lib.applet.utils.TaskContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

internal class SaveCroppedBitmapTask(
    private val bitmap: Bitmap,
    private val x: Int,
    private val y: Int,
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val directory: File,
    private val extension: String,
    private val isPng: IsPngCheck,
    private val quality: Int
) : (TaskContext) -> File {
    override fun invoke(it: TaskContext): File {
        // The crop size is clamped to what lies past the offset: for a 100-pixel-wide bitmap with
        // x = 30 and maxWidth = 80, the width is min(80, 70) = 70.
        val croppedBitmap = Bitmap.createBitmap(
            bitmap,
            x,
            y,
            min(maxWidth, bitmap.width - x),
            min(maxHeight, bitmap.height - y),
            null,
            true
        )
        val resizedBitmap =
            Bitmap.createScaledBitmap(croppedBitmap, targetWidth, targetHeight, true)
        // The directory must exist before the FileOutputStream can create the file inside it.
        FileUtils.ensureDir(directory)
        val tempFile = File(
            directory,
            "tmp_${System.currentTimeMillis()}.$extension"
        )
        // PNG is lossless and ignores quality; only JPEG output uses it.
        val format = if (isPng()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        try {
            FileOutputStream(tempFile).use { stream ->
                resizedBitmap.compress(
                    format,
                    quality,
                    stream
                )
                stream.flush()
            }
        } finally {
            // This runs in finally, so all three bitmaps are recycled even when compression or
            // file writing throws; the file is returned only when the write succeeds.
            bitmap.recycle()
            croppedBitmap.recycle()
            resizedBitmap.recycle()
        }
        return tempFile
    }
}
