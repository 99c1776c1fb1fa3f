/*
 * Feeds data items into an Android MediaCodec encoder on the handler thread and drains encoded
 * output on a second thread into a muxer track. Subclasses supply the format, codec, byte
 * conversion, timestamps and end-of-stream test. onEncodeStartedAsync configures and starts the
 * codec, then launches the drain thread; onReceivedDataAsync queues input; onEncodeStoppedAsync
 * sets isStopped, joins the drain thread and releases the codec. The muxer proxy is created when
 * the codec first reports its output format, and output timestamps are shifted so the first
 * written sample starts at zero.
 */
package com.syvonix.lib.applet.media.encoder

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.SystemClock

abstract class AbsAVEncoder<D>(
    private val avManager: AVEncoderManager,
    name: String
) : AsyncEncoder<D>(name) {

    companion object {
        private val TAG = AbsAVEncoder::class.java.simpleName
    }

    /**
     * Shared by the handler thread and the drain thread; null before start and after stop.
     */
    private var mediaCodec: MediaCodec? = null

    private var muxerProxy: AVEncoderManager.MediaMuxerProxy? = null

    @Volatile
    private var isStopped = false

    @Volatile
    private var dataWaiter: Thread? = null

    /**
     * First output timestamp seen, subtracted from every later sample; 0 means not captured yet,
     * and it is reset on stop.
     */
    private var outputPTS = 0L

    abstract fun parseData(data: D): ByteArray

    abstract fun onComputePresentationTimeUs(data: D): Long

    abstract fun onCreateMediaFormat(): MediaFormat

    open fun onCreateSpareMediaFormat(): MediaFormat? = null

    abstract fun isEndStream(data: D): Boolean

    abstract fun onCreateMediaCodec(): MediaCodec

    abstract fun onSetMediaTrack(
        avManager: AVEncoderManager,
        outputFormat: MediaFormat
    ): AVEncoderManager.MediaMuxerProxy

    private fun startDataWaiter() {
        Thread(Runnable {
            val bufferInfo = MediaCodec.BufferInfo()
            while (!isStopped) {
                var index = try {
                    // A timeout of 0 makes the dequeue non-blocking, so this loop keeps polling
                    // until isStopped is set.
                    mediaCodec!!.dequeueOutputBuffer(bufferInfo, 0)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    continue
                }
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Only the first format change registers a track; later ones are ignored.
                    if (muxerProxy == null) {
                        val outputFormat = mediaCodec!!.outputFormat
                        muxerProxy = onSetMediaTrack(avManager, outputFormat)
                    }
                    continue
                }
                if (index != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    while (index >= 0 && !isStopped) {
                        // Output is held until the manager reports the muxer started, polling
                        // every 10 ms; index is unchanged, so the buffer stays owned until
                        // written.
                        if (!avManager.isMuxerStarted()) {
                            SystemClock.sleep(10)
                            continue
                        }
                        val flags = bufferInfo.flags
                        if (flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                            // Codec-config buffers are written with size 0, so their bytes never
                            // reach the muxer.
                            bufferInfo.size = 0
                        }
                        if (flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            // The end-of-stream buffer leaves the inner loop without being written
                            // or released.
                            break
                        }
                        val outputBuffer = mediaCodec!!.outputBuffers[index]
                        outputBuffer.position(bufferInfo.offset)
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                        if (outputPTS == 0L) {
                            outputPTS = bufferInfo.presentationTimeUs
                        }
                        // Example: first timestamp 5,000,000 µs, next 5,033,333 µs, written as 0
                        // and 33,333.
                        bufferInfo.presentationTimeUs -= outputPTS
                        try {
                            muxerProxy!!.writeSampleData(outputBuffer, bufferInfo)
                            mediaCodec!!.releaseOutputBuffer(index, false)
                            // Fetches the next buffer at once; a negative result ends the inner
                            // loop and the outer loop handles it.
                            index = mediaCodec!!.dequeueOutputBuffer(bufferInfo, 0)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            runCatching { mediaCodec!!.releaseOutputBuffer(index, false) }
                            break
                        }
                    }
                }
            }
        }).apply {
            name = "${this@AbsAVEncoder.name}-data-waiter"
            // Kept so onEncodeStoppedAsync can join this thread.
            dataWaiter = this
        }.start()
    }

    override fun onEncodeStartedAsync() {
        val mediaFormat = onCreateMediaFormat()
        var firstCodec: MediaCodec? = null
        // If creating or configuring with the main format throws, firstCodec holds the codec only
        // if creation succeeded, so only that one is released before the retry.
        val codec = try {
            onCreateMediaCodec().apply {
                firstCodec = this
                configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            }
        } catch (e: Throwable) {
            firstCodec?.release()
            // Retry with a fresh codec and the spare format
            onCreateMediaCodec().apply {
                // With no spare format, the IllegalStateException propagates out of
                // onEncodeStartedAsync.
                val spareMediaFormat = onCreateSpareMediaFormat()
                    ?: throw IllegalStateException("No media format created by onCreateMediaFormat nor onCreateSpareMediaFormat")
                configure(spareMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            }
        }
        mediaCodec = codec
        // Cleared before the drain thread starts so a restarted encoder's loop runs.
        isStopped = false
        codec.start()
        startDataWaiter()
    }

    override fun onEncodeStoppedAsync() {
        isStopped = true
        // Waits for the drain loop to see isStopped before the codec is released below, so that
        // thread no longer uses it.
        dataWaiter?.join()
        dataWaiter = null
        mediaCodec?.let {
            it.flush()
            it.stop()
            it.release()
        }
        mediaCodec = null
        muxerProxy = null
        // Cleared so the next session captures its own first timestamp.
        outputPTS = 0L
    }

    override fun onReceivedDataAsync(data: D) {
        if (mediaCodec != null) {
            val bytes = parseData(data)
            // Non-blocking; when no input buffer is free, this data item is dropped.
            val inIndex = mediaCodec!!.dequeueInputBuffer(0)
            if (inIndex >= 0) {
                val inputBuffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) mediaCodec!!.getInputBuffer(
                    inIndex
                ) else {
                    mediaCodec!!.inputBuffers[inIndex]
                } ?: return
                inputBuffer.clear()
                inputBuffer.put(bytes)
                val ptsUs = onComputePresentationTimeUs(data)
                // For end of stream the bytes are copied but queued with size 0, so only the flag
                // reaches the codec.
                if (isEndStream(data)) {
                    mediaCodec!!.queueInputBuffer(
                        inIndex,
                        0,
                        0,
                        ptsUs,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    )
                } else {
                    mediaCodec!!.queueInputBuffer(inIndex, 0, bytes.size, ptsUs, 0)
                }
            }
        }
    }
}
