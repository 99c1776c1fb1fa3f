/*
 * Converts and reshapes frames held as a luma plane followed by a half-size interleaved chroma
 * plane. Each function allocates a new output array and leaves its input untouched. i420ToNv21
 * builds an intermediate array and then passes it through reverseNv21.
 */
package com.syvonix.lib.applet.media.yuv

object YuvConverter {
    /**
     * The output is height wide and width tall, and output row i is input column i read from
     * bottom to top.
     */
    fun rotate90(data: ByteArray, width: Int, height: Int): ByteArray {
        var index = 0
        val ySize = width * height
        val size = ySize * 3 / 2
        val yuv = ByteArray(size)
        // Rotate the Y luma
        for (i in 0 until width) {
            for (j in height - 1 downTo 0) {
                yuv[index++] = data[width * j + i]
            }
        }
        // Rotate the U and V color components
        index = size - 1
        var i = width - 1
        while (i > 0) {
            for (j in 0 until height / 2) {
                yuv[index--] = data[ySize + j * width + i]
                yuv[index--] = data[ySize + j * width + i - 1]
            }
            i -= 2
        }
        return yuv
    }

    // Converts an NV21 frame to 4 bytes per pixel (R, G, B, 0xff), clamping each channel to 0..255
    fun toArgb(data: ByteArray, width: Int, height: Int): ByteArray? {
        val ySize = width * height
        val argb = ByteArray(ySize * 4)
        var yPos = 0
        for (i in 0 until height) {
            for (j in 0 until width) {
                val y = data[yPos + j].toInt() and 0xff
                // This reads chroma row i/2 at a column rounded down to even; pixel j=3, i=5 in a
                // 4-wide frame reads at ySize + 8 + 2.
                val iPos = ySize + (i / 2) * width + (j - j % 2)
                val u = (data[iPos + 1].toInt() and 0xff) - 128
                val v = (data[iPos + 0].toInt() and 0xff) - 128
                var r = (1.370705f * v).toInt() + y
                var g = y - (v * 0.698001f + u * 0.337633f).toInt()
                var b = y + (1.732446f * u).toInt()
                if (r < 0) r = 0
                else if (r > 255) r = 255
                if (g < 0) g = 0
                else if (g > 255) g = 255
                if (b < 0) b = 0
                else if (b > 255) b = 255
                val ai1 = yPos * 4 + j * 4
                argb[ai1 + 0] = r.toByte()
                argb[ai1 + 1] = g.toByte()
                argb[ai1 + 2] = b.toByte()
                argb[ai1 + 3] = 0xff.toByte()
            }
            yPos += width
        }
        return argb
    }

    // Crops an NV21 frame; the rectangle is aligned down to multiples of 4
    fun crop(src: ByteArray, width: Int, height: Int, x: Int, y: Int, w: Int, h: Int): ByteArray? {
        // Bounds are checked before alignment, and alignment only shrinks the values, so the
        // aligned rectangle stays inside the frame.
        if (x > width || y > height || x + w > width || y + h > height) return null
        val cx = (x / 4) * 4
        val cy = (y / 4) * 4
        val cw = (w / 4) * 4
        val ch = (h / 4) * 4

        val out = ByteArray(cw * ch * 3 / 2)
        // This makes uvRow*cw + voff equal cw*ch + (uvRow - cy/2)*cw; for example, cy=8 and
        // uvRow=4 land on the first output chroma row.
        val voff = cw * ch - (cy / 2) * cw
        val inu = width * height + cx
        for (i in cy until ch + cy) {
            System.arraycopy(
                src,
                i * width + cx,
                out,
                (i - cy) * cw,
                cw
            )
            // Only even source rows copy a chroma row, since each chroma row serves two luma rows.
            if (i % 2 == 0) {
                val uvRow = i shr 1
                System.arraycopy(
                    src,
                    uvRow * width + inu,
                    out,
                    uvRow * cw + voff,
                    cw
                )
            }
        }
        return out
    }

    /**
     * Reverses the luma bytes and the order of the chroma pairs while keeping the bytes within
     * each pair in order, which turns the frame by 180 degrees.
     */
    private fun reverseNv21(input: ByteArray, width: Int, height: Int): ByteArray {
        val size = width * height
        val out = ByteArray(size * 3 / 2)
        var d = 0
        for (i in size - 1 downTo 0) {
            out[d++] = input[i]
        }
        for (i in size * 3 / 2 - 1 downTo size step 2) {
            out[d++] = input[i - 1]
            out[d++] = input[i]
        }
        return out
    }

    fun i420ToNv21(data: ByteArray, width: Int, height: Int): ByteArray {
        var frameSize = width * height
        val out = ByteArray(frameSize * 3 / 2)
        var tempFrameSize: Int
        // A 0x0 frame zeroes both counters, so no loop writes anything and an empty array comes
        // back.
        if (width == 0 && height == 0) {
            frameSize = 0
            tempFrameSize = 0
        } else {
            tempFrameSize = height shr 1
        }
        var d = 0
        // Luma is read column by column, so each output row is an input column.
        for (i in 0 until width) {
            for (j in 0 until height) {
                out[d++] = data[j * width + i] // Y
            }
        }
        // Chroma byte pairs at columns j and j+1 are read down height/2 rows, starting at offset
        // frameSize.
        for (j in 0 until width step 2) {
            var q = frameSize
            for (i in 0 until tempFrameSize) {
                out[d++] = data[q + j]
                out[d++] = data[q + j + 1]
                q += width
            }
        }
        return reverseNv21(out, width, height)
    }
}
