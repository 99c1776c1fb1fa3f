package com.syvonix.lib.applet.media.encoder

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Joins the audio and video encoders' output in one MP4 file: the muxer starts once every
 * expected track is added, and stops when [release] is called.
 */
class AVEncoderManager(outputPath: String, private val trackCount: Int) {

    private val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    private var addedTracks = 0

    @Volatile
    private var started = false

    /** Writes the samples of one track. */
    inner class MediaMuxerProxy(private val trackIndex: Int) {
        fun writeSampleData(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
            synchronized(this@AVEncoderManager) {
                if (started) muxer.writeSampleData(trackIndex, buffer, info)
            }
        }
    }

    fun isMuxerStarted(): Boolean = started

    fun addAudioTrack(format: MediaFormat): MediaMuxerProxy? = addTrack(format)

    fun addVideoTrack(format: MediaFormat): MediaMuxerProxy? = addTrack(format)

    @Synchronized
    private fun addTrack(format: MediaFormat): MediaMuxerProxy? {
        if (started) return null
        val proxy = MediaMuxerProxy(muxer.addTrack(format))
        if (++addedTracks == trackCount) {
            muxer.start()
            started = true
        }
        return proxy
    }

    @Synchronized
    fun release() {
        try {
            if (started) muxer.stop()
        } finally {
            started = false
            muxer.release()
        }
    }
}
