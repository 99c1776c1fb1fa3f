/*
 * Drives one page's camera through a CameraView. prepare stores the view and the folders, and open
 * picks a camera and starts it; photos, recording, raw frame listening and code scanning all need
 * that opened view. The fields camera, params and recording are the shared state, and params
 * outlives a pause so that resumeCamera can reopen with the same settings. Frames can reach the
 * scan callback, one raw frame listener and the current recording at the same time.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.media.encoder.AVEncoderManager
import com.syvonix.lib.applet.media.encoder.VideoEncoder
import com.syvonix.lib.applet.model.CameraParams
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * The camera of one page ([id] is the page's web view id) on a prepared preview view: opens it as
 * the page's camera component asks, takes photos (JPEG into the photo folder), records video
 * (H.264 MP4 into the video folder, through the encoders), hands out preview frames and, in scan
 * mode, reads codes from them.
 *
 * The wrapper's state names follow CameraWrapper's callers: isRecording() is "the camera is open",
 * isPaused() is "a video is being recorded", isPrepared() is "scan-code mode".
 */
internal class CameraWrapperImpl(private val id: Int, context: Context) : CameraWrapper {

    companion object {
        private const val TAG = "CameraWrapperImpl"
    }

    private val appContext = context.applicationContext
    private var camera: CameraView? = null
    private var config: CameraWrapper.Config? = null
    private var params: CameraParams? = null
    private var opened = false
    private var scanListener: CameraWrapper.OnScanCodeListener? = null
    private var frameCallback: CameraView.OnFrameCallback? = null
    /**
     * A single thread, so scan-frame decodes run one after another and off the thread that
     * delivers frames.
     */
    private val scanExecutor = Executors.newSingleThreadExecutor()
    /**
     * Written on the frame thread and cleared on the scan thread, hence volatile; true while a
     * frame is being decoded.
     */
    @Volatile
    private var scanning = false

    /**
     * Non-null exactly while a video is being recorded; isPaused and toggle read it.
     */
    private var recording: Recording? = null

    override fun getDevicePosition(): String? = params?.devicePosition ?: "back"

    override fun getFrameSize(): String? = params?.frameSize ?: "medium"

    override fun getCameraId(): Int = id

    /**
     * Must run before open: until the view is stored here, open, takePhoto and startRecord fail or
     * return at once. The callback is called synchronously.
     */
    override fun prepare(camera: CameraView, config: CameraWrapper.Config, onPrepared: CameraWrapper.OnPrepareCallback) {
        this.camera = camera
        this.config = config
        onPrepared.onPrepared(this)
    }

    /**
     * Params are stored before any check, so even a failed open leaves them for resumeCamera and
     * the setters.
     */
    override fun open(context: Context, params: CameraParams, openResult: (success: Boolean) -> Unit) {
        this.params = params
        val camera = camera ?: return openResult(false)
        val ids = camera.getSupportedCameraIds()
        // "front" uses the second camera only if the device has one; on a device with a single
        // camera, a front request opens the first one.
        val cameraId = if (params.devicePosition == "front" && ids.hasSecondCamera()) ids.secondId else ids.firstId
        if (cameraId < 0) {
            openResult(false)
            return
        }
        // "low" maps to 480, "high" to 1080, and any other value, null included, to 720, before it
        // is handed to the camera.
        val resolution = when (params.resolution) {
            "low" -> 480
            "high" -> 1080
            else -> 720
        }
        camera.open(cameraId, resolution, params.flash ?: "auto") { success ->
            opened = success
            // Scan frames are subscribed only when the camera really opened in scan-code mode.
            if (success && params.isScanCodeMode) {
                camera.subscribeFrameUpdate(scanFrameCallback)
            }
            openResult(success)
        }
    }

    override fun isRecording(): Boolean = opened

    override fun isPaused(): Boolean = recording != null

    override fun isPrepared(): Boolean = params?.isScanCodeMode == true

    override fun setScanCodeResultListener(listener: CameraWrapper.OnScanCodeListener) {
        scanListener = listener
    }

    private val scanFrameCallback = object : CameraView.OnFrameCallback {
        override fun onFrame(data: ByteArray, size: CameraView.Size) {
            val listener = scanListener ?: return
            // One frame is read at a time; frames that come meanwhile are skipped.
            if (scanning || size.width == 0 || size.height == 0) return
            scanning = true
            // The decode runs later on another thread, so it reads its own copy rather than the
            // array handed in.
            val frame = data.copyOf()
            val width = size.width
            val height = size.height
            scanExecutor.execute {
                try {
                    // Reads the first width*height bytes, the Y plane, as luminance over the whole
                    // frame, with no crop and no mirroring.
                    val source = PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)
                    val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
                    // Called on the scan thread, not on the thread that delivered the frame.
                    listener.onScanCode(result)
                } catch (e: NotFoundException) {
                    // no code in this frame
                } finally {
                    scanning = false
                }
            }
        }
    }

    /**
     * Removes any earlier listener first, so only one raw frame listener is subscribed at a time.
     */
    override fun startListenFrame(frameListener: CameraWrapper.OnFrameListener) {
        stopListenFrame()
        val callback = object : CameraView.OnFrameCallback {
            override fun onFrame(data: ByteArray, size: CameraView.Size) {
                frameListener.onFrame(data, size.width, size.height)
            }
        }
        frameCallback = callback
        camera?.subscribeFrameUpdate(callback)
    }

    override fun stopListenFrame() {
        frameCallback?.let { camera?.unsubscribeFrameUpdate(it) }
        frameCallback = null
    }

    /**
     * Failures, including a missing or closed camera or no photo folder, come back through
     * onTaken.onError rather than as an exception.
     */
    override fun takePhoto(quality: String, onTaken: CameraWrapper.OnPhotoTaken) {
        val camera = camera
        val dir = config?.photoDir
        if (camera == null || dir == null || !camera.isOpened()) {
            onTaken.onError(IllegalStateException("camera is not open"))
            return
        }
        camera.takePicture(object : CameraView.OnPictureTaken {
            override fun onPictureTaken(data: ByteArray, rotation: Int): Boolean {
                try {
                    var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                    // The picture is turned by the reported rotation before it is saved; for
                    // example, 90 turns a 4000x3000 shot into 3000x4000.
                    if (rotation != 0) {
                        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    }
                    dir.mkdirs()
                    val file = File(dir, "${System.currentTimeMillis()}.jpg")
                    FileOutputStream(file).use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality(quality), it)
                    }
                    bitmap.recycle()
                    onTaken.onSuccess(file.absolutePath)
                } catch (e: Throwable) {
                    onTaken.onError(e)
                }
                return true
            }
        })
    }

    /**
     * "high" gives JPEG quality 100, "low" gives 50, and anything else gives 80.
     */
    private fun jpegQuality(quality: String) = when (quality) {
        "high" -> 100
        "low" -> 50
        else -> 80
    }

    /** A video being recorded: the camera's NV21 frames go to the H.264 encoder as NV12. */
    private inner class Recording(val file: File, width: Int, height: Int) : CameraView.OnFrameCallback {
        val avManager = AVEncoderManager(file.absolutePath, 1)
        val encoder = VideoEncoder(avManager, width, height)

        /**
         * Works on a copy, so swapping the chroma bytes leaves the camera's array unchanged.
         */
        override fun onFrame(data: ByteArray, size: CameraView.Size) {
            val frame = data.copyOf()
            // NV21 keeps V before U; the encoder's semi-planar input wants U first.
            var i = size.width * size.height
            // Chroma starts after the Y plane. For 640x480 the loop begins at 307200 and swaps
            // each byte pair up to the end, stopping when fewer than two bytes remain.
            while (i + 1 < frame.size) {
                val v = frame[i]
                frame[i] = frame[i + 1]
                frame[i + 1] = v
                i += 2
            }
            encoder.pushData(frame)
        }
    }

    /**
     * Returns silently when there is no camera, no video folder or no open camera, or while
     * already recording. The preview size fixes the encoder's width and height.
     */
    override fun startRecord() {
        val camera = camera ?: return
        val dir = config?.videoDir ?: return
        if (recording != null || !camera.isOpened()) return
        val size = camera.getPreviewSize()
        dir.mkdirs()
        try {
            val newRecording = Recording(File(dir, "${System.currentTimeMillis()}.mp4"), size.width, size.height)
            newRecording.encoder.startEncode()
            // Set only after startEncode succeeded, so a failed start leaves isPaused false; the
            // error is only logged.
            recording = newRecording
            camera.subscribeFrameUpdate(newRecording)
        } catch (e: Throwable) {
            FinAppTrace.e(TAG, "startRecord fail", e)
        }
    }

    /**
     * Clears recording and unsubscribes before stopping the encoder, so no more frames are pushed.
     * The result arrives from stopEncode's callback after the encoder manager is released.
     */
    override fun stopRecord(onTaken: CameraWrapper.OnVideoTaken?) {
        val current = recording
        if (current == null) {
            onTaken?.onError(IllegalStateException("not recording"))
            return
        }
        recording = null
        camera?.unsubscribeFrameUpdate(current)
        current.encoder.stopEncode {
            try {
                current.avManager.release()
                onTaken?.onSuccess(current.file.absolutePath)
            } catch (e: Throwable) {
                onTaken?.onError(e)
            }
        }
    }

    override fun toggle() {
        // Stopping from here passes no callback, so the file path is not reported.
        if (recording == null) startRecord() else stopRecord()
    }

    /**
     * Reopens with the last params; reports false if open was never called.
     */
    override fun resumeCamera(callback: ((success: Boolean) -> Unit)?) {
        val params = params
        if (params == null) {
            callback?.invoke(false)
            return
        }
        open(appContext, params) { callback?.invoke(it) }
    }

    /**
     * Ends any recording first, and keeps params so that resumeCamera can reopen.
     */
    override fun pauseCamera() {
        if (recording != null) stopRecord()
        camera?.close()
        opened = false
    }

    override fun setFlashMode(flashMode: String) {
        params?.flash = flashMode
        camera?.setFlashMode(flashMode)
    }

    override fun setZoom(zoom: Float): Float = camera?.applyZoom(zoom) ?: 1f

    override fun setFrameSize(frameSize: String) {
        params?.frameSize = frameSize
    }

    /**
     * Only stored; the camera changes at the next open, such as through resumeCamera.
     */
    override fun setDevicePosition(devicePosition: String) {
        params?.devicePosition = devicePosition
    }

    /**
     * Stops recording before the frame subscribers are dropped. It then shuts the scan thread
     * down, which lets a decode already running finish.
     */
    override fun close() {
        if (recording != null) stopRecord()
        stopListenFrame()
        camera?.unsubscribeFrameUpdate(scanFrameCallback)
        scanExecutor.shutdown()
        camera?.close()
        opened = false
    }
}
