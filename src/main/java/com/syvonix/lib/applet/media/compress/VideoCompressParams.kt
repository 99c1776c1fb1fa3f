package com.syvonix.lib.applet.media.compress

/** What a video compression reads and writes, and the H.264 bitrate it encodes at. */
class VideoCompressParams(val inputPath: String, val outputPath: String, val bitrate: Int) {

    companion object {
        private const val DEFAULT_BITRATE = 1_000_000

        /** Compresses [inputPath] into [outputPath] at the default bitrate. */
        @JvmStatic
        fun of(inputPath: String, outputPath: String) = VideoCompressParams(inputPath, outputPath, DEFAULT_BITRATE)
    }
}
