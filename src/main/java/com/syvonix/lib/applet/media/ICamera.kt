/*
 * Declares a camera preview contract that opens a camera by id and reports success through a
 * callback, passes raw frame bytes with their Size to frame callbacks, and handles flash, focus,
 * zoom and still capture. The nested types are the ids, sizes and callbacks those calls exchange.
 */
package com.syvonix.lib.applet.media

interface CameraView {
    fun open(cameraId: Int, preferResolution: Int, flashMode: String, openCallback: (success: Boolean) -> Unit)

    fun unsubscribeFrameUpdate(callback: OnFrameCallback)

    /**
     * Unlike subscribeFrameUpdate, which is paired with unsubscribeFrameUpdate, this one-shot
     * setter has no matching removal method in the interface.
     */
    fun setOneShotFrameCallback(callback: OnFrameCallback)

    fun subscribeFrameUpdate(callback: OnFrameCallback)

    fun setFlashMode(flashMode: String)

    fun autoFocus(callback: OnAutoFocusCallback? = null)

    fun takePicture(callback: OnPictureTaken)

    fun close()

    fun getSupportedCameraIds(): CameraIds

    fun getOrientationDegrees(): Int

    fun getFixedSurfaceSize(): Size

    fun getPreviewSize(): Size

    fun isOpened(): Boolean

    fun isPreviewing(): Boolean

    fun applyZoom(zoom: Float): Float

    fun getMaxZoom(): Int

    fun getFlashMode(): String

    fun getSurfaceSize(): Size

    class CameraIds(
        val firstId: Int,
        val secondId: Int
    ) {
        /**
         * A negative id marks that slot as having no camera, while zero counts as present, so
         * absence is expressed without nulls.
         */
        fun hasFirstCamera(): Boolean = firstId >= 0

        fun hasSecondCamera(): Boolean = secondId >= 0
    }

    open class Size(width: Int, height: Int) {
        /**
         * Anyone can read width and height, but they change only through setSize, which updates
         * both together.
         */
        var width: Int = width
            private set

        var height: Int = height
            private set

        fun setSize(width: Int, height: Int) {
            this.width = width
            this.height = height
        }

        override fun toString(): String {
            return "Size(width=$width, height=$height)"
        }
    }

    interface OnFrameCallback {
        fun onFrame(data: ByteArray, size: Size)
    }

    interface OnAutoFocusCallback {
        /**
         * Called when the camera auto focus completes.
         *
         * @param success true if focus was successful, false if otherwise
         */
        fun onAutoFocus(success: Boolean)
    }

    interface OnPictureTaken {
        /**
         * 拍照完成回调
         *
         * @param rotation 图片应该旋转degree度，顺时针
         *
         * @return true to consume this jpeg data
         */
        fun onPictureTaken(data: ByteArray, rotation: Int): Boolean
    }
}
