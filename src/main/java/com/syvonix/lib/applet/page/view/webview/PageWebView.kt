package com.syvonix.lib.applet.page.view.webview

import android.content.Context
import android.webkit.WebView
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * The web view a page of the applet shows in, numbered for the events sent to it. The page's
 * framework calls its native components through [JS_BRIDGE]; what they answer and send goes to
 * the page's `FinChatJSBridge.subscribeHandler` (answers as "onInvokeCallback").
 */
class PageWebView(context: Context) : WebView(context), PageCore.JsBridge {

    /** This page's web view id (the "webviewId" of the service's events). */
    val viewId: Int = nextViewId.incrementAndGet()

    /** Runs [script] (with or without the "javascript:" prefix) in the page; [callback] hears its result. */
    fun loadJavaScript(script: String, callback: ((String?) -> Unit)?) {
        evaluateJavascript(script.removePrefix("javascript:")) { callback?.invoke(it) }
    }

    override fun callback(callbackId: String?, result: String) {
        event("onInvokeCallback", "{\"callbackId\":${JSONObject.quote(callbackId)},\"result\":$result}")
    }

    override fun event(event: String, params: String) {
        loadJavaScript("javascript:FinChatJSBridge.subscribeHandler(${JSONObject.quote(event)},$params)", null)
    }

    companion object {
        private val nextViewId = AtomicInteger()

        /** The name the page's scripts call the native side by. */
        const val JS_BRIDGE = "FinChatJSBridgeNative"
    }
}
