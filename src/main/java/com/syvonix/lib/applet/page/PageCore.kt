package com.syvonix.lib.applet.page

import android.content.Context
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.view.webview.PageWebView
import org.json.JSONObject

/**
 * One page of an applet: its path and the error it failed with, if any.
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

    /** Answers the JS call [callbackId] with [result]. */
    fun sendCallback(callbackId: String?, result: String) {
        jsBridge?.callback(callbackId, result)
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
    fun sendEvent(event: String, params: String) {
        jsBridge?.event(event, params)
    }
}
