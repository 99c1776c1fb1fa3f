/*
 * Shows a legacy android.hardware.Camera preview inside a TextureView. open() waits for a surface
 * texture, then opens the camera and sets its display rotation. It then picks preview, thumbnail
 * and picture sizes, focus and flash, and posts a center-crop transform before starting the
 * preview. Preview state is tracked in isPreviewing, and every start or stop goes through the two
 * "Safety" helpers so repeated calls do nothing. Frame subscribers share one PreviewFrameCallback
 * that is attached to the camera only while the list is non-empty. Picture, autofocus and one-shot
 * frame requests are forwarded to the open camera, and close() detaches callbacks before releasing
 * it.
 */
package com.syvonix.lib.applet.media.preview

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.view.Surface
import android.view.TextureView
import com.syvonix.lib.applet.media.CameraView
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

internal class Camera1View(context: Context) : TextureView(context), CameraView {

    companion object {
        private val TAG = Camera1View::class.java.simpleName

        // Focus modes in order of preference, paired with whether they support autoFocus()
        private val FOCUS_MODES = listOf(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO to false,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE to false,
            Camera.Parameters.FOCUS_MODE_AUTO to true,
            Camera.Parameters.FOCUS_MODE_INFINITY to false,
            Camera.Parameters.FOCUS_MODE_FIXED to false
        )
    }

    private var camera: Camera? = null

    /**
     * Written only by the two Safety helpers and the picture callback, so it matches the last
     * start or stop that did not throw.
     */
    private var isPreviewing = false

    private var isPictureTaking = false

    /**
     * Cached on first lookup; later calls rescan the cameras but return this first result.
     */
    private var cameraIds: CameraView.CameraIds? = null

    private val surfaceSize: CameraView.Size = CameraView.Size(0, 0)

    /**
     * Degrees passed to setDisplayOrientation, also handed to picture callbacks so they can rotate
     * the JPEG.
     */
    private var cameraOrientation: Int = 0

    private val fixedSurfaceSize: CameraView.Size = CameraView.Size(0, 0)

    /**
     * One reused instance; each getPreviewSize() call overwrites it, so callers holding it see it
     * change.
     */
    private val previewSize: CameraView.Size = CameraView.Size(0, 0)

    internal val frameCallbacks = LinkedList<CameraView.OnFrameCallback>()

    private val previewCallback = PreviewFrameCallback(this)

    /**
     * Holds an open() call made before a surface texture existed, so it can be replayed once one
     * is available.
     */
    internal var initTask: Runnable? = null

    /**
     * Id of the camera last opened successfully, -1 before that; open() compares against it to
     * decide whether to reopen.
     */
    private var openingCameraId = -1

    private val errorCallback = CameraErrorHandler.errorCallback

    init {
        // The listener goes through super because the override below rejects every later listener,
        // so this one can never be replaced.
        super.setSurfaceTextureListener(SurfaceTextureListenerImpl(this))
    }

    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        throw UnsupportedOperationException("Do not call this for Camera1")
    }

    private fun getActivityOrientation(): Int {
        return (context as Activity).windowManager.defaultDisplay.rotation
    }

    private fun getBestFocusMode(): String {
        val parameters = camera!!.parameters
        val supportedFocusModes = parameters.supportedFocusModes
        // Falls back to the first supported mode when none of the preferred modes is available.
        var bestFocusMode = supportedFocusModes[0]
        for ((mode, _) in FOCUS_MODES) {
            if (supportedFocusModes.contains(mode)) {
                bestFocusMode = mode
                break
            }
        }
        return bestFocusMode
    }

    override fun getPreviewSize(): CameraView.Size {
        if (!isOpened()) {
            previewSize.setSize(0, 0)
        } else {
            try {
                val parameters = camera!!.parameters
                val size = parameters.previewSize
                previewSize.setSize(size.width, size.height)
            } catch (e: Exception) {
                e.printStackTrace()
                previewSize.setSize(0, 0)
            }
        }
        return previewSize
    }

    override fun getSurfaceSize(): CameraView.Size {
        return surfaceSize
    }

    override fun getFixedSurfaceSize(): CameraView.Size {
        return fixedSurfaceSize
    }

    override fun getOrientationDegrees(): Int {
        return cameraOrientation
    }

    /**
     * Keeps the last id seen for each facing, and -1 when no camera faces that way.
     */
    override fun getSupportedCameraIds(): CameraView.CameraIds {
        val tmpInfo = Camera.CameraInfo()
        var backCameraId = -1
        var frontCameraId = -1
        val cameraCount = Camera.getNumberOfCameras()
        for (i in 0 until cameraCount) {
            Camera.getCameraInfo(i, tmpInfo)
            if (tmpInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = i
            } else if (tmpInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = i
            }
        }
        if (cameraIds == null) {
            cameraIds = CameraView.CameraIds(backCameraId, frontCameraId)
        }
        return cameraIds!!
    }

    override fun isOpened(): Boolean {
        return camera != null
    }

    override fun getFlashMode(): String {
        return camera?.parameters?.flashMode ?: ""
    }

    override fun setFlashMode(flashMode: String) {
        if (!isOpened()) {
            return
        }
        camera?.updateParameters {
            // Returning early when the mode is already set avoids stopping and restarting the
            // preview for nothing.
            if (this.flashMode == flashMode) {
                return@updateParameters
            }
            stopPreviewSafety()
            if (supportedFlashModes != null && supportedFlashModes.contains(flashMode)) {
                setFlashMode(flashMode)
            }
            startPreviewSafety()
        }
    }

    override fun getMaxZoom(): Int {
        if (!isOpened()) {
            return 0
        }
        // zoomRatios are hundredths of magnification, so a last ratio of 400 gives 4; integer
        // division drops fractions, and a camera with no ratio list reports 1.
        val maxZoomMagnification = camera?.parameters?.let { parameters ->
            parameters.zoomRatios?.lastOrNull()?.let {
                it / 100
            }
        } ?: 1
        return maxZoomMagnification
    }

    override fun applyZoom(zoom: Float): Float {
        if (!isOpened()) {
            return 1f
        }
        val maxZoomMagnification = getMaxZoom()
        // Clamps the request to [1, max], then maps it linearly onto the camera's zoom steps.
        // Example: max 4 and zoom 2.5 give (2.5-1)/3 = 0.5, and with maxZoom 60 the zoom index is
        // 30.
        val finalZoom = min(max(zoom, 1f), maxZoomMagnification.toFloat())
        //[0, 1.0]
        val targetZoom = (finalZoom - 1f) / (maxZoomMagnification - 1)
        camera?.updateParameters {
            if (isZoomSupported) {
                this.zoom = (targetZoom * maxZoom).toInt()
            }
        }
        return finalZoom
    }

    override fun autoFocus(callback: CameraView.OnAutoFocusCallback?) {
        if (!isOpened()) {
            return
        }
        try {
            // Looks up the current mode in FOCUS_MODES; a mode missing from that list counts as
            // not supporting autoFocus.
            val focusMode = FOCUS_MODES.find { it.first == camera!!.parameters.focusMode }
            val supportAutoFocus = focusMode?.second ?: false
            if (supportAutoFocus) {
                camera?.autoFocus(AutoFocusAdapter(callback))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun takePicture(callback: CameraView.OnPictureTaken) {
        if (!isOpened()) {
            return
        }
        if (isPictureTaking) {
            return
        }
        // The flag is cleared, and the preview restarted, when the callback returns true; close()
        // also clears the flag. Otherwise later takePicture calls are ignored.
        isPictureTaking = true
        camera?.takePicture(null, null, object : Camera.PictureCallback {
            override fun onPictureTaken(data: ByteArray, camera: Camera?) {
                if (callback.onPictureTaken(data, cameraOrientation)) {
                    // The legacy camera stops its preview after a capture, so it is restarted here
                    // before the flag is cleared.
                    this@Camera1View.camera?.startPreview()
                    isPreviewing = true
                    isPictureTaking = false
                }
            }
        })
    }

    override fun setOneShotFrameCallback(callback: CameraView.OnFrameCallback) {
        // Starts a focus cycle whose result is discarded, then asks for a single preview frame,
        // delivered with the current preview size.
        autoFocus(NoopAutoFocusCallback())
        camera?.setOneShotPreviewCallback(object : Camera.PreviewCallback {
            override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
                data?.let {
                    callback.onFrame(it, getPreviewSize())
                }
            }
        })
    }

    override fun close() {
        if (!isOpened()) {
            return
        }
        // Callbacks are cleared before release() so the camera cannot deliver frames or errors to
        // a released instance.
        camera?.apply {
            setErrorCallback(null)
            setPreviewCallback(null)
            stopPreviewSafety()
            release()
        }
        camera = null
        isPictureTaking = false
    }

    private fun startPreviewSafety() {
        val tempCamera = camera ?: return
        // Returns early when the preview is already running, so repeated calls are harmless; if
        // startPreview throws, the flag stays false.
        if (isPreviewing) {
            return
        }
        try {
            tempCamera.startPreview()
            isPreviewing = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun stopPreviewSafety() {
        val tempCamera = camera ?: return
        // Mirrors startPreviewSafety: this does nothing when the preview is stopped, and if
        // stopPreview throws, the flag stays true.
        if (!isPreviewing) {
            return
        }
        try {
            tempCamera.stopPreview()
            isPreviewing = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun isPreviewing(): Boolean {
        return isPreviewing
    }

    override fun subscribeFrameUpdate(callback: CameraView.OnFrameCallback) {
        if (frameCallbacks.contains(callback)) {
            return
        }
        // The shared previewCallback is attached only when the first subscriber arrives, and
        // duplicates are ignored.
        if (frameCallbacks.isEmpty()) {
            camera?.setPreviewCallback(previewCallback)
        }
        frameCallbacks.add(callback)
    }

    override fun unsubscribeFrameUpdate(callback: CameraView.OnFrameCallback) {
        if (!frameCallbacks.contains(callback)) {
            return
        }
        frameCallbacks.remove(callback)
        // Detaches the camera callback once the last subscriber leaves, so frames stop being
        // copied for nobody.
        if (frameCallbacks.isEmpty()) {
            camera?.setPreviewCallback(null)
        }
    }

    override fun open(
            cameraId: Int,
            direction: Int,
            flashMode: String,
            openCallback: (succeed: Boolean) -> Unit
    ) {
        // Without a surface texture there is nothing to render into, so the whole call is saved in
        // initTask and the method returns.
        if (surfaceTexture == null) {
            initTask = Runnable {
                open(
                    cameraId,
                    direction,
                    flashMode,
                    openCallback
                )
            }
            return
        }
        if (isOpened()) {
            // A different id closes the current camera and reopens with the new one. The same id
            // returns without calling openCallback.
            if (openingCameraId != cameraId) {
                close()
                open(cameraId, direction, flashMode, openCallback)
            }
            return
        }
        cameraOrientation = getBestOrientation(cameraId)
        try {
            camera = Camera.open(cameraId)
        } catch (e: Throwable) {
            e.printStackTrace()
            openCallback(false)
            camera?.release()
            camera = null
            return
        }
        camera?.setDisplayOrientation(cameraOrientation)
        // Width is the requested value, and height keeps the surface's aspect ratio. Example: 720
        // on a 1080x1920 surface gives 720x1280.
        fixedSurfaceSize.setSize(
            direction,
            (direction / (surfaceSize.width.toFloat()) * surfaceSize.height).toInt()
        )
        var finalPreviewSize: Camera.Size? = null
        camera?.updateParameters {
            finalPreviewSize = getBestSizeIn(
                surfaceSize.width, surfaceSize.height,
                cameraOrientation, direction, supportedPreviewSizes, null
            )
            setPreviewSize(finalPreviewSize!!.width, finalPreviewSize!!.height)
            val thumbnailSize = getBestSizeIn(
                surfaceSize.width, surfaceSize.height,
                cameraOrientation, direction, supportedJpegThumbnailSizes, null
            )
            setJpegThumbnailSize(thumbnailSize.width, thumbnailSize.height)
            // The preview size is passed as the preferred size, so the picture keeps the preview's
            // aspect ratio when the camera offers one.
            val targetPictureSize = getBestSizeIn(
                surfaceSize.width, surfaceSize.height,
                cameraOrientation, direction, supportedPictureSizes, finalPreviewSize
            )
            setPictureSize(targetPictureSize.width, targetPictureSize.height)

            if (supportedPreviewFormats.contains(ImageFormat.NV21)) {
                setPreviewFormat(ImageFormat.NV21)
            }
            focusMode = getBestFocusMode()
            if (supportedFlashModes != null && supportedFlashModes.contains(flashMode)) {
                setFlashMode(flashMode)
            }
            // Posted because the view transform must be set on the UI thread; the matrix uses the
            // preview size chosen above.
            post { setTransform(getTransform(finalPreviewSize!!, cameraOrientation, surfaceSize.width, surfaceSize.height)) }
        }
        camera?.setPreviewTexture(surfaceTexture)
        camera?.setErrorCallback(errorCallback)
        startPreviewSafety()
        openingCameraId = cameraId
        if (frameCallbacks.isNotEmpty()) {
            // A new Camera instance has no preview callback, so existing subscribers need it
            // attached again.
            camera?.setPreviewCallback(previewCallback)
        }
        openCallback(true)
    }

    private fun getBestSizeIn(
        dstWidth: Int,
        dstHeight: Int,
        activityOrientation: Int,
        resolution: Int,
        supportedSizes: List<Camera.Size>,
        preferSize: Camera.Size?
    ): Camera.Size {
        // Second threshold for the longer side, scaled by the destination aspect ratio. Example:
        // 720 on a 1080x1920 surface gives 1280.
        val resolution2 = (resolution / (dstWidth * 1.0f) * dstHeight).toInt()
        preferSize?.let {
            // A preferred size that is supported is returned as is. Otherwise the first size with
            // the same width/height ratio whose shorter side meets both thresholds is used, and if
            // none exists the general search below runs.
            if (!supportedSizes.contains(it)) {
                val targetList = supportedSizes.filter { size ->
                    (size.width / (it.width.toFloat())) == (size.height / (it.height.toFloat())) &&
                            min(size.width, size.height) >= max(resolution, resolution2)
                }
                if (targetList.isNotEmpty()) {
                    targetList.first()
                } else {
                    null
                }
            } else {
                it
            }?.let {
                return it
            }
        }
        class SizeEntry(val index: Int, width: Int, height: Int) : CameraView.Size(width, height)
        class SizeComparator<T>(private val resolution: Int) : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                o1 as SizeEntry
                o2 as SizeEntry
                // Scores (shorter side − resolution + 1) × longer side, so sizes just above the
                // threshold sort first. Example, resolution 720: 720x1280 scores 1280 and
                // 1080x1920 scores 693120.
                val diff1 = (min(o1.width, o1.height) - resolution + 1) * max(o1.width, o1.height)
                val diff2 = (min(o2.width, o2.height) - resolution + 1) * max(o2.width, o2.height)
                return kotlin.comparisons.compareValues(diff1, diff2)
            }
        }
        // At 90 or 270 degrees the sensor's width and height are swapped so they compare against
        // the rotated surface; the index keeps the link to the original size.
        val entryList = if (activityOrientation == 0 || activityOrientation == 180) {
            supportedSizes.mapIndexed { index, size ->
                SizeEntry(index, size.width, size.height)
            }
        } else {
            supportedSizes.mapIndexed { index, size ->
                SizeEntry(index, size.height, size.width)
            }
        }
        // Takes the first ranked size that meets both thresholds, then the first size whose
        // shorter side reaches the resolution, then the first supported size.
        val targetSize = entryList.filter { min(it.width, it.height) >= resolution }
            .sortedWith(SizeComparator(resolution))
            .takeIf {
                it.filter { size ->
                    size.width >= resolution && size.height >= resolution2
                }.isNotEmpty()
            }?.filter { size ->
                size.width >= resolution && size.height >= resolution2
            }?.first()
            ?: entryList.filter { min(it.width, it.height) >= resolution }
                .sortedWith(SizeComparator(resolution))
                .takeIf { it.isNotEmpty() }
                ?.first()
            ?: entryList.first()
        return supportedSizes[targetSize.index]
    }

    private fun getBestOrientation(cameraId: Int): Int {
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, cameraInfo)
        val degrees = when (getActivityOrientation()) {
            Surface.ROTATION_0 -> 0 // Natural orientation
            Surface.ROTATION_90 -> 90 // Landscape left
            Surface.ROTATION_180 -> 180 // Upside down
            Surface.ROTATION_270 -> 270 // Landscape right
            else -> 0
        }
        var result: Int
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // compensate the mirror
            result = (cameraInfo.orientation + degrees) % 360
            result = (360 - result) % 360
        } else {
            // back-facing
            result = (cameraInfo.orientation - degrees + 360) % 360
        }
        return result
    }

    private fun getTransform(size: Camera.Size, cameraOrientation: Int, dstWidth: Int, dstHeight: Int): Matrix {
        val rotationSize = if (cameraOrientation == 0 || cameraOrientation == 180) {
            CameraView.Size(size.width, size.height)
        } else {
            CameraView.Size(size.height, size.width)
        }
        val newTransform = Matrix()
        val srcRect = RectF(0f, 0f, dstWidth.toFloat(), dstHeight.toFloat())
        // Uses the larger scale so the preview covers the whole view and is centered, cropping the
        // overflow. Example: a rotated 1080x1920 preview in a 1080x2340 view gives s = 1.21875, a
        // width of 1316.25 and a left edge of about -118.
        val s = max(dstWidth / rotationSize.width.toFloat(), dstHeight / rotationSize.height.toFloat())
        val newWidth = rotationSize.width * s
        val newHeight = rotationSize.height * s
        val dstRect = RectF(
            -(newWidth - dstWidth) / 2,
            -(newHeight - dstHeight) / 2,
            (dstWidth + newWidth) / 2,
            (dstHeight + newHeight) / 2
        )
        newTransform.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL)
        return newTransform
    }

    private class AutoFocusAdapter(private val callback: CameraView.OnAutoFocusCallback?) : Camera.AutoFocusCallback {
        override fun onAutoFocus(success: Boolean, camera: Camera?) {
            callback?.onAutoFocus(success)
        }
    }


    private class NoopAutoFocusCallback : CameraView.OnAutoFocusCallback {
        override fun onAutoFocus(success: Boolean) {
        }
    }
}
