/*
 * Tests the camera component on Robolectric's shadow camera through one shared Camera1View. setUp
 * installs a back camera, builds an activity and the view, and reports the view's surface as
 * available. openCamera gets a CameraWrapper from CameraManager for a webview id, prepares it with
 * the view and the temp folder, and opens it in the given mode. Frames reach listeners and the
 * code scanner by invoking the preview callback of the ShadowCamera that wraps the view's private
 * camera. Each test closes the camera for its own webview id through CameraManager.
 */
package com.syvonix.lib.applet.media

import android.app.Activity
import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.Camera
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.media.preview.Camera1View
import com.syvonix.lib.applet.model.CameraParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The camera component's preview, frames, capture and code scan on the platform camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraPreviewTest {

    private lateinit var activity: Activity
    private lateinit var view: Camera1View
    /**
     * One folder serves as both paths of CameraWrapper.Config, so the first test can require the
     * photo's parent to be exactly this folder.
     */
    private val dir = File(System.getProperty("java.io.tmpdir"), "p10b-camera")

    @Before
    fun setUp() {
        // Runs before the view is built, so a back camera exists by the time the view opens one.
        AppletTestKit.installBackCamera()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        view = Camera1View(activity)
        // Reports a 720x1280 surface through the view's own listener. The first test's expected
        // preview size is chosen against this size.
        view.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        view.setSurfaceTexture(SurfaceTexture(1))
    }

    /**
     * Gets the camera for the id, prepares it against the shared view, and opens it with the given
     * mode (null for plain preview, "scanCode" for scanning).
     */
    private fun openCamera(webviewId: Int, mode: String?): CameraWrapper {
        val camera = CameraManager.obtainCamera(webviewId, activity)
        camera.prepare(view, CameraWrapper.Config(dir, dir), object : CameraWrapper.OnPrepareCallback {
            override fun onPrepared(camera: CameraWrapper) {}
        })
        var opened: Boolean? = null
        // The open result comes through the lambda.
        camera.open(activity, CameraParams().apply { this.webviewId = webviewId; this.mode = mode }) { opened = it }
        // Comparing with true rather than reading the flag also fails when the callback never ran
        // and left null, so open must report before it returns.
        assertEquals(true, opened)
        return camera
    }

    private fun shadowCamera(): ShadowCamera {
        // Reads the view's private field named "camera" by reflection, so renaming that field
        // breaks both tests.
        val field = Camera1View::class.java.getDeclaredField("camera").apply { isAccessible = true }
        return shadowOf(field.get(view) as Camera)
    }

    @Test
    fun previewFramesCaptureAndClose() {
        val camera = openCamera(7, null)
        assertTrue(view.isPreviewing())
        assertTrue(CameraManager.isWorkingCamera() && camera.isRecording())
        // the best preview size the camera has for a 720-wide portrait view
        assertEquals(320 to 240, view.getPreviewSize().let { it.width to it.height })

        val frames = ArrayList<Pair<Int, Int>>()
        camera.startListenFrame(object : CameraWrapper.OnFrameListener {
            override fun onFrame(data: ByteArray, width: Int, height: Int) {
                frames.add(width to height)
            }
        })
        // 320*240*3/2 = 115200 bytes is an NV21 frame of the chosen preview size: 76800 luminance
        // bytes plus 38400 interleaved chroma bytes. The listener is expected to report that size
        // back.
        shadowCamera().invokePreviewCallback(ByteArray(320 * 240 * 3 / 2))
        assertEquals(listOf(320 to 240), frames)

        // the photo is written as a JPEG into the photo folder
        var photo: String? = null
        camera.takePhoto("high", object : CameraWrapper.OnPhotoTaken {
            override fun onSuccess(path: String) {
                photo = path
            }

            override fun onError(error: Throwable) {
                throw error
            }
        })
        assertTrue(photo!!.endsWith(".jpg") && File(photo!!).length() > 0)
        // The photo must sit directly in the folder given to CameraWrapper.Config, not in a
        // subfolder.
        assertEquals(dir, File(photo!!).parentFile)
        // Taking a photo must leave the preview running.
        assertTrue(view.isPreviewing())

        // The shadow is taken while the camera is still open, so its released flag can be read
        // after closeCamera.
        val shadow = shadowCamera()
        assertTrue(CameraManager.closeCamera(7))
        assertTrue(shadow.isReleased)
        assertFalse(CameraManager.isWorkingCamera())
    }

    @Test
    fun scanModeReadsCodeFromPreviewFrame() {
        val camera = openCamera(8, "scanCode")
        val latch = CountDownLatch(1)
        var result: Result? = null
        camera.setScanCodeResultListener(object : CameraWrapper.OnScanCodeListener {
            override fun onScanCode(result0: Result) {
                result = result0
                latch.countDown()
            }
        })
        // a QR code drawn into the luminance plane of a 320x240 NV21 frame
        val matrix = QRCodeWriter().encode("https://localhost/p10b", BarcodeFormat.QR_CODE, 200, 200)
        // Every byte starts at 128, so the chroma bytes past the 76800 luminance bytes stay
        // neutral. The loop below overwrites only the luminance plane.
        val frame = ByteArray(320 * 240 * 3 / 2) { 128.toByte() }
        for (y in 0 until 240) for (x in 0 until 320) {
            // The 200x200 code is placed at offset (60, 20), covering x 60..259 and y 20..219,
            // inside the 320x240 frame. For example, pixel (60, 20) takes module (0, 0) of the
            // matrix; set modules become 0 and every other pixel becomes 255.
            val dark = x in 60 until 260 && y in 20 until 220 && matrix.get(x - 60, y - 20)
            frame[y * 320 + x] = if (dark) 0 else 255.toByte()
        }
        shadowCamera().invokePreviewCallback(frame)
        // The scan result may arrive on another thread, so the test waits on the latch for up to
        // five seconds rather than reading result at once.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertEquals("https://localhost/p10b", result!!.text)
        assertTrue(CameraManager.closeCamera(8))
    }
}
