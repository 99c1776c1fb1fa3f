/*
 * Cuts the largest centered region with the configured width:height ratio out of an I420 frame.
 * predict derives an even crop size, and onTransform requests a pool buffer of that size, centers
 * an even origin and hands both to YuvUtil.yuvCropI420. setRatio takes effect on the next call.
 */
package com.syvonix.lib.applet.media.yuv.transforms

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.pool.ITransform
import com.syvonix.lib.applet.media.pool.Pool

class MaxCenterCropTransform(
    private var widthRatio: Int,
    private var heightRatio: Int
) : ITransform {

    companion object

    fun setRatio(widthRatio: Int, heightRatio: Int) {
        this.widthRatio = widthRatio
        this.heightRatio = heightRatio
    }

    override fun onTransform(
        src: ITransform.SizedBytes,
        pool: Pool,
        evict: Boolean
    ): Pair<ITransform.SizedBytes, Pool.StatefulBytes> {
        val size = predict(src.size)
        val w = size.width
        val h = size.height
        // The buffer is sized from the cropped size, so predict has to run before obtain.
        val fb = pool.obtain(size.byteCount, evict)
        // With a 960x720 crop of 1280x720, x = (1280 - 960) / 2 = 160 and y = 0.
        var x = (src.width - w) / 2
        var y = (src.height - h) / 2
        // keep the crop origin on even coordinates
        if (x % 2 != 0) {
            x--
        }
        if (y % 2 != 0) {
            y--
        }
        YuvUtil.yuvCropI420(src.bytes, src.width, src.height, fb.bytes, w, h, x, y)
        return ITransform.SizedBytes(fb.bytes, size) to fb
    }

    override fun predict(size: ITransform.Size): ITransform.Size {
        val wf = size.width * 1.0f / widthRatio
        val hf = size.height * 1.0f / heightRatio
        // The smaller factor keeps both sides inside the source: 1280x720 at 4:3 gives 320 and
        // 240, so scale 240 yields 960x720.
        val scale = minOf(wf, hf)
        var w = (this.widthRatio * scale).toInt()
        var h = (this.heightRatio * scale).toInt()
        if (w % 2 != 0) {
            w -= 1
        }
        if (h % 2 != 0) {
            h -= 1
        }
        return ITransform.Size(w, h)
    }
}
