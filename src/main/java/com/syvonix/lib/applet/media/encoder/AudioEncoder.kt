/*
 * Encodes mono 44.1 kHz PCM into AAC-LC at 64 kbps for the muxer's audio track. Each SizedBytes
 * input pairs a buffer with its count of valid bytes. parseData trims the buffer to that count,
 * and isEndStream treats a partly used buffer as the last one. The byte count also drives a
 * running timestamp, which the stop callback resets.
 */
package com.syvonix.lib.applet.media.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

internal class AudioEncoder(avManager: AVEncoderManager) : AbsAVEncoder<AudioEncoder.SizedBytes>(avManager, "video-encoder") {
    companion object {
        private val TAG = AudioEncoder::class.java.simpleName
    }

    private val sampleRate = 44100
    private val channelCount = 1
    private val bitRate = 64000

    /**
     * Running sum of chunk durations. Each returned value is the end time of the chunk just added,
     * so the first chunk gets its own duration rather than zero.
     */
    private var presentationTimeUs = 0L

    override fun onSetMediaTrack(avManager: AVEncoderManager, outputFormat: MediaFormat): AVEncoderManager.MediaMuxerProxy {
        return avManager.addAudioTrack(outputFormat)!!
    }

    // Duration of the chunk in microseconds, assuming 16-bit PCM samples.
    override fun onComputePresentationTimeUs(data: SizedBytes): Long {
        // Example: an 8192-byte chunk is 8192 / 88200 s, which adds 92879 us.
        presentationTimeUs += ((1.0 * data.size) / (sampleRate * channelCount * 2) * 1000000).toLong()
        return presentationTimeUs
    }

    override fun onCreateMediaCodec(): MediaCodec {
        return MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
    }

    override fun onCreateMediaFormat(): MediaFormat {
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount)
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192)
        return format
    }

    override fun isEndStream(data: SizedBytes): Boolean {
        // A buffer longer than its valid size marks the final, partly filled chunk.
        return data.bytes.size > data.size
    }

    override fun parseData(data: SizedBytes): ByteArray {
        // A full buffer is returned without copying; otherwise only the first size bytes are
        // copied out.
        return if (data.bytes.size == data.size) {
            data.bytes
        } else {
            val bytes = ByteArray(data.size)
            System.arraycopy(data.bytes, 0, bytes, 0, data.size)
            bytes
        }
    }

    override fun onEncodeStoppedAsync() {
        super.onEncodeStoppedAsync()
        presentationTimeUs = 0
    }

    internal class SizedBytes(val size: Int, val bytes: ByteArray) {

        init {
            // Throws IllegalArgumentException when size exceeds the buffer length.
            require(size <= bytes.size) { "size can not be larger than bytes.size" }
        }

    }
}
