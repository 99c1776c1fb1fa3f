package com.syvonix.lib.applet.page.view.webview

import android.content.Context
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicInteger

/** The web view a page of the applet shows in, numbered for the events sent to it. */
class PageWebView(context: Context) : WebView(context) {

    /** This page's web view id (the "webviewId" of the service's events). */
    val viewId: Int = nextViewId.incrementAndGet()

    /** Runs [script] (with or without the "javascript:" prefix) in the page; [callback] hears its result. */
    fun loadJavaScript(script: String, callback: ((String?) -> Unit)?) {
        evaluateJavascript(script.removePrefix("javascript:")) { callback?.invoke(it) }
    }

    companion object {
        private val nextViewId = AtomicInteger()
    }
}
