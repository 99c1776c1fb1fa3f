/*
 * Encodes raw YUV420 frames into H.264 for the muxer's video track, filling in the hooks of
 * AbsAVEncoder. Frames pass through parseData unchanged and never signal end of stream. Timestamps
 * come from currentTimeUs, measured from the first frame after each start, and the stop callback
 * clears startInputPTS for the next session.
 */
package com.syvonix.lib.applet.media.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

internal class VideoEncoder(avManager: AVEncoderManager, private val width: Int, private val height: Int) : AbsAVEncoder<ByteArray>(avManager, "video-encoder") {
    companion object {
        private val TAG = VideoEncoder::class.java.simpleName
    }

    /**
     * Zero means no frame has been seen yet, so the next frame sets the time origin.
     */
    private var startInputPTS = 0L

    override fun onSetMediaTrack(avManager: AVEncoderManager, outputFormat: MediaFormat): AVEncoderManager.MediaMuxerProxy {
        return avManager.addVideoTrack(outputFormat)!!
    }

    override fun onComputePresentationTimeUs(data: ByteArray): Long {
        if (startInputPTS == 0L) {
            startInputPTS = currentTimeUs()
        }
        // Frames are stamped by arrival time, so their spacing follows the caller's pace, not the
        // 24 fps set in the format.
        return currentTimeUs() - startInputPTS
    }

    override fun onCreateMediaCodec(): MediaCodec {
        return MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
    }

    override fun onCreateMediaFormat(): MediaFormat {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
        // Example: 1280x720 gives 1280 * 720 * 6 = 5529600 bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 6)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 24)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
        return format
    }

    /**
     * Same settings as onCreateMediaFormat, except it uses the planar YUV420 colour format instead
     * of semi-planar.
     */
    override fun onCreateSpareMediaFormat(): MediaFormat? {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 6)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 24)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
        return format
    }

    override fun onEncodeStoppedAsync() {
        super.onEncodeStoppedAsync()
        startInputPTS = 0L
    }

    override fun isEndStream(data: ByteArray): Boolean {
        return false
    }

    override fun parseData(data: ByteArray): ByteArray {
        return data
    }
}
