/*
 * Contract for a drawing surface: id, pixel size, drawing context, backing bitmap and release.
 */
package com.syvonix.lib.applet.canvas

import android.content.Context
import android.graphics.Bitmap

interface CanvasView {
    val context: Context
    fun getCanvasId(): String
    val width: Int
    val height: Int
    val canvasContext: ICanvasContext
    val bitmap: Bitmap
    fun recycle()
}
