package com.syvonix.lib.applet.media

/**
 * YUV 4:2:0 frame operations on byte arrays (I420: Y plane, U plane, V plane; NV12/NV21: Y plane,
 * then interleaved UV / VU). Each writes into [dst], which holds at least the output frame.
 */
object YuvUtil {

    private fun planes(w: Int, h: Int) = Triple(w * h, w * h + (w / 2) * (h / 2), (w / 2) * (h / 2))

    @JvmStatic
    fun yuvI420ToNV21(src: ByteArray, width: Int, height: Int, dst: ByteArray) {
        val (uOff, vOff, cSize) = planes(width, height)
        System.arraycopy(src, 0, dst, 0, uOff)
        for (i in 0 until cSize) {
            dst[uOff + 2 * i] = src[vOff + i]
            dst[uOff + 2 * i + 1] = src[uOff + i]
        }
    }

    @JvmStatic
    fun yuvNV12ToI420(src: ByteArray, width: Int, height: Int, dst: ByteArray) {
        val (uOff, vOff, cSize) = planes(width, height)
        System.arraycopy(src, 0, dst, 0, uOff)
        for (i in 0 until cSize) {
            dst[uOff + i] = src[uOff + 2 * i]
            dst[vOff + i] = src[uOff + 2 * i + 1]
        }
    }

    /** Copies the plane [src] (w x h at [srcOff]) to [dst] at [dstOff] as dw x dh, reading each pixel from [map]. */
    private inline fun plane(
        src: ByteArray, srcOff: Int, w: Int,
        dst: ByteArray, dstOff: Int, dw: Int, dh: Int,
        map: (x: Int, y: Int) -> Pair<Int, Int>
    ) {
        for (y in 0 until dh) for (x in 0 until dw) {
            val (sx, sy) = map(x, y)
            dst[dstOff + y * dw + x] = src[srcOff + sy * w + sx]
        }
    }

    private inline fun eachPlane(
        src: ByteArray, width: Int, height: Int, dst: ByteArray, dw: Int, dh: Int,
        map: (x: Int, y: Int, w: Int, h: Int, scale: Int) -> Pair<Int, Int>
    ) {
        val (uOff, vOff, _) = planes(width, height)
        val (duOff, dvOff, _) = planes(dw, dh)
        plane(src, 0, width, dst, 0, dw, dh) { x, y -> map(x, y, width, height, 1) }
        plane(src, uOff, width / 2, dst, duOff, dw / 2, dh / 2) { x, y -> map(x, y, width / 2, height / 2, 2) }
        plane(src, vOff, width / 2, dst, dvOff, dw / 2, dh / 2) { x, y -> map(x, y, width / 2, height / 2, 2) }
    }

    @JvmStatic
    fun yuvMirrorI420LeftRight(src: ByteArray, width: Int, height: Int, dst: ByteArray) =
        eachPlane(src, width, height, dst, width, height) { x, y, w, _, _ -> (w - 1 - x) to y }

    /** Rotates clockwise by [degrees] (0, 90, 180 or 270); 90 and 270 swap width and height. */
    @JvmStatic
    fun yuvRotateI420(src: ByteArray, width: Int, height: Int, dst: ByteArray, degrees: Int) {
        val swap = degrees % 180 != 0
        eachPlane(src, width, height, dst, if (swap) height else width, if (swap) width else height) { x, y, w, h, _ ->
            when ((degrees % 360 + 360) % 360) {
                90 -> y to (h - 1 - x)
                180 -> (w - 1 - x) to (h - 1 - y)
                270 -> (w - 1 - y) to x
                else -> x to y
            }
        }
    }

    /** Cuts the dw x dh frame at ([x], [y]) (even offsets) out of [src]. */
    @JvmStatic
    fun yuvCropI420(src: ByteArray, width: Int, height: Int, dst: ByteArray, dw: Int, dh: Int, x: Int, y: Int) =
        eachPlane(src, width, height, dst, dw, dh) { px, py, _, _, scale -> (px + x / scale) to (py + y / scale) }

    /** Scales to dw x dh by nearest pixel; [mode] (the filter of libyuv) is not used. */
    @JvmStatic
    fun yuvScaleI420(src: ByteArray, width: Int, height: Int, dst: ByteArray, dw: Int, dh: Int, mode: Int) =
        eachPlane(src, width, height, dst, dw, dh) { px, py, w, h, scale ->
            minOf(w - 1, px * width / dw) to minOf(h - 1, py * height / dh)
        }
}
