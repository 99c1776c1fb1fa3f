/*
 * Flips an I420 frame left to right into a pool buffer and returns it with the same dimensions,
 * paired with the pool handle.
 */
package com.syvonix.lib.applet.media.yuv.transforms

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.pool.ITransform
import com.syvonix.lib.applet.media.pool.Pool

class MirrorTransform : ITransform {

    override fun onTransform(
        src: ITransform.SizedBytes,
        pool: Pool,
        evict: Boolean
    ): Pair<ITransform.SizedBytes, Pool.StatefulBytes> {
        // Requested at the source's byteCount because a mirror never changes the frame size.
        val fb = pool.obtain(src.size.byteCount, evict)
        val size = predict(src.size)
        YuvUtil.yuvMirrorI420LeftRight(src.bytes, src.width, src.height, fb.bytes)
        return ITransform.SizedBytes(fb.bytes, size) to fb
    }

    override fun predict(size: ITransform.Size): ITransform.Size {
        return size
    }
}
