package com.syvonix.lib.applet.canvas.offscreen

import android.content.Context
import android.graphics.Bitmap
import com.syvonix.lib.applet.canvas.CanvasView
import com.syvonix.lib.applet.canvas.ICanvasContext

/**
 * A canvas with no view: a bitmap of the given size drawn by an [OffscreenCanvasContext].
 */
class OffscreenCanvas(
    override val context: Context,
    private val canvasId: String,
    override val width: Int,
    override val height: Int
) : CanvasView {

    override val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    override val canvasContext: ICanvasContext by lazy { OffscreenCanvasContext(this) }

    override fun getCanvasId(): String = canvasId

    override fun recycle() {
        bitmap.recycle()
    }
}
