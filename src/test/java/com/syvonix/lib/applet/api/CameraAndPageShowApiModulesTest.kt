package com.syvonix.lib.applet.api

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.graphics.SurfaceTexture
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.AppletTestKit.Answers
import com.syvonix.lib.applet.api.media.CameraPermissionCallback
import com.syvonix.lib.applet.api.media.ImageModuleHandler
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.CameraWrapper
import com.syvonix.lib.applet.media.preview.Camera1View
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraAndPageShowApiModulesTest {

    private lateinit var app: Application
    private val dir = File(System.getProperty("java.io.tmpdir"), "p9c-camera")

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        AppletTestKit.installBackCamera()
    }

    private fun open(appId: String): FinAppHomeActivity =
        AppletTestKit.open(app, AppletTestKit.infoOf(appId)).get()

    /** A camera component of web view [webviewId] shown and opened on the screen. */
    private fun openCamera(activity: FinAppHomeActivity, webviewId: Int) {
        val view = Camera1View(activity)
        view.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        view.setSurfaceTexture(SurfaceTexture(1))
        val camera = CameraManager.obtainCamera(webviewId, activity)
        camera.prepare(view, CameraWrapper.Config(dir, dir), object : CameraWrapper.OnPrepareCallback {
            override fun onPrepared(camera: CameraWrapper) {}
        })
        camera.open(activity, CameraParams().apply { this.webviewId = webviewId }) {}
    }

    private fun cameraCall(cname: String, webviewId: Int, data: JSONObject = JSONObject()) =
        JSONObject().put("cname", cname).put("webviewId", webviewId).put("data", data)

    // camera task: the applet's camera context takes a photo, runs one frame listener
    // at a time and removes its camera, through the module the container dispatches to
    @Test
    fun cameraContextTakesPhotoAndListensFrames() {
        val activity = open("applet-p9c")
        app.getSharedPreferences("fin_applet_scope_applet-p9c", Context.MODE_PRIVATE).edit()
            .putBoolean("scope.camera", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val api = activity.finAppletContainer.apisManager.getApi("cameraContextInvoke")!!
        val answers = Answers()

        // no camera shown yet: the photo is refused
        api.invoke("cameraContextInvoke", cameraCall("takePhoto", 31, JSONObject().put("quality", "low")), answers)
        assertEquals("fail", answers.next().first)

        openCamera(activity, 31)
        api.invoke("cameraContextInvoke", cameraCall("takePhoto", 31, JSONObject().put("quality", "low")), answers)
        val photo = answers.next()
        assertEquals("success", photo.first)
        val path = photo.second!!.getString("tempImagePath")
        assertTrue(path.startsWith("finfile://tmp_") && path.endsWith(".jpg"))
        assertTrue(File(dir, path.removePrefix("finfile://")).length() > 0)

        api.invoke("cameraContextInvoke", cameraCall("cameraFrameListenerStart", 31), answers)
        assertEquals("startCameraFrameListener:ok", answers.next().second!!.getString("errMsg"))
        // only one frame listener runs at a time
        api.invoke("cameraContextInvoke", cameraCall("cameraFrameListenerStart", 31), answers)
        assertEquals("fail", answers.next().first)
        api.invoke("cameraContextInvoke", cameraCall("cameraFrameListenerStop", 31), answers)
        assertEquals("success", answers.next().first)

        api.invoke("cameraContextInvoke", cameraCall("removeCamera", 99), answers)
        assertEquals("removeCamera:fail", answers.next().second!!.getString("errMsg"))
        api.invoke("cameraContextInvoke", cameraCall("removeCamera", 31), answers)
        assertEquals("removeCamera:ok", answers.next().second!!.getString("errMsg"))
        assertTrue(!CameraManager.isWorkingCamera())
    }

    // taking a photo: once the camera permission is there, the system camera is started for
    // the photo, whose result the image module reads
    @Test
    fun allowedPhotoStartsTheCamera() {
        val activity = open("applet-p9c")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val started = ArrayList<Pair<String?, Int>>()
        val answers = object : ICallback by Answers() {
            override fun startActivityForResult(intent: Intent, requestCode: Int) { started.add(intent.action to requestCode) }
        }
        val handler = ImageModuleHandler(activity, activity.finAppletContainer.apisManager)
        CameraPermissionCallback(handler, "back", SafetyApi.SafeCallback("chooseImage", answers), "chooseImage")(true)
        assertEquals(listOf(MediaStore.ACTION_IMAGE_CAPTURE to 1018), started)
    }

    /** Keeps the events a page is sent. */
    private class PageEvents : PageCore.JsBridge {
        val events = ArrayList<Pair<String, JSONObject>>()
        override fun callback(callbackId: String?, result: String) {}
        override fun event(event: String, params: String) { events.add(event to JSONObject(params)) }
    }

    // page show/hide: a layout pass of the applet screen tells the page shown that it is
    // shown, and on a new page tells the old one it is hidden, with how the new one was opened
    @Test
    fun pageShowAndHideFollowTheCurrentPage() {
        val activity = open("applet-p9c-pages")
        val pages = activity.finAppletContainer.pageManager
        pages.loadPage("pages/a", true)
        val a = PageEvents()
        pages.currentPage!!.currentPageCore.jsBridge = a
        assertTrue(AppletTestKit.waitFor { a.events.isNotEmpty() })
        assertEquals("onPageShow", a.events[0].first)
        assertEquals("pages/a.html", a.events[0].second.getString("path"))
        assertEquals("reLaunch", a.events[0].second.getString("openType"))

        pages.loadPage("pages/b", false)
        val b = PageEvents()
        pages.currentPage!!.currentPageCore.jsBridge = b
        activity.finAppletContainer.rootView.requestLayout()
        assertTrue(AppletTestKit.waitFor { b.events.isNotEmpty() })
        assertEquals("onPageHide" to "navigateTo", a.events[1].let { it.first to it.second.getString("closeType") })
        assertEquals("onPageShow", b.events[0].first)
        // the same web view shows the new page
        assertEquals(a.events[0].second.getInt("webviewId"), b.events[0].second.getInt("webviewId"))
        // another layout pass on the same page tells it nothing again
        activity.finAppletContainer.rootView.requestLayout()
        AppletTestKit.waitFor(300) { false }
        assertEquals(1, b.events.size)
    }
}
