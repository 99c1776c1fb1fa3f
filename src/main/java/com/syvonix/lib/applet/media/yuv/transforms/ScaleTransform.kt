/*
 * Resizes an I420 frame by a mutable factor: predict multiplies and truncates both sides to even
 * values, and onTransform allocates a pool buffer of that size and scales into it with
 * YuvUtil.yuvScaleI420.
 */
package com.syvonix.lib.applet.media.yuv.transforms

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.pool.ITransform
import com.syvonix.lib.applet.media.pool.Pool

class ScaleTransform(private var scale: Float = 1.0f) : ITransform {

    fun setScale(scale: Float) {
        this.scale = scale
    }

    override fun onTransform(
        src: ITransform.SizedBytes,
        pool: Pool,
        evict: Boolean
    ): Pair<ITransform.SizedBytes, Pool.StatefulBytes> {
        val size = predict(src.size)
        val w = size.width
        val h = size.height
        val fb = pool.obtain(ITransform.Size(w, h).byteCount, evict)
        YuvUtil.yuvScaleI420(
            src.bytes, src.width, src.height,
            fb.bytes, w, h,
            3
        )
        return ITransform.SizedBytes(fb.bytes, w, h) to fb
    }

    override fun predict(size: ITransform.Size): ITransform.Size {
        // For 642x480 at scale 0.75, 481.5 truncates to 481 and drops to 480, while 360 is already
        // even.
        var w = (size.width * scale).toInt()
        var h = (size.height * scale).toInt()
        if (w % 2 != 0) {
            w -= 1
        }
        if (h % 2 != 0) {
            h -= 1
        }
        return ITransform.Size(w, h)
    }
}
