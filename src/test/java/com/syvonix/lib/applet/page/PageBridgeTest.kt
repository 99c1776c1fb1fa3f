/*
 * Runs a real applet screen and drives its first page's native components the way the page and the
 * service do. start opens the applet, has the service report start and ready, and waits until the
 * first page exists. It then takes the PageCore registered as the page's JavaScript interface.
 * Until listen replaces the page's jsBridge, answers go to the web view as evaluated JavaScript.
 * After that, page answers, page events and service answers are recorded in three lists. call and
 * callFromService invoke through the page or through the container's ApisManager, then idle the
 * main looper. views walks the window's view tree so assertions can inspect what is on the screen.
 */
package com.syvonix.lib.applet.page

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvonix.lib.applet.AppletTestKit
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.keyboard.IDKeyboard
import com.syvonix.lib.applet.keyboard.accessory.KeyboardAccessoryView
import com.syvonix.lib.applet.livepusher.LivePusherNativeViewTest.HostPusher
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.preview.Camera1View
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.sdk.map.CustomMapEventHandler
import com.syvonix.lib.applet.sdk.map.CustomMapEventHelper
import com.talvenex.tong.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * A started applet's page calls its native components through the page's bridge
 * (and its service through ApisManager), and sees what they do on the screen and in the answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageBridgeTest {

    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<FinAppHomeActivity>
    private lateinit var activity: FinAppHomeActivity
    private lateinit var webView: PageWebView
    private lateinit var page: PageCore
    /**
     * Answers to the page's own calls, in order; call derives its callback ids from this list's
     * size.
     */
    private val answers = ArrayList<JSONObject>()
    private val events = ArrayList<Pair<String, JSONObject>>()
    /**
     * Answers to calls made through ApisManager, recorded by the lambda passed with each call.
     */
    private val serviceAnswers = ArrayList<JSONObject>()

    /** Opens the applet screen, lets its service start and show the first page, and takes the page's bridge. */
    private fun start(configJson: String? = null) {
        AppletTestKit.initClient(app)
        AppletTestKit.bindService(app)
        // configJson, when given, is the serialized FinAppConfig the applet screen opens with.
        screen = AppletTestKit.open(app, AppletTestKit.infoOf("demo-applet"), configJson)
        activity = screen.get()
        val container = activity.finAppletContainer
        val engine = AppletTestKit.serviceBridge(activity)
        // serviceStart names the entry page and serviceReady follows it. Only after both does the
        // page manager show a page, and waitFor polls until it does.
        engine.invoke("serviceStart", "{\"entryPagePath\":\"pages/index/index\"}", null)
        engine.invoke("serviceReady", null, null)
        assertTrue(AppletTestKit.waitFor { container.pageManager.pageView != null })
        webView = container.pageManager.pageView!!
        // The PageCore registered on the web view under JS_BRIDGE is the object the page script
        // calls, so invoking it here takes the same path as the page.
        page = shadowOf(webView).getJavascriptInterface(PageWebView.JS_BRIDGE) as PageCore
    }

    /** From here on, what the page is told is recorded. */
    private fun listen() {
        // Replacing the bridge stops answers and events from being sent to the web view as
        // JavaScript, so they can be read as JSON here.
        page.jsBridge = object : PageCore.JsBridge {
            override fun callback(callbackId: String?, result: String) {
                answers += JSONObject(result)
            }

            override fun event(event: String, params: String) {
                events += event to JSONObject(params)
            }
        }
    }

    private fun call(event: String, params: String) {
        // Callback ids are "p" plus the number of answers so far, for example p0 then p1. idle
        // lets posted work finish before the test reads the answer.
        page.invoke(event, params, "p${answers.size}")
        idle()
    }

    private fun callFromService(event: String, params: String) {
        // Calls through the container's ApisManager, the way the service does. The answer comes to
        // this lambda rather than the page bridge, with ids s0, s1 and so on.
        activity.finAppletContainer.apisManager.invoke(event, params, "s${serviceAnswers.size}") { _, result ->
            serviceAnswers += JSONObject(result)
        }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The errMsg of the page's most recent answer.
     */
    private fun lastErr() = answers.last().getString("errMsg")

    /** The views of type [T] on the screen. */
    private inline fun <reified T : View> views(): List<T> =
        generateSequence(listOf(activity.window.decorView)) { level ->
            level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null }
        }.flatten().filterIsInstance<T>().toList()

    /**
     * The text of every TextView on the screen, in the walk order of views().
     */
    private fun texts() = views<TextView>().map { it.text.toString() }

    @After
    fun tearDown() {
        CustomMapEventHelper.eventHandler = null
    }

    // covers over the page, answered on the page's own bridge script
    @Test
    fun coversShowTheirTextsAndThePageHearsItsBridge() {
        start()
        // the page shown hears so on its bridge
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("FinChatJSBridge.subscribeHandler(\"onPageShow\",{\"path\":\"pages\\/index\\/index.html\""))
        // Called before listen, so the answer shows up as the JavaScript evaluated on the web
        // view, not in answers.
        page.invoke("insertTextView", """{"viewId":"t1","position":{"left":10,"top":20,"width":100,"height":40},
            "label":{"content":"早上好"}}""", "1")
        assertEquals("FinChatJSBridge.subscribeHandler(\"onInvokeCallback\",{\"callbackId\":\"1\"," +
            "\"result\":{\"errMsg\":\"insertTextView:ok\"}})", shadowOf(webView).lastEvaluatedJavascript)
        listen()
        call("insertTextView", """{"viewId":"t2","position":{"left":0,"top":80,"width":100,"height":40},"label":{"content":"晚安"}}""")
        assertTrue(texts().containsAll(listOf("早上好", "晚安")))
        call("updateTextView", """{"viewId":"t2","label":{"content":"再见"}}""")
        assertTrue("再见" in texts())
        call("removeTextView", """{"viewId":"t1"}""")
        assertEquals("removeTextView:ok", lastErr())
        assertTrue("早上好" !in texts())
        call("removeTextView", """{"viewId":"t1"}""")
        // t1 is already removed, so removing it again fails.
        assertEquals("removeTextView:fail", lastErr())
        call("noSuchComponent", "{}")
        // An event name no component handles fails with "not supported".
        assertEquals("noSuchComponent:fail not supported", lastErr())
    }

    // the picker's choice comes back to the page, and to the service that asked
    @Test
    fun pickerChoicesComeBack() {
        start()
        listen()
        // Clears earlier dialogs, so getLatestDialog returns the picker opened next.
        ShadowDialog.reset()
        call("showPickerView", """{"array":["北京","上海","广州"],"current":1}""")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm)!!.performClick()
        idle()
        assertEquals("showPickerView:ok", lastErr())
        // Confirmed without moving the wheel, the answer carries the given current index, 1.
        assertEquals(1, answers.last().getInt("index"))
        callFromService("showDatePickerView", """{"mode":"time","current":"09:05"}""")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm)!!.performClick()
        idle()
        // The service's date picker answers through ApisManager, so its value appears in
        // serviceAnswers rather than answers.
        assertEquals("09:05", serviceAnswers.single().getString("value"))
        // a region pick: the city index past Guangdong's three cities stops at its last
        call("showMultiPickerView", """{"mode":"region","array":[[],[],[]],"current":[2,9,1]}""")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm)!!.performClick()
        idle()
        // From [2,9,1], the province index 2 stays, the city index 9 becomes 2, and the district
        // index 1 stays.
        assertEquals("[2,2,1]", answers.last().getJSONArray("current").toString())
        assertEquals("""["广东省","珠海市","斗门区"]""", answers.last().getJSONArray("value").toString())
        call("showPickerView", "not json")
        // Params that are not JSON fail the call.
        assertEquals("showPickerView:fail", lastErr())
    }

    // the native input shows what the page gives it, with its own keyboard accessory above while its keyboard is up
    @Test
    fun inputAndKeyboardAccessory() {
        start()
        listen()
        // The page adds an accessory for input 4, and the service adds one for input 3 below. Both
        // stay hidden until their input's keyboard is up.
        call("insertKeyboardAccessory", """{"inputId":4,"id":"acc4","style":{"height":50}}""")
        callFromService("insertKeyboardAccessory", """{"inputId":3,"id":"acc","style":{"height":50}}""")
        assertEquals("insertKeyboardAccessory:ok", serviceAnswers.single().getString("errMsg"))
        // Relies on the walk order of views(): the first accessory found is taken as input 4's.
        val (accessory4, accessory) = views<KeyboardAccessoryView>()
        assertTrue(!accessory.isShown && !accessory4.isShown)
        // the ID-card input: its keyboard's close key takes the accessory with it
        call("showKeyboard", """{"inputId":4,"type":"idcard","style":{"left":0,"top":0,"width":200,"height":40}}""")
        // The idcard type brings up IDKeyboard, and input 4's accessory shows with it.
        val idKeyboard = views<IDKeyboard>().single()
        assertTrue(idKeyboard.isShown && accessory4.isShown)
        idKeyboard.requireViewById<View>(R.id.ivClose).performClick()
        idle()
        assertTrue(!idKeyboard.isShown && !accessory4.isShown)
        // switching to the text input closes the ID-card keyboard
        call("showKeyboard", """{"inputId":4,"type":"idcard","style":{"left":0,"top":0,"width":200,"height":40}}""")
        // Showing the text input while the ID-card keyboard is up must close that keyboard and its
        // accessory. Only input 3's accessory stays shown.
        call("showKeyboard", """{"inputId":3,"defaultValue":"你好","style":{"left":0,"top":0,"width":200,"height":40}}""")
        assertEquals("showKeyboard:ok", lastErr())
        val edit = views<EditText>().single()
        assertEquals("你好", edit.text.toString())
        assertTrue(accessory.isShown && !accessory4.isShown && !idKeyboard.isShown)
        // a drag over the input layer hides the soft keyboard, and the screen stays
        val imm = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        assertTrue(imm.isSoftInputVisible)
        // A downward drag from y 300 to y 360 within 10 ms over the input layer.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f, 360f, 0))
        assertTrue(!imm.isSoftInputVisible && !activity.isFinishing)
        callFromService("hideKeyboard", "{}")
        // The service's hideKeyboard closes the soft keyboard's accessory as well.
        assertTrue(!accessory.isShown && !idKeyboard.isShown)
        call("removeKeyboardAccessory", """{"inputId":9,"id":"acc"}""")
        // Input 9 has no accessory, so removal fails with this message.
        assertEquals("removeKeyboardAccessory:fail The keyboard-accessory was not found", lastErr())
    }

    // a page's canvas drawn by an action batch, read back, measured and exported
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun canvasDrawsMeasuresAndExports() {
        start()
        listen()
        call("insertCanvas", """{"canvasId":"c1","position":{"left":0,"top":0,"width":20,"height":20}}""")
        // Sets the fill to opaque red (255,0,0,255) and fills the 10x10 square at the origin.
        // Pixel (5,5) is inside it.
        call("drawCanvas", """{"canvasId":"c1","actions":[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},
            {"method":"fillRect","data":[0,0,10,10]}]}""")
        assertEquals("drawCanvas:ok", lastErr())
        call("canvasGetImageData", """{"canvasId":"c1","x":5,"y":5,"width":1,"height":1}""")
        // The pixel comes back Base64 encoded. Masking each byte with 0xff turns the signed value
        // -1 back into 255, giving red, green, blue and alpha.
        assertEquals(listOf(255, 0, 0, 255), Base64.decode(answers.last().getString("data"), Base64.NO_WRAP).map { it.toInt() and 0xff })
        call("measureText", """{"canvasId":"c1","text":"测量"}""")
        assertTrue(answers.last().getDouble("width") > 0)
        callFromService("canvasToTempFilePath", """{"canvasId":"c1","fileType":"png"}""")
        val path = serviceAnswers.single().getString("tempFilePath")
        val dir = activity.finAppletContainer.appConfig.getMiniAppTempPathWithUserId(activity)
        assertTrue(File(dir, path.removePrefix("finfile://")).length() > 0)
        call("measureText", """{"canvasId":"c2","text":"x"}""")
        // Canvas c2 was never inserted, so the call fails and names it.
        assertEquals("measureText:fail canvas c2 not found", lastErr())

        // a method of the page's own canvas script: the page answers the service
        callFromService("canvasMethod", """{"canvasId":"w1","method":"measureText"}""")
        // Canvas w1 is not a native canvas, so the call becomes a custom_event_canvasMethod script
        // call on the page.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("FinChatJSBridge.subscribeHandler('custom_event_canvasMethod'"))
        // The test answers for the page by completing the evaluated script's callback. The
        // service's answer follows asynchronously, hence waitFor.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("{\"width\":7}")
        assertTrue(AppletTestKit.waitFor { serviceAnswers.size == 2 })
        assertEquals(7, serviceAnswers.last().getJSONObject("data").getInt("width"))
    }

    // the map and WebRTC run up to the host's SDK; without it they fail
    @Test
    fun mapAndWebRTCGoToTheHostsSdk() {
        // The host's map handler is in place before the applet opens. Every handler result except
        // insert's is null, which gives ":ok".
        CustomMapEventHelper.eventHandler = object : CustomMapEventHandler {
            override fun handleInsertMap(params: String) = CustomMapEventHandler.InsertResult(Fragment())
            override fun handleUpdateMap(params: String) = null
            override fun handleUpdateMapMarkers(params: String) = null
            override fun handleRemoveMap(mapIds: List<String>) = null
        }
        start()
        listen()
        call("insertNativeMap", """{"mapId":"m1","style":{"left":0,"top":0,"width":100,"height":80}}""")
        assertEquals("insertNativeMap:ok", lastErr())
        // The map is a real fragment added to the applet screen under its map id.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("m1")!!.isAdded)
        call("updateNativeMap", """{"style":{}}""")
        assertEquals("updateNativeMap:fail mapId is null or empty!", lastErr())
        call("insertWebRTCVideo", """{"position":{"left":0}}""")
        // No EventHelper engine is set, so WebRTC fails.
        assertEquals("insertWebRTCVideo:fail", lastErr())
    }

    // a native view of the host's class named in the configuration gets the service's task
    @Test
    fun nativeViewTaskReachesTheHostClass() {
        // The configuration maps the "live-pusher" type to the host's HostPusher class.
        val config = FinAppConfig.Builder()
            .setSdkKey("YOUR_FINCLIP_SDK_KEY").setSdkSecret("YOUR_FINCLIP_SDK_SECRET")
            .setApiUrl("https://api.finclip.com").setEncryptionType("SM")
            .setNativeViewClasses(mapOf("live-pusher" to HostPusher::class.java.name))
            .build()
        // The config goes to the applet screen serialized with gSon.
        start(gSon.toJson(config))
        listen()
        call("insertNativeView", """{"nativeViewId":"lp1","type":"live-pusher","params":{"url":"rtmp://localhost/live"},
            "position":{"left":0,"top":0,"width":160,"height":90}}""")
        assertEquals("insertNativeView:ok", lastErr())
        assertTrue(HostPusher.lastView!!.parent != null)
        // The task reaches HostPusher by its native view id. The service's answer carries the
        // task's url, and the page hears a live_pusher_statechange event naming the view.
        callFromService("invokeNativeViewTask", """{"nativeViewId":"lp1","eventName":"livePusherStart","data":{"url":"rtmp://localhost/a"}}""")
        assertEquals("rtmp://localhost/a", serviceAnswers.last().getString("url"))
        assertEquals("live_pusher_statechange", events.last().first)
        assertEquals("lp1", events.last().second.getString("nativeViewId"))
        call("insertNativeView", """{"nativeViewId":"x","type":"map"}""")
        // "map" is not among the configured native view classes, so the insert fails and names the
        // type.
        assertEquals("insertNativeView:fail unknown type map", lastErr())
        call("removeNativeView", """{"nativeViewId":"lp1"}""")
        callFromService("invokeNativeViewTask", """{"nativeViewId":"lp1","eventName":"livePusherStart"}""")
        // Once lp1 is removed, a task for it fails.
        assertEquals("invokeNativeViewTask:fail", serviceAnswers.last().getString("errMsg"))
    }

    // the page's camera opens on the device's camera; the service works it
    @Test
    fun cameraOpensAndTheServiceWorksIt() {
        // Replaces the shadow camera list with one back camera, id 0.
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Opens camera 0 once to set its JPEG thumbnail sizes, and releases it before the applet
        // opens it.
        Camera.open(0).apply {
            parameters.set("jpeg-thumbnail-size-values", "0x0,160x120")
            release()
        }
        start()
        listen()
        // Camera permission is granted before the camera is inserted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        callFromService("updateCamera", """{"cname":"flash","data":"on"}""")
        // No camera is open yet, so updateCamera fails.
        assertEquals("updateCamera:fail - no working camera", serviceAnswers.last().getString("errMsg"))
        call("insertCamera", """{"cameraId":"cam","webviewId":${webView.viewId},"position":{"left":0,"top":0,"width":300,"height":400}}""")
        // Inserting the camera shows an alert dialog, and the test accepts its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val preview = views<Camera1View>().single()
        preview.setSurfaceTexture(SurfaceTexture(1))
        // The insert answers only after the preview's surface is reported available.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 300, 400)
        idle()
        assertEquals("insertCamera:ok", lastErr())
        assertTrue(preview.isPreviewing())
        callFromService("updateCamera", """{"cname":"flash","data":"on"}""")
        assertEquals("updateCamera:ok", serviceAnswers.last().getString("errMsg"))
        // The service's flash update reaches the page's preview.
        assertEquals("on", preview.getFlashMode())
        // The camera is removed through cameraContextInvoke with cname removeCamera and the page's
        // webview id, answered on the service's side.
        callFromService("cameraContextInvoke", """{"cname":"removeCamera","webviewId":${webView.viewId}}""")
        assertEquals("removeCamera:ok", serviceAnswers.last().getString("errMsg"))
    }

    // video players of the page show at their places, play and pause, and the page hears their events
    @Test
    fun videoPlayerSendsItsEvents() {
        val url = "http://localhost/v.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url), null), ShadowMediaPlayer.MediaInfo(8000, 0))
        val engines = ArrayList<MediaPlayer>()
        // Every MediaPlayer created from here on is recorded, in creation order.
        ShadowMediaPlayer.setCreateListener { engine, _ -> engines += engine }
        start()
        listen()
        call("insertVideoPlayer", """{"videoPlayerId":"v1","src":"$url","autoplay":true,"position":{"left":0,"top":10,"width":160,"height":90}}""")
        call("insertVideoPlayer", """{"videoPlayerId":"v2","src":"$url","position":{"left":0,"top":120,"width":320,"height":180}}""")
        val screens = views<SurfaceView>()
        // Every video surface sits in a container whose parent is the web view's parent, so the
        // videos are placed beside the page's web view.
        assertTrue(screens.all { (it.parent as View).parent === webView.parent })
        // The top margins and heights equal the page's numbers (10/90 and 120/180), which holds at
        // density 1.
        assertEquals(listOf(10 to 90, 120 to 180), screens.map { (it.layoutParams as FrameLayout.LayoutParams).topMargin to it.layoutParams.height })
        // The fake holders do not create surfaces by themselves, so surfaceCreated is called on
        // each one's callbacks.
        screens.forEach { s -> shadowOf(s).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(s.holder) } }
        // Each engine's private mSurfaceHolder must be the holder of the matching surface, in
        // insertion order.
        assertEquals(screens.map { it.holder }, engines.mapNotNull { ReflectionHelpers.getField<SurfaceHolder?>(it, "mSurfaceHolder") })
        // Names of the page's video events, read fresh each time the lambda is called.
        val videoEvents = { events.filter { it.first == "custom_event_onVideoEvent" }.map { it.second.getString("eventName") } }
        assertTrue("onVideoPlay" in videoEvents())
        call("operateVideoPlayer", """{"videoPlayerId":"v1","type":"pause"}""")
        assertEquals("onVideoPause", videoEvents().last())
        call("operateVideoPlayer", """{"videoPlayerId":"v3","type":"play"}""")
        // Player v3 was never inserted, so the call fails and names it.
        assertEquals("operateVideoPlayer:fail player v3 not found", lastErr())
        call("removeVideoPlayer", """{"videoPlayerId":"v1"}""")
        assertEquals("removeVideoPlayer:ok", lastErr())
        // Removing v1 leaves only v2's surface on the screen.
        assertEquals(screens.drop(1), views<SurfaceView>())
    }

    // a page left with its video player and native view still in: both go with it, and so do the next page's when the applet closes
    @Test
    fun leftPagesReleaseTheirPlayersAndNativeViews() {
        val url = "http://localhost/v.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url), null), ShadowMediaPlayer.MediaInfo(8000, 0))
        val engines = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { engine, _ -> engines += engine }
        // The same native view configuration as the task test, so "live-pusher" can be inserted.
        start(gSon.toJson(FinAppConfig.Builder().setSdkKey("YOUR_FINCLIP_SDK_KEY").setSdkSecret("YOUR_FINCLIP_SDK_SECRET")
            .setApiUrl("https://api.finclip.com").setEncryptionType("SM")
            .setNativeViewClasses(mapOf("live-pusher" to HostPusher::class.java.name)).build()))
        call("insertVideoPlayer", """{"videoPlayerId":"v1","src":"$url","autoplay":true}""")
        call("insertNativeView", """{"nativeViewId":"lp1","type":"live-pusher","params":{"url":"rtmp://localhost/live"}}""")
        val pusher = HostPusher.lastView
        // Loading another page leaves the first page. Its player is ended and the host's pusher is
        // destroyed, as the two checks below require.
        activity.finAppletContainer.pageManager.loadPage("pages/other/other", false)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(engines.single()).state)
        assertTrue(HostPusher.lastDestroyed === pusher)
        // Later calls must go to the new current page's PageCore. listen is not called, so only
        // this bridge receives them.
        page = activity.getCurrentPage()!!.currentPageCore
        call("insertVideoPlayer", """{"videoPlayerId":"v2","src":"$url","autoplay":true}""")
        // Destroying the applet screen ends the current page's player, which is the last engine
        // created.
        screen.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(engines.last()).state)
    }
}
