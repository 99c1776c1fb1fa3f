/*
 * Converts an I420 frame to NV21 in a buffer taken from the pool; width and height pass through
 * unchanged.
 */
package com.syvonix.lib.applet.media.yuv.transforms

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.pool.ITransform
import com.syvonix.lib.applet.media.pool.Pool

class I420ToNv21Transform : ITransform {

    override fun onTransform(
        src: ITransform.SizedBytes,
        pool: Pool,
        evict: Boolean
    ): Pair<ITransform.SizedBytes, Pool.StatefulBytes> {
        // The buffer is sized from the source's byteCount, since predict keeps the dimensions and
        // the returned Size reuses them.
        val fb = pool.obtain(src.size.byteCount, evict)
        val size = predict(src.size)
        YuvUtil.yuvI420ToNV21(src.bytes, src.width, src.height, fb.bytes)
        return ITransform.SizedBytes(fb.bytes, size) to fb
    }

    override fun predict(size: ITransform.Size): ITransform.Size {
        return size
    }
}
