/*
 * Compresses a video in one pass: the extractor feeds the decoder, the decoder renders into the
 * encoder's input surface, and the encoder's H.264 output goes to an MP4 muxer. The sound track,
 * if there is one, is copied unchanged afterwards. compress only builds a Task, and nothing runs
 * until start or startSync. start works on an AsyncTask and reports through the callbacks;
 * startSync blocks and returns only a Boolean. Either way, a failed run deletes the output file.
 */
package com.syvonix.lib.applet.media.compress

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.AsyncTask
import android.view.Surface
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException

/**
 * Re-encodes a video's picture as H.264 at a lower bitrate (the decoder draws into the encoder's
 * input surface) and copies its sound track as it is, in a background task.
 */
object VideoCompressor {

    class CompressResult(val outputFile: File)

    @JvmStatic
    fun compress(context: Context, params: VideoCompressParams) = Task(params)

    class Task(private val params: VideoCompressParams) {
        /**
         * Every callback defaults to a no-op, so any of them may be left unset.
         */
        private var success: (CompressResult) -> Unit = {}
        private var error: (Throwable) -> Unit = {}
        private var fail: () -> Unit = {}
        private var complete: () -> Unit = {}
        private var started: () -> Unit = {}

        /** Runs on the calling thread just before the task starts. */
        fun onStart(block: () -> Unit) = apply { started = block }

        /** Compresses on the calling thread; answers whether it worked (a failed output is deleted). */
        fun startSync(): Boolean = try {
            // Never cancelled, and none of the callbacks run on this path.
            transcode(params) { false }
            true
        } catch (t: Throwable) {
            File(params.outputPath).delete()
            false
        }

        fun onSuccess(block: (CompressResult) -> Unit) = apply { success = block }

        fun onError(block: (Throwable) -> Unit) = apply { error = block }

        /** Runs where the task is cancelled before it ends. */
        fun onFail(block: () -> Unit) = apply { fail = block }

        /** Runs after the task ends, whichever way. */
        fun onComplete(block: () -> Unit) = apply { complete = block }

        /**
         * Runs on the thread pool executor rather than AsyncTask's serial default, so separate
         * tasks can compress at the same time.
         */
        @Suppress("DEPRECATION")
        fun start(): AsyncTask<Void, Void, Any> = object : AsyncTask<Void, Void, Any>() {
            override fun onPreExecute() {
                started()
            }

            // A failure is returned, not thrown, so onPostExecute can hand it to the error
            // callback. A cancellation surfaces as a CancellationException from transcode and also
            // deletes the output.
            override fun doInBackground(vararg p: Void?): Any = try {
                transcode(params) { isCancelled }
                CompressResult(File(params.outputPath))
            } catch (t: Throwable) {
                File(params.outputPath).delete()
                t
            }

            override fun onPostExecute(result: Any) {
                if (result is CompressResult) success(result) else error(result as Throwable)
                complete()
            }

            // A cancelled task gets this instead of onPostExecute, so fail and complete take the
            // place of success or error.
            override fun onCancelled() {
                fail()
                complete()
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Index of the first track whose MIME type starts with the prefix, or -1 if there is none.
     */
    private fun findTrack(extractor: MediaExtractor, prefix: String): Int =
        (0 until extractor.trackCount).firstOrNull {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith(prefix) == true
        } ?: -1

    /**
     * A Uri takes precedence over inputPath and needs the context that fromUri stores.
     */
    private fun MediaExtractor.open(params: VideoCompressParams) {
        if (params.inputUri != null) setDataSource(params.context!!, params.inputUri, null) else setDataSource(params.inputPath)
    }

    /** A side scaled by [scale], kept even for the encoder. */
    private fun scaled(side: Int, scale: Float): Int = if (scale == 1f) side else maxOf(2, (side * scale).toInt() and 1.inv())

    private fun transcode(params: VideoCompressParams, cancelled: () -> Boolean) {
        val extractor = MediaExtractor()
        var encoder: MediaCodec? = null
        var surface: Surface? = null
        var decoder: MediaCodec? = null
        var muxer: MediaMuxer? = null
        // Tracks whether muxer.start ran, since stopping a muxer that never started throws.
        var muxerStarted = false
        try {
            extractor.open(params)
            val videoTrack = findTrack(extractor, "video/")
            // Fails with IllegalArgumentException when the input has no video track, and so
            // deletes the output.
            require(videoTrack >= 0) { "no video track in ${params.inputPath}" }
            val audioTrack = findTrack(extractor, "audio/")
            val inFormat = extractor.getTrackFormat(videoTrack)
            // The output size comes from scaled. For example, 1920x1080 at 0.5 gives 960x540, and
            // at 0.33 gives 632x356 after rounding down to even.
            val outFormat = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC,
                scaled(inFormat.getInteger(MediaFormat.KEY_WIDTH), params.scale), scaled(inFormat.getInteger(MediaFormat.KEY_HEIGHT), params.scale)
            ).apply {
                // The encoder takes its frames from an input surface instead of from byte buffers.
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                setInteger(MediaFormat.KEY_BIT_RATE, params.bitrate)
                // The frame rate is the param when above 0, else the source's, else 25.
                setInteger(MediaFormat.KEY_FRAME_RATE, if (params.frameRate > 0) params.frameRate else
                    if (inFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) inFormat.getInteger(MediaFormat.KEY_FRAME_RATE) else 25)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            }
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // The surface must exist before the decoder is configured, since the decoder draws
            // into it.
            surface = encoder.createInputSurface()
            encoder.start()
            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME)!!)
            decoder.configure(inFormat, surface, null, 0)
            decoder.start()
            muxer = MediaMuxer(params.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // Rotation is kept as a hint in the output; the pixels themselves are not turned.
            if (inFormat.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(inFormat.getInteger(MediaFormat.KEY_ROTATION))
            extractor.selectTrack(videoTrack)
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            var decodeDone = false
            var encodeDone = false
            var muxVideo = -1
            var muxAudio = -1
            // Each turn feeds at most one input buffer and drains at most one decoded frame and
            // one encoded buffer, each waiting up to TIMEOUT_US.
            while (!encodeDone) {
                if (cancelled()) throw CancellationException()
                if (!inputDone) {
                    val i = decoder.dequeueInputBuffer(TIMEOUT_US)
                    if (i >= 0) {
                        val n = extractor.readSampleData(decoder.getInputBuffer(i)!!, 0)
                        // A negative size means no samples are left, so the decoder is sent end of
                        // stream.
                        if (n < 0) {
                            decoder.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(i, 0, n, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                if (!decodeDone) {
                    val o = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
                    if (o >= 0) {
                        // Rendering a non-empty frame to the surface is what feeds the encoder.
                        decoder.releaseOutputBuffer(o, info.size > 0)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            // The decoder's end of stream becomes the encoder's end of input.
                            encoder.signalEndOfInputStream()
                            decodeDone = true
                        }
                    }
                }
                val e = encoder.dequeueOutputBuffer(info, TIMEOUT_US)
                // The muxer needs every track before it starts, so the audio track is added here
                // together with the video one.
                if (e == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxVideo = muxer.addTrack(encoder.outputFormat)
                    if (audioTrack >= 0) muxAudio = muxer.addTrack(extractor.getTrackFormat(audioTrack))
                    muxer.start()
                    muxerStarted = true
                } else if (e >= 0) {
                    // Codec config buffers are skipped because that data is already in the output
                    // format. Nothing is written before the muxer has started.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0 && muxerStarted) {
                        muxer.writeSampleData(muxVideo, encoder.getOutputBuffer(e)!!, info)
                    }
                    encoder.releaseOutputBuffer(e, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) encodeDone = true
                }
            }
            // A fresh extractor reads the sound, since the first one selected only video and is at
            // its end.
            if (muxAudio >= 0) {
                val audio = MediaExtractor().apply { open(params) }
                audio.selectTrack(audioTrack)
                val buffer = ByteBuffer.allocate(1 shl 20)
                while (true) {
                    val n = audio.readSampleData(buffer, 0)
                    if (n < 0) break
                    info.set(0, n, audio.sampleTime, audio.sampleFlags)
                    muxer.writeSampleData(muxAudio, buffer, info)
                    audio.advance()
                }
                audio.release()
            }
        } finally {
            decoder?.stop()
            decoder?.release()
            encoder?.stop()
            encoder?.release()
            surface?.release()
            extractor.release()
            if (muxerStarted) muxer?.stop()
            muxer?.release()
        }
    }

    /**
     * 10,000 microseconds, so each dequeue waits at most 10 ms.
     */
    private const val TIMEOUT_US = 10_000L
}
