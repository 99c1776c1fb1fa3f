/*
 * Declares a frame transform that takes sized bytes and a Pool, and predicts the output size; Size
 * and SizedBytes pair dimensions with buffers.
 */
package com.syvonix.lib.applet.media.pool

interface ITransform {

    fun onTransform(src: SizedBytes, pool: Pool, evict: Boolean): Pair<SizedBytes, Pool.StatefulBytes>

    fun predict(size: Size): Size

    class Size(val width: Int, val height: Int) {
        /**
         * This gives 1.5 bytes per pixel, dividing before multiplying, so 640x480 gives 460800.
         */
        val byteCount: Int
            get() = width * height / 2 * 3

        override fun toString(): String {
            return "Size(width=$width, height=$height)"
        }
    }

    class SizedBytes(val bytes: ByteArray, val size: Size) {

        val width: Int
            get() = size.width

        val height: Int
            get() = size.height

        constructor(bytes: ByteArray, width: Int, height: Int) : this(bytes, Size(width, height))
    }
}
