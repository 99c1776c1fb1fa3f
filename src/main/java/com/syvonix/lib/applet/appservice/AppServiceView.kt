/*
 * Hosts the applet's JavaScript service layer inside an Android view and hands each call to one JS
 * engine chosen when the view is built. The init block picks a J2V8 engine or a WebView engine
 * from the runtime config and classpath checks, then initializes it. Events reach scripts through
 * subscribeHandler, which builds a ServiceJSBridge call and either fires it through invoke or
 * evaluates it with a result callback. Detaching from the window removes the child views and
 * destroys the engine.
 */
package com.syvonix.lib.applet.appservice

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.ValueCallback
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import org.json.JSONObject
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppDataSource
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.j2v8.J2V8AsyncEngine
import com.syvonix.lib.applet.service.j2v8.J2V8Engine

@SuppressLint("ViewConstructor")
class AppServiceView(val activity: FinAppHomeActivity, val mEventListener: OnEventListener, val mApisManager: ApisManager) : LinearLayout(activity) {

    private val jsEngine: BaseJsEngine

    companion object {
        // J2V8 is usable only when its runtime class can be loaded
        private fun hasJ2V8() = try {
            Class.forName("com.eclipsesource.v8.V8")
        } catch (ignored: Throwable) {
            null
        } != null

        // the J2V8 debugger needs API 23 or higher and its class on the classpath
        private fun hasJ2V8Debugger(): Boolean {
            // Below API 23 the class lookup is skipped entirely, so the method returns false
            // without touching the classpath.
            return if (Build.VERSION.SDK_INT < 23) {
                null
            } else {
                try {
                    Class.forName("com.alexii.j2v8debugger.V8Debugger")
                } catch (ignored: Throwable) {
                    null
                }
            } != null
        }
    }

    /**
     * This is a getter, not a cached field, so each read goes back through the activity's
     * container and gets whatever data source the container holds at that moment.
     */
    private val appDataSource: FinAppDataSource get() = activity.getFinAppletContainer().getAppDataSource()

    /**
     * This is written only through setServiceReady, and this class never reads it itself.
     */
    var isServiceReady: Boolean = false
        private set

    init {
        // J2V8 enabled and loadable, plus debug mode with the debugger present, gives J2V8Engine.
        // J2V8 without both of those gives J2V8AsyncEngine. Anything else falls back to
        // WebViewEngine.
        jsEngine = if (appDataSource.getRuntimeConfig().isJ2V8Enabled() && hasJ2V8()) {
            if (appDataSource.getFinAppConfig().isDebugMode && hasJ2V8Debugger()) {
                J2V8Engine(this)
            } else {
                J2V8AsyncEngine(this)
            }
        } else {
            WebViewEngine(this)
        }
        // init runs here in the constructor, so the engine is initialized before any public method
        // can reach it.
        jsEngine.init()
    }

    fun setServiceReady(b: Boolean) {
        isServiceReady = b
    }

    fun loadService() {
        jsEngine.loadService()
    }

    fun preLoadService() {
        FinAppTrace.d("AppService", "preLoadService")
        jsEngine.preLoadService()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        jsEngine.onDestroy()
    }

    fun setWebViewBackgroundColor(@ColorInt color: Int) {
        jsEngine.setWebViewBackgroundColor(color)
    }

    fun loadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String?>) {
        jsEngine.loadPackageJs(packages, valueCallback)
    }

    fun injectLaunchParams(params: FinAppInfo.StartParams?) {
        jsEngine.injectLaunchParams(params)
    }


    /**
     * @param event        事件名字
     * @param eventValue   事件内容
     */
    fun subscribeHandler(event: String?, eventValue: String?) {
        // viewId defaults to 0, so the script receives 0 rather than null as its third argument.
        subscribeHandler(event, eventValue, 0)
    }

    /**
     * @param event        事件名字
     * @param eventValue   事件内容
     * @param viewId       webview id
     */
    fun subscribeHandler(event: String?, eventValue: String?, viewId: Int?) {
        // The log wraps event in single quotes itself, while the script below quotes it with
        // jsStringLiteral, so the logged text and the executed text can differ.
        val logMessage = String.format("service subscribeHandler('%s',%s,%s)", event, eventValue, viewId)
        FinAppTrace.d("AppService", logMessage)
        // Only event is quoted, while eventValue and viewId are inserted verbatim. A null viewId
        // therefore becomes the literal null. For example, event tap, value {"x":1} and id 3 give
        // ServiceJSBridge.subscribeHandler("tap",{"x":1},3).
        val script = String.format("javascript:ServiceJSBridge.subscribeHandler(%s,%s,%s)", jsStringLiteral(event), eventValue, viewId)
        // The script is sent through invoke with clear defaulting to true, so no result comes
        // back.
        invoke(script)
    }

    /**
     * @param event        事件名字
     * @param eventValue   事件内容
     * @param viewId       webview id
     * @param cb           执行结果回调
     */
    fun subscribeHandler(event: String?, eventValue: String?, viewId: Int?, cb: ValueCallback<String?>?) {
        val logMessage = String.format("service subscribeHandler('%s',%s,%s)", event, eventValue, viewId)
        FinAppTrace.d("AppService", logMessage)
        val script = String.format("javascript:ServiceJSBridge.subscribeHandler(%s,%s,%s)", jsStringLiteral(event), eventValue, viewId)
        // This is the same script as the overload without a callback, but it is evaluated so that
        // cb can receive the result.
        evaluateJavascript(script, cb)
    }

    /**
     * A null event becomes the JS string 'null', not the null literal. Other values are
     * JSON-quoted with escapes, so a"b becomes "a\"b".
     */
    private fun jsStringLiteral(value: String?): String =
            if (value == null) "'null'" else JSONObject.quote(value)

    fun evaluateJavascript(js: String?, cb: ValueCallback<String?>?) {
        jsEngine.evaluateJavascript(js, cb)
    }

    fun invoke(js: String, clear: Boolean = true) {
        jsEngine.loadJavaScript(js, clear)
    }

    /** Sends an event to the service's subscribers. */
    fun notifyServiceSubscribeHandler(event: String?, eventValue: String?, viewId: Int?) {
        // This matches the three-argument subscribeHandler, and no callback is attached.
        subscribeHandler(event, eventValue, viewId)
    }

    /**
     * Shows the applet's first page: the launch JSON's path, or the entry page of its config.
     */
    fun loadPage(launchJson: String?, isReLaunch: Boolean) {
        // A null launchJson, a missing path key or a blank path all yield null, which is what
        // pageManager receives as the path. Malformed JSON makes the JSONObject constructor throw.
        val path = launchJson?.let { JSONObject(it).optString("path") }?.takeIf { it.isNotBlank() }
        activity.finAppletContainer.pageManager.loadPage(path, isReLaunch)
    }
}
