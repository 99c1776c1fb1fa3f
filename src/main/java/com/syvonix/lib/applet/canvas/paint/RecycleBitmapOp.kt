/*
 * Recycles the given Bitmap to release its pixel memory; the bitmap cannot be drawn after this
 * call.
 */
package com.syvonix.lib.applet.canvas.paint

import android.graphics.Bitmap

internal object RecycleBitmapOp : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) = recycleBitmap(bitmap)

    fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }
}
