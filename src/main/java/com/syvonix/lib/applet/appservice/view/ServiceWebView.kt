package com.syvonix.lib.applet.appservice.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView

/**
 * The hidden web view the applet's JS service runs in; the engine is its JS bridge.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class ServiceWebView(context: Context) : WebView(context) {

    val viewId: Int = View.generateViewId()

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
    }

    @SuppressLint("JavascriptInterface")
    fun setJsHandler(handler: Any) {
        addJavascriptInterface(handler, JS_BRIDGE)
    }

    /** Runs a "javascript:" URL, or a plain script. */
    fun loadJavaScript(js: String) {
        if (js.startsWith("javascript:")) loadUrl(js) else evaluateJavascript(js, null)
    }

    companion object {
        /** The name the service's scripts call the native side by. */
        const val JS_BRIDGE = "ServiceJSBridgeNative"
    }
}
