package com.syvonix.lib.applet.media

import android.content.Context
import com.syvonix.lib.applet.model.CameraParams
import com.google.zxing.Result
import java.io.File

interface CameraWrapper {

    /**
     * The empty companion lets extension functions and properties be declared on
     * CameraWrapper.Companion and called through the interface name.
     */
    companion object

    class Config(
        val photoDir: File,
        val videoDir: File
    )

    interface OnPhotoTaken {
        fun onSuccess(path: String)

        fun onError(error: Throwable)
    }

    interface OnVideoTaken {
        fun onSuccess(path: String)

        fun onError(error: Throwable)
    }

    interface OnPrepareCallback {
        fun onPrepared(camera: CameraWrapper)
    }

    /**
     * Unlike CameraView.OnFrameCallback, the frame size arrives here as two plain ints rather than a
     * Size object.
     */
    interface OnFrameListener {
        fun onFrame(data: ByteArray, width: Int, height: Int)
    }

    interface OnScanCodeListener {
        fun onScanCode(result: Result)
    }

    fun getDevicePosition(): String?
    fun getFrameSize(): String?
    fun getCameraId(): Int

    fun close()

    fun setScanCodeResultListener(listener: OnScanCodeListener)

    fun startListenFrame(frameListener: OnFrameListener)

    fun stopListenFrame()

    fun isPrepared(): Boolean

    fun open(context: Context, params: CameraParams, openResult: (success: Boolean) -> Unit)

    fun prepare(camera: CameraView, config: Config, onPrepared: OnPrepareCallback)

    fun startRecord()

    /**
     * onTaken defaults to null, so a caller may stop recording without supplying a callback for
     * the path or error.
     */
    fun stopRecord(onTaken: OnVideoTaken? = null)

    fun isRecording(): Boolean

    fun isPaused(): Boolean

    fun takePhoto(
        quality: String,
        onTaken: OnPhotoTaken
    )

    fun resumeCamera(callback: ((success: Boolean) -> Unit)? = null)

    fun pauseCamera()

    fun toggle()

    fun setFlashMode(flashMode: String)

    /** Returns the zoom the camera took (kept within what it supports). */
    fun setZoom(zoom: Float): Float

    fun setFrameSize(frameSize: String)

    fun setDevicePosition(devicePosition: String)
}
