/*
 * Drives CameraLayout through a page's camera requests. Each test starts the applet client, opens
 * a demo applet activity, and gives the layout a PageCore whose bridge records every callback. It
 * then calls openCamera and updateCamera with JSON and answers the scope dialog with one of its
 * buttons. The first test allows the scope and follows the preview through its surface, a flash
 * change and a switch to the front camera. The second refuses the scope and checks that later
 * requests are refused without another dialog. Main-looper idles after each step let work posted
 * to the main thread run before the assertions.
 */
package com.syvonix.lib.applet.canvas

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import android.view.ViewGroup
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.canvas.host.CameraLayout
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.preview.Camera1View
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamera

/** The camera host layout inserts a page's camera once the user allows the camera scope. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraLayoutTest {

    @Test
    fun insertCameraAfterScopeAndPermission() {
        val app = RuntimeEnvironment.getApplication()
        // initClient and bindService come before AppletTestKit.open, which returns the applet
        // activity that hosts the layout.
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        // Clearing first leaves exactly two cameras, id 0 at the back and id 1 at the front; the
        // assertion after the devicePosition switch relies on id 1 being the front one.
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        // the shadow camera names no thumbnail sizes; a device always does
        for (id in 0..1) Camera.open(id).apply {
            parameters.set("jpeg-thumbnail-size-values", "0x0,160x120")
            release()
        }
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet")).get()
        // With the system CAMERA permission granted up front, only the applet's own scope dialog
        // stands between openCamera and the preview.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val answers = ArrayList<String>()
        val page = PageCore("pages/camera").apply {
            jsBridge = object : PageCore.JsBridge {
                override fun callback(callbackId: String?, result: String) {
                    // Callback id and errMsg go into one string, so the assertions check both
                    // which request was answered and in what order.
                    answers.add("$callbackId ${JSONObject(result).getString("errMsg")}")
                }

                override fun event(event: String, params: String) {}
            }
        }
        val layout = CameraLayout(activity)
        activity.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // initWith binds the page and the applet config, and must run before any openCamera or
        // updateCamera call.
        layout.initWith(page, activity.finAppletContainer.appConfig)

        // The 300x400 position matches the size passed to onSurfaceTextureAvailable below.
        // webviewId 9 is the key later given to CameraManager.closeCamera.
        layout.openCamera("""{"cameraId":"c1","webviewId":9,"position":{"left":0,"top":0,"width":300,"height":400}}""", "cb1")
        // The positive button on the latest dialog, the one openCamera showed, grants the scope.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the preview opens the camera once its surface is there
        val preview = (layout.getChildAt(0) as ViewGroup).getChildAt(0) as Camera1View
        assertEquals("c1", preview.tag)
        preview.setSurfaceTexture(SurfaceTexture(1))
        // The listener is called by hand with the requested size, so the preview gets a surface
        // and opens the camera.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 300, 400)
        shadowOf(Looper.getMainLooper()).idle()
        // By now exactly one answer has arrived, and it is the ok for cb1.
        assertEquals(listOf("cb1 insertCamera:ok"), answers)
        assertTrue(preview.isPreviewing())

        // cname picks the camera setting and data gives its new value.
        layout.updateCamera("""{"cname":"flash","data":"on"}""", "cb2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cb2 updateCamera:ok", answers.last())
        assertEquals("on", preview.getFlashMode())

        // the page turns to the front camera: the preview goes on with it
        layout.updateCamera("""{"cname":"devicePosition","data":"front"}""", "cb3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cb3 updateCamera:ok", answers.last())
        // The last opened id is 1, the front camera registered at the start. isPreviewing then
        // shows the preview restarted on it.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        assertTrue(preview.isPreviewing())
        // closeCamera(9) returns true, so the camera is still held under the webviewId from the
        // insert request.
        assertTrue(CameraManager.closeCamera(9))
    }

    @Test
    fun refusedScopeIsRememberedAndNothingOpens() {
        val app = RuntimeEnvironment.getApplication()
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        val activity = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet")).get()
        val answers = ArrayList<String>()
        val page = PageCore("pages/camera").apply {
            jsBridge = object : PageCore.JsBridge {
                override fun callback(callbackId: String?, result: String) {
                    // Only errMsg is kept here; order alone tells the three answers apart.
                    answers.add(JSONObject(result).getString("errMsg"))
                }

                override fun event(event: String, params: String) {}
            }
        }
        val layout = CameraLayout(activity)
        activity.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout.initWith(page, activity.finAppletContainer.appConfig)
        // The same request is sent twice, so the second call shows what the first refusal left
        // behind.
        val param = """{"cameraId":"c2","webviewId":10,"position":{"width":100,"height":100}}"""
        layout.openCamera(param, "cb1")
        // The negative button refuses the scope.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Resetting the shadow means any dialog shown by the second openCamera would be seen by
        // the null check below.
        ShadowAlertDialog.reset()
        // the refusal is kept: the next request is refused without asking
        layout.openCamera(param, "cb2")
        layout.updateCamera("""{"cname":"flash","data":"on"}""", "cb3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        // Both inserts fail with auth deny, and the flash update fails because no camera was ever
        // opened.
        assertEquals(listOf("insertCamera:fail auth deny", "insertCamera:fail auth deny", "updateCamera:fail - no working camera"), answers)
        // Neither refused request added a view to the layout.
        assertEquals(0, layout.childCount)
    }
}
