/*
 * Rotates an I420 frame by a fixed number of degrees into a pool buffer, with predict reporting
 * the rotated dimensions for the returned Size.
 */
package com.syvonix.lib.applet.media.yuv.transforms

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.pool.ITransform
import com.syvonix.lib.applet.media.pool.Pool

class RotateTransform(private val degrees: Int) : ITransform {

    override fun onTransform(
        src: ITransform.SizedBytes,
        pool: Pool,
        evict: Boolean
    ): Pair<ITransform.SizedBytes, Pool.StatefulBytes> {
        // Sized from the source, not the predicted size; predict only ever swaps width and height.
        val fb = pool.obtain(src.size.byteCount, evict)
        val size = predict(src.size)
        YuvUtil.yuvRotateI420(src.bytes, src.width, src.height, fb.bytes, degrees)
        return ITransform.SizedBytes(fb.bytes, size) to fb
    }

    override fun predict(size: ITransform.Size): ITransform.Size {
        // only quarter turns swap width and height
        return if (degrees % 90 == 0 && degrees % 180 != 0) {
            ITransform.Size(size.height, size.width)
        } else {
            ITransform.Size(size.width, size.height)
        }
    }
}
