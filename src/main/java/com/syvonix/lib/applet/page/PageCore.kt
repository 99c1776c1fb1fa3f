package com.syvonix.lib.applet.page

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.syvonix.lib.applet.api.apiCancelString
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.api.canvas.CanvasMethods
import com.syvonix.lib.applet.canvas.host.CameraLayout
import com.syvonix.lib.applet.cover.CoversLayout
import com.syvonix.lib.applet.cover.CoversManager
import com.syvonix.lib.applet.input.Input
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.keyboard.accessory.KeyboardAccessoryLayout
import com.syvonix.lib.applet.keyboard.accessory.KeyboardAccessoryManager
import com.syvonix.lib.applet.keyboard.accessory.TouchDismissLayout
import com.syvonix.lib.applet.livepusher.CameraNativeView
import com.syvonix.lib.applet.livepusher.LivePlayerNativeView
import com.syvonix.lib.applet.livepusher.LivePusherNativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.client.PlayerClient
import com.syvonix.lib.applet.media.video.events.BufferingReporter
import com.syvonix.lib.applet.media.video.events.ErrorReporter
import com.syvonix.lib.applet.media.video.events.SeekReporter
import com.syvonix.lib.applet.media.video.events.StateReporter
import com.syvonix.lib.applet.media.video.events.TimeUpdateReporter
import com.syvonix.lib.applet.media.video.events.WaitingReporter
import com.syvonix.lib.applet.media.video.server.android.FinAndroidMediaPlayerFactory
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.components.canvas._2d.PageCanvas
import com.syvonix.lib.applet.page.components.webrtc.WebRTCLayout
import com.syvonix.lib.applet.page.map.MapLayout
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.picker.helper.PickerHelper
import com.syvonix.lib.applet.utils.extensions.fixInPxSize
import com.syvonix.lib.applet.widget.FrameContainer
import org.json.JSONArray
import org.json.JSONObject

/**
 * One page of an applet: its path and the error it failed with, if any. Its web view's bridge
 * ([invoke]) and the service's calls (through ApisManager) reach the page's native components,
 * each made for the page on its first call in a layer over the page's web view.
 */
class PageCore(val pagePath: String) {
    var error: Error? = null

    val path: String
        get() = pagePath

    /** The web view the page shows in. */
    lateinit var pageWebView: PageWebView

    /** How the page was opened (appLaunch, navigateTo, reLaunch) and how it was left. */
    var openType: String? = null
    var closeType: String? = null

    /** Tells the page it is shown now. */
    fun dispatchPageShow() {
        publishEvent("onPageShow", JSONObject().put("path", path).put("webviewId", pageWebView.viewId)
            .put("openType", openType).toString())
    }

    /** Tells the page it is hidden now. */
    fun dispatchPageHide() {
        publishEvent("onPageHide", JSONObject().put("path", path).put("webviewId", pageWebView.viewId)
            .put("closeType", closeType).toString())
    }

    /** Where what native components send to this page's JS goes. */
    interface JsBridge {
        fun callback(callbackId: String?, result: String)
        fun event(event: String, params: String)
    }

    var jsBridge: JsBridge? = null

    /** Answers the JS call [callbackId] with [result]: to the service where it made the call, else to the page. */
    fun sendCallback(callbackId: String?, result: String) {
        val serviceCallback = serviceCallbacks.remove(callbackId)
        if (serviceCallback != null) serviceCallback(result) else jsBridge?.callback(callbackId, result)
    }

    /** Answers the JS call [callbackId] of a native component with [result]. */
    fun invokeCallback(callbackId: String?, result: String) {
        sendCallback(callbackId, result)
    }

    /** The page's native text editors. */
    private val textEditorManager = com.syvonix.lib.applet.input.TextEditorManager()

    fun getTextEditorManager(): com.syvonix.lib.applet.input.TextEditorManager = textEditorManager

    /** Updates the input whose keyboard is up from [params] (JSON: value, style, type, ...). */
    fun setInputText(params: String) {
        textEditorManager.shownEditor()?.update(params, null)
    }

    /** The screen the page shows in. */
    lateinit var context: Context

    /** Sends [event] with [params] to the page. */
    fun publishEvent(event: String, params: String) {
        jsBridge?.event(event, params)
    }

    /** Sends a component's [event] with [params] to the page. */
    fun sendEvent(event: String, params: String) = publishEvent(event, params)

    // ------------------------------------------------------------- the page's native components

    private val activity: FinAppHomeActivity
        get() = context as FinAppHomeActivity

    /** The calls of the applet's service to this page's components, by callback id, answered to it. */
    private val serviceCallbacks = HashMap<String?, (String) -> Unit>()

    /** A layer of the page's components, laid over the page's web view the first time one is needed. */
    private fun <T : View> overPage(layer: T): T = layer.also {
        val parent = pageWebView.parent as ViewGroup
        parent.addView(it, parent.indexOfChild(pageWebView) + 1, ViewGroup.LayoutParams(-1, -1))
    }

    private val covers by lazy {
        CoversManager(this, overPage(CoversLayout(context)), overPage(CoversLayout(context)), emptyList())
    }
    private val mapLayout by lazy { overPage(MapLayout(activity, this)) }
    private val webRTCLayout by lazy { overPage(WebRTCLayout(activity, this)) }
    private val keyboardAccessoriesLazy = lazy { KeyboardAccessoryManager(this, overPage(KeyboardAccessoryLayout(context))) }
    private val keyboardAccessories by keyboardAccessoriesLazy

    /** The page's keyboard accessories, none before the page inserts one. */
    internal val insertedKeyboardAccessories get() = keyboardAccessoriesLazy.takeIf { it.isInitialized() }?.value
    private val input by lazy { Input(activity, this, overPage(TouchDismissLayout(context))) }
    private val cameraLayout by lazy {
        overPage(CameraLayout(context)).also { it.initWith(this, activity.finAppletContainer.appConfig) }
    }
    private val canvasMethods by lazy { CanvasMethods(activity.finAppletContainer.apisManager) }
    private val canvasLayer by lazy { overPage(FrameContainer(context)) }
    private val nativeViewLayer by lazy { overPage(FrameContainer(context)) }
    private val videoLayer by lazy { overPage(FrameContainer(context)) }
    private val players = HashMap<String, PlayerClient>()

    /** The native views the page shows (live pusher, live player, camera), by their id, with their component. */
    val nativeViews = HashMap<String, Pair<INativeView, View>>()

    /** What the page's framework calls; a call no component answers fails with "not supported". */
    @JavascriptInterface
    fun invoke(event: String?, params: String?, callbackId: String?) {
        activity.runOnUiThread {
            if (!route(event.orEmpty(), params, callbackId)) {
                invokeCallback(callbackId, apiFailString(event.orEmpty(), "not supported"))
            }
        }
    }

    /** A call of the applet's service to the page's components; false when none answers [event]. */
    fun invoke(event: String, params: String?, callbackId: String?, answer: (String) -> Unit): Boolean {
        serviceCallbacks[callbackId] = answer
        return route(event, params, callbackId).also { if (!it) serviceCallbacks.remove(callbackId) }
    }

    private fun route(event: String, params: String?, callbackId: String?): Boolean {
        val json = try {
            JSONObject(params ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        when (event) {
            "insertTextView" -> covers.insertTextView(params, callbackId)
            "updateTextView" -> covers.updateTextView(params, callbackId)
            "removeTextView" -> covers.removeTextView(params, callbackId)
            "insertImageView" -> covers.insertImageView(params, callbackId)
            "updateImageView" -> covers.updateImageView(params, callbackId)
            "removeImageView" -> covers.removeImageView(params, callbackId)
            "insertScrollView" -> covers.insertScrollView(params, callbackId)
            "updateScrollView" -> covers.updateScrollView(params, callbackId)
            "removeScrollView" -> covers.removeScrollView(params, callbackId)
            "animateCoverView" -> covers.animateCoverView(params, callbackId)
            "insertNativeMap", "updateNativeMap", "updateNativeMapMarkers", "removeNativeMap" ->
                mapLayout.invokeEvent(event, params, callbackId)
            "insertWebRTCAudio", "updateWebRTCAudio", "removeWebRTCAudio",
            "insertWebRTCVideo", "updateWebRTCVideo", "removeWebRTCVideo" -> webRTCLayout.invokeEvent(event, params, callbackId)
            "showPickerView" -> PickerHelper.showPickerView(activity, params, callbackId, this)
            "showMultiPickerView" -> if (json.optString("mode") == "region") {
                PickerHelper.showRegionPickerView(activity, params, callbackId, this)
            } else {
                PickerHelper.showMultiPickerView(activity, params, callbackId, this)
            }
            "updateMultiPickerView" -> PickerHelper.updateMultiPickerView(activity, params, callbackId, this)
            "showDatePickerView" -> if (json.optString("mode") == "time") {
                PickerHelper.showTimePickerView(activity, params, callbackId, this)
            } else {
                PickerHelper.showDatePickerView(activity, params, callbackId, this)
            }
            "showKeyboard" -> input.showKeyboard(params, callbackId)
            "insertKeyboardAccessory" -> keyboardAccessories.insertKeyboardAccessory(
                textEditorManager.shownEditor()?.takeIf { it.editText.inputId == json.optLong("inputId") }?.keyboardHeight() ?: 0, params, callbackId)
            "updateKeyboardAccessory" -> keyboardAccessories.updateKeyboardAccessory(params, callbackId)
            "removeKeyboardAccessory" -> keyboardAccessories.removeKeyboardAccessory(params, callbackId)
            "insertCamera" -> cameraLayout.openCamera(params, callbackId)
            "updateCamera" -> cameraLayout.updateCamera(params, callbackId)
            "insertNativeView" -> insertNativeView(json, callbackId)
            "updateNativeView", "removeNativeView" -> onNativeView(event, json, json.optString("nativeViewId"), callbackId)
            "insertVideoPlayer" -> insertVideoPlayer(json, callbackId)
            "operateVideoPlayer", "removeVideoPlayer" -> onVideoPlayer(event, json, json.optString("videoPlayerId"), callbackId)
            "insertCanvas" -> insertCanvas(json, callbackId)
            "drawCanvas", "measureText", "canvasToTempFilePath", "canvasGetImageData", "canvasPutImageData", "removeCanvas" ->
                onCanvas(event, json, json.optString("canvasId"), callbackId)
            "canvasMethod" -> canvasMethods.canvasMethod(pageWebView, json, answer(event, callbackId))
            else -> return false
        }
        return true
    }

    /** How high the keyboard over the page is now. */
    internal fun keyboardHeight(): Int =
        ViewCompat.getRootWindowInsets(pageWebView)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

    /** Where a component's "position" (left, top, width, height in the page's units) puts its view. */
    private fun placeOf(json: JSONObject): FrameLayout.LayoutParams {
        val position = json.optJSONObject("position") ?: return FrameLayout.LayoutParams(-1, -1)
        return FrameLayout.LayoutParams(position.optInt("width").fixInPxSize(context), position.optInt("height").fixInPxSize(context)).apply {
            leftMargin = position.optInt("left").fixInPxSize(context)
            topMargin = position.optInt("top").fixInPxSize(context)
        }
    }

    private fun asMap(json: JSONObject?): Map<String, Any>? =
        json?.let { gSon.fromJson<Map<String, Any>>(it.toString(), Map::class.java) }

    private fun insertNativeView(json: JSONObject, callbackId: String?) {
        val id = json.optString("nativeViewId")
        val component = when (json.optString("type")) {
            "live-pusher" -> LivePusherNativeView()
            "live-player" -> LivePlayerNativeView()
            "camera" -> CameraNativeView()
            else -> return invokeCallback(callbackId, apiFailString("insertNativeView", "unknown type ${json.optString("type")}"))
        }
        nativeViews.remove(id)?.let { (oldComponent, oldView) ->
            oldComponent.onDestroyView(context, id, oldView)
            nativeViewLayer.removeView(oldView)
        }
        val view = component.onCreateView(context, ShowNativeViewParams(id, asMap(json.optJSONObject("params"))),
            object : INativeView.EventChannel {
                override fun send(eventName: String, params: Map<String, Any>) {
                    sendEvent(eventName, JSONObject(params).put("nativeViewId", id).toString())
                }
            })
        nativeViewLayer.addView(view, placeOf(json))
        nativeViews[id] = component to view
        invokeCallback(callbackId, apiOkString("insertNativeView"))
    }

    /** Updates or removes the page's native view [id]; without that view it fails. */
    private fun onNativeView(event: String, json: JSONObject, id: String, callbackId: String?) {
        val (component, view) = nativeViews[id]
            ?: return invokeCallback(callbackId, apiFailString(event, "nativeView $id not found"))
        if (event == "updateNativeView") {
            component.onUpdateView(context, ShowNativeViewParams(id, asMap(json.optJSONObject("params"))), view)
            view.layoutParams = placeOf(json)
        } else {
            component.onDestroyView(context, id, view)
            nativeViewLayer.removeView(view)
            nativeViews.remove(id)
        }
        invokeCallback(callbackId, apiOkString(event))
    }

    /** A video player of the page, drawing its picture on a view at its "position". */
    private fun insertVideoPlayer(json: JSONObject, callbackId: String?) {
        val id = json.optString("videoPlayerId")
        val player = PlayerClient(id, FinAndroidMediaPlayerFactory().createPlayer()).apply {
            stateListener = StateReporter(this@PageCore)
            bufferingListener = BufferingReporter(this@PageCore)
            errorListener = ErrorReporter(this@PageCore)
            seekListener = SeekReporter(this@PageCore)
            timeUpdateListener = TimeUpdateReporter(this@PageCore)
            waitingListener = WaitingReporter(this@PageCore)
        }
        videoLayer.findViewWithTag<View>(id)?.let { videoLayer.removeView(it) }
        players.put(id, player)?.release()
        videoLayer.addView(SurfaceView(context).apply { tag = id; holder.addCallback(player) }, placeOf(json))
        player.open(context, json.optString("src"), json.optBoolean("autoplay"))
        invokeCallback(callbackId, apiOkString("insertVideoPlayer"))
    }

    /** Plays, pauses, stops, seeks (data: seconds) or removes the page's video player [id]; without it it fails. */
    private fun onVideoPlayer(event: String, json: JSONObject, id: String, callbackId: String?) {
        val player = players[id] ?: return invokeCallback(callbackId, apiFailString(event, "player $id not found"))
        when (if (event == "removeVideoPlayer") "remove" else json.optString("type")) {
            "play" -> player.play()
            "pause" -> player.pause()
            "stop" -> player.stop()
            "seek" -> player.seek((json.optDouble("data", 0.0) * 1000).toLong())
            "remove" -> {
                videoLayer.removeView(videoLayer.findViewWithTag(id))
                players.remove(id)?.release()
            }
        }
        invokeCallback(callbackId, apiOkString(event))
    }

    /** The page goes: the native views and video players it never removed go with it. */
    internal fun onDestroy() {
        nativeViews.forEach { (id, v) -> v.first.onDestroyView(context, id, v.second) }
        nativeViews.clear()
        players.values.forEach { it.release() }
        players.clear()
    }

    /** A canvas of the page at its "position", drawn on by later calls with its "canvasId". */
    private fun insertCanvas(json: JSONObject, callbackId: String?) {
        val position = json.optJSONObject("position") ?: JSONObject()
        val canvas = PageCanvas(context, json.optString("canvasId"), position.optInt("width", 300),
            position.optInt("height", 150), activity.finAppConfig.userId)
        canvasMethods.addCanvas(canvas)
        canvasLayer.addView(canvas.view, placeOf(json))
        invokeCallback(callbackId, apiOkString("insertCanvas"))
    }

    /** A call on the page's canvas [canvasId]; without that canvas it fails. */
    private fun onCanvas(event: String, json: JSONObject, canvasId: String, callbackId: String?) {
        val view = canvasLayer.findViewWithTag<View>(canvasId)
            ?: return invokeCallback(callbackId, apiFailString(event, "canvas $canvasId not found"))
        when (event) {
            "drawCanvas" -> canvasMethods.performActions(canvasId, json.optJSONArray("actions") ?: JSONArray(), json.optBoolean("reserve"))
            "measureText" -> return invokeCallback(callbackId, apiOk(event)
                .put("width", canvasMethods.measureText(canvasId, json.optString("text"))!!.toDouble()).toString())
            "canvasToTempFilePath" -> return canvasMethods.toTempFilePath(canvasId, json, answer(event, callbackId))
            "canvasGetImageData" -> canvasMethods.getImageData(canvasId, json.optInt("x"), json.optInt("y"),
                json.optInt("width"), json.optInt("height"))!!.let {
                return invokeCallback(callbackId, apiOk(event).put("width", it.width).put("height", it.height)
                    .put("data", Base64.encodeToString(it.data, Base64.NO_WRAP)).toString())
            }
            "canvasPutImageData" -> canvasMethods.putImageData(canvasId, Base64.decode(json.optString("data"), Base64.NO_WRAP),
                json.optInt("width"), json.optInt("height"), json.optInt("x"), json.optInt("y"))
            "removeCanvas" -> {
                canvasLayer.removeView(view)
                canvasMethods.removeCanvas(canvasId)
            }
        }
        view.invalidate()
        invokeCallback(callbackId, apiOkString(event))
    }

    /** Answers the call [callbackId] of [event] with what a component's [ICallback] is told. */
    private fun answer(event: String, callbackId: String?) = object : ICallback {
        override fun onSuccess(result: JSONObject?) = invokeCallback(callbackId, (result ?: apiOk(event)).toString())
        override fun onFail(result: JSONObject?) = invokeCallback(callbackId, (result ?: apiFail(event)).toString())
        override fun onFail() = onFail(null)
        override fun onCancel() = invokeCallback(callbackId, apiCancelString(event))
        override fun startActivityForResult(intent: Intent, requestCode: Int) {}
    }
}
