/*
 * Bitmap helpers that capture a WebView as an image, decode a file, wrap a bitmap as a Drawable,
 * and shrink a bitmap by repeated scaling until it fits a byte limit. All but the shrinking helper
 * return null on missing input or failure.
 */
package com.syvonix.lib.applet.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.webkit.WebView
import java.io.File

internal fun WebView.snapshot(fullHeight: Boolean): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        if (fullHeight) {
            // Full height is the content height times the zoom scale. RGB_565 drops alpha and uses
            // half the memory of ARGB_8888.
            bitmap = Bitmap.createBitmap(this.measuredWidth, (this.contentHeight * this.scale).toInt(), Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            this.draw(canvas)
        } else {
            //当前可视区域
            this.isDrawingCacheEnabled = true //获取绘画cache
            // Copies the drawing cache, so the returned bitmap does not depend on the cache that
            // is turned off on the next line.
            bitmap = Bitmap.createBitmap(this.drawingCache) //创建图片
            this.isDrawingCacheEnabled = false
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        bitmap = null
    }

    return bitmap
}

//将文件转成图片
internal fun decodeBitmapFile(file: File?, options: BitmapFactory.Options?): Bitmap? {
    return if (file != null && file.exists()) {
        BitmapFactory.decodeFile(file.absolutePath, options)
    } else null
}

//图片转成drawable
internal fun Bitmap?.toDrawable(context: Context?): Drawable? {
    return if (context != null && this != null) BitmapDrawable(context.resources, this) else null
}

/**
 * 按比例缩放压缩图片，直到图片字节数不超过目标大小
 * @param maxSize 压缩后图片的目标字节数
 * @param scale 每次缩放的比例，不在(0,1)之间时按0.75缩放
 */
//压缩图片
internal fun Bitmap.compressToTargetSize(maxSize: Int, scale: Float): Bitmap {
    var mScale = scale
    //已不超过目标大小则直接返回
    if (byteCount <= maxSize) {
        return this
    }
    if (mScale >= 1 || mScale <= 0) {
        mScale = 0.75f
    }
    val matrix = Matrix()
    matrix.setScale(mScale, mScale)
    var bitmap = this
    // Each pass rescales the previous result, so the byte count falls by about scale squared per
    // pass, e.g. to 0.5625 of its size at 0.75.
    while (bitmap.byteCount > maxSize) {
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    return bitmap
}
