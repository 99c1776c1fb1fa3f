/*
 * Converts an NV12 frame to I420 in a pool buffer; predict returns the size unchanged, so the
 * result keeps the source's width and height.
 */
package com.syvonix.lib.applet.media.yuv.transforms

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.pool.ITransform
import com.syvonix.lib.applet.media.pool.Pool

class Nv12ToI420Transform : ITransform {

    companion object {}

    override fun onTransform(
        src: ITransform.SizedBytes,
        pool: Pool,
        evict: Boolean
    ): Pair<ITransform.SizedBytes, Pool.StatefulBytes> {
        // The source's byteCount is used directly since the output Size equals the input Size.
        val fb = pool.obtain(src.size.byteCount, evict)
        val size = predict(src.size)
        YuvUtil.yuvNV12ToI420(src.bytes, src.width, src.height, fb.bytes)
        return ITransform.SizedBytes(fb.bytes, size) to fb
    }

    override fun predict(size: ITransform.Size): ITransform.Size {
        return size
    }
}
