package com.syvonix.lib.applet.main

import android.view.View
import android.webkit.WebView
import com.syvonix.lib.applet.utils.FileUtils
import java.io.File
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.main.event.EventHandler
import com.syvonix.lib.applet.main.event.FinAppletApiEvent
import com.syvonix.lib.applet.main.event.FinAppletApiEventQueue
import com.syvonix.lib.applet.main.event.finAppletApiEventTypes
import com.syvonix.lib.applet.page.Page
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.view.webview.PageWebView
import java.util.UUID

/**
 * The applet's pages as the service drives them. Route events (appLaunch, navigateTo, ...) for
 * the service wait in a queue until the service is ready, and are then sent in order.
 */
class FinAppletPageManager(private val container: FinAppletContainer) {

    /** Whether the service has started and become ready. */
    class ServiceState {
        var isReady = false
    }

    class WebViewState {
        val serviceState = ServiceState()
    }

    val webViewState = WebViewState()

    val loadingCallback: LoadingCallback?
        get() = container.getLoadingCallback()

    var watermarkView: View? = null
        private set

    private val eventQueue = FinAppletApiEventQueue()

    /** The route events sent to the service so far, oldest first (name to JSON). */
    val sentEvents = mutableListOf<Pair<String, String>>()

    fun setWatermarkView(view: View?) {
        watermarkView = view
    }

    /**
     * Sends an event to the service. Route events wait while the service is not ready; with
     * addFirst a waiting event goes ahead of those already queued.
     */
    fun callService(event: String, params: String, addFirst: Boolean, callback: ((Boolean) -> Unit)?) {
        val apiEvent = FinAppletApiEvent(event, UUID.randomUUID().toString(), event in finAppletApiEventTypes,
            object : EventHandler {
                override fun handle(event: FinAppletApiEvent): Boolean {
                    val service = container.appService ?: return false
                    service.subscribeHandler(event.getName(), params)
                    synchronized(sentEvents) { sentEvents.add(event.getName() to params) }
                    return true
                }
            })
        if (apiEvent.isKeyEvent() && !webViewState.serviceState.isReady) {
            FinAppTrace.d("PageManager", "queue ${apiEvent.getName()} until the service is ready")
            if (addFirst) eventQueue.addFirst(apiEvent) else eventQueue.addLast(apiEvent)
            callback?.invoke(false)
            return
        }
        val handled = apiEvent.dispatch()
        callback?.invoke(handled)
    }

    /** The page shown, as a web view over the service, and its path. */
    var pageView: PageWebView? = null
        private set
    var currentPagePath: String? = null
        private set

    /** The page shown: its core with its path, web view and how it was opened. */
    var currentPage: Page? = null
        private set

    /**
     * Shows a page of the applet from its unzipped files: the given path, or the entry page of
     * the applet's config. A relaunch replaces the page shown.
     */
    fun loadPage(path: String?, isReLaunch: Boolean) {
        val pagePath = (path ?: container.appConfig.rootPath).removePrefix("/").let {
            if (it.isEmpty() || it.endsWith(".html")) it else "$it.html"
        }
        val dir = container.activity.appContext.packageManager.packageDir()
        val view = pageView?.takeIf { !isReLaunch } ?: PageWebView(container.activity).also { webView ->
            pageView?.let { container.rootView.removeView(it); it.destroy() }
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = true
            container.rootView.addView(webView, container.rootView.indexOfChild(container.view).coerceAtLeast(0),
                android.view.ViewGroup.LayoutParams(-1, -1))
            pageView = webView
        }
        currentPagePath = pagePath
        val openType = if (isReLaunch) "reLaunch" else if (currentPage == null) "appLaunch" else "navigateTo"
        currentPage?.currentPageCore?.onDestroy()
        currentPage = Page(PageCore(pagePath).also {
            it.context = container.activity
            it.pageWebView = view
            it.openType = openType
            // the page's framework calls its components through the page's bridge and hears them there
            it.jsBridge = view
            view.addJavascriptInterface(it, PageWebView.JS_BRIDGE)
        })
        container.showTabBarFor(pagePath)
        view.loadUrl(FileUtils.fileUrl(File(dir, pagePath)))
    }

    /** The service is ready: the waiting route events go to it in order. */
    fun onServiceReady() {
        webViewState.serviceState.isReady = true
        while (!eventQueue.isEmpty()) {
            eventQueue.removeFirst().dispatch()
        }
    }
}
