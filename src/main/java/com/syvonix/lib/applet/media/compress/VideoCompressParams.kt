package com.syvonix.lib.applet.media.compress

import android.content.Context
import android.net.Uri

/** What a video compression reads and writes, and the H.264 bitrate it encodes at. */
class VideoCompressParams(
    val inputPath: String, val outputPath: String, val bitrate: Int,
    /** Size factor of the picture (1 keeps it), the frame rate (0 keeps the source's), a content Uri to read instead of [inputPath]. */
    val scale: Float = 1f, val frameRate: Int = 0, val inputUri: Uri? = null, val context: Context? = null
) {

    /** Sets the compression step by step; unset values keep the defaults. */
    class Builder(private val inputPath: String) {
        private var outputPath = ""
        private var bitrate = DEFAULT_BITRATE
        private var scale = 1f
        private var frameRate = 0

        fun scale(scale: Float) = apply { this.scale = scale }

        fun bitrate(bitrate: Int) = apply { this.bitrate = bitrate }

        fun frameRate(frameRate: Int) = apply { this.frameRate = frameRate }

        fun outputPath(outputPath: String) = apply { this.outputPath = outputPath }

        fun build() = VideoCompressParams(inputPath, outputPath, bitrate, scale, frameRate)
    }

    companion object {
        private const val DEFAULT_BITRATE = 1_000_000

        /** Compresses [inputPath] into [outputPath] at the default bitrate. */
        @JvmStatic
        fun of(inputPath: String, outputPath: String) = VideoCompressParams(inputPath, outputPath, DEFAULT_BITRATE)

        /** A preset quality (the caller sets its scale, bitrate and frame rate). */
        @JvmStatic
        fun qualityBuilder(inputPath: String) = Builder(inputPath)

        /** Values the applet gave. */
        @JvmStatic
        fun customBuilder(inputPath: String) = Builder(inputPath)

        @JvmStatic
        fun fromPath(inputPath: String, outputPath: String) = of(inputPath, outputPath)

        /** Reads the video through [uri] (scoped storage). */
        @JvmStatic
        fun fromUri(context: Context, uri: Uri, outputPath: String) =
            VideoCompressParams(uri.toString(), outputPath, DEFAULT_BITRATE, inputUri = uri, context = context.applicationContext)
    }
}
