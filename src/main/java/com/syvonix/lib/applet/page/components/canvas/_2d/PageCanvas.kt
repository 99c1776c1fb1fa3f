package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.syvonix.lib.applet.canvas.CanvasView
import com.syvonix.lib.applet.canvas.ICanvasContext

/**
 * A page's 2D canvas of [width] x [height] (the page's units): the bitmap its [Canvas2DContext]
 * draws on, shown by [view] (tagged with the canvas id) at the canvas's place over the page.
 */
class PageCanvas(
    override val context: Context,
    private val canvasId: String,
    override val width: Int,
    override val height: Int,
    userId: String
) : CanvasView {

    override val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    override val canvasContext: ICanvasContext = Canvas2DContext(this, userId)

    val view = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageBitmap(bitmap)
        tag = canvasId
    }

    override fun getCanvasId(): String = canvasId

    override fun recycle() {
        bitmap.recycle()
    }
}
