/*
 * Tests the frame transforms and the buffer pool on hand-built frames small enough to check every
 * byte. Each transform is applied to a fresh copy of a 4x2 I420 frame, whose layout is 8 luminance
 * bytes, then a 2-byte U plane, then a 2-byte V plane. The expected arrays give each transform's
 * exact byte order. The pool test checks which buffers obtain hands back after recycle.
 */
package com.syvonix.lib.applet.media

import com.syvonix.lib.applet.media.pool.ITransform
import com.syvonix.lib.applet.media.pool.Pool
import com.syvonix.lib.applet.media.yuv.transforms.I420ToNv21Transform
import com.syvonix.lib.applet.media.yuv.transforms.MaxCenterCropTransform
import com.syvonix.lib.applet.media.yuv.transforms.MirrorTransform
import com.syvonix.lib.applet.media.yuv.transforms.Nv12ToI420Transform
import com.syvonix.lib.applet.media.yuv.transforms.RotateTransform
import com.syvonix.lib.applet.media.yuv.transforms.ScaleTransform
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The camera frame transforms and the frame pool, on I420 frames built here. */
class YuvTransformTest {

    /** A 4x2 I420 frame: Y = 0..7, U = 20, 21, V = 30, 31. */
    private fun frame() = ITransform.SizedBytes(byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 20, 21, 30, 31), 4, 2)

    /**
     * Applies the transform to a new frame and a new pool with the flag false. It keeps only the
     * first element of the returned pair, the transformed frame.
     */
    private fun ITransform.run(pool: Pool = Pool()) = onTransform(frame(), pool, false).first

    @Test
    fun rotateMirrorAndConvert() {
        val rotated = RotateTransform(90).run()
        assertEquals(2, rotated.width)
        assertEquals(4, rotated.height)
        // clockwise: the left column read bottom-up becomes the top row
        assertArrayEquals(byteArrayOf(4, 0, 5, 1, 6, 2, 7, 3, 20, 21, 30, 31), rotated.bytes)
        // A mirror reverses every row: luminance 3,2,1,0 / 7,6,5,4, then U 21,20 and V 31,30.
        assertArrayEquals(byteArrayOf(3, 2, 1, 0, 7, 6, 5, 4, 21, 20, 31, 30), MirrorTransform().run().bytes)
        // NV21 keeps the luminance and interleaves chroma with V first: 30,20 then 31,21.
        assertArrayEquals(byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 30, 20, 31, 21), I420ToNv21Transform().run().bytes)
        // NV12 interleaves U first (20,30,21,31), so converting it to I420 must rebuild the
        // original planes exactly.
        val nv12 = ITransform.SizedBytes(byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 20, 30, 21, 31), 4, 2)
        assertArrayEquals(frame().bytes, Nv12ToI420Transform().onTransform(nv12, Pool(), false).first.bytes)
    }

    @Test
    fun scaleAndCropKeepEvenSizes() {
        val half = ScaleTransform(0.5f).run()
        assertEquals(2, half.width)
        assertEquals(0, half.height) // 2 * 0.5 = 1, made even
        val square = MaxCenterCropTransform(1, 1).run()
        assertEquals(2, square.width)
        assertEquals(2, square.height)
        // the centre offset 1 is odd, so the crop moves to the even column 0
        assertArrayEquals(byteArrayOf(0, 1, 4, 5, 20, 30), square.bytes)
    }

    @Test
    fun poolReusesRecycledBuffersButNotEvicted() {
        val pool = Pool()
        val first = pool.obtain(12, false)
        pool.recycle(first)
        // A recycled buffer of the same size comes back as the very same array.
        assertSame(first, pool.obtain(12, false))
        // A buffer obtained with the flag true is recycled below, yet later obtains must not
        // return it.
        val evicted = pool.obtain(12, true)
        pool.recycle(evicted)
        assert(pool.obtain(12, false) !== evicted)
    }
}
