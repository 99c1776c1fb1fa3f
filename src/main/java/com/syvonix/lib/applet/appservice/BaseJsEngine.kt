package com.syvonix.lib.applet.appservice

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import com.google.gson.JsonObject
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.check.debug.DebugModeChecker
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.packages.PackageManager
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.utils.StorageUtil

/**
 * Runs the applet's JS service. The service calls back through [invoke]: "serviceStart" (with
 * the applet's app config JSON), "serviceReady", "pageReady" (with the page's path) and every
 * other event as an API call.
 */
abstract class BaseJsEngine(protected val appService: AppServiceView) {

    protected val activity get() = appService.activity

    private val container get() = activity.finAppletContainer

    protected val packageManager: PackageManager
        get() = activity.appContext.packageManager

    protected val appConfig: AppConfig
        get() = container.appConfig

    protected val serviceEventListener: OnEventListener
        get() = appService.mEventListener

    /** Where the engine puts its view. */
    protected val webViewContainer: AppServiceView
        get() = appService

    protected val appInfo: FinAppInfo
        get() = activity.mFinAppInfo

    protected val frameworkInfo: FinAppInfo
        get() = activity.mFinAppInfo

    protected val appController = AppController()

    /** The start of the applet as the service is told it. */
    inner class AppController {
        fun getStartParams(): FinAppInfo.StartParams? = activity.appContext.startParams ?: appInfo.startParams
    }

    protected fun appId(): String = appInfo.appId

    protected fun isDebugEnabled(): Boolean =
        DebugModeChecker.isAppletDebugEnabled(activity, activity.finAppConfig, appId())

    /** The folder the applet was unzipped into. */
    protected fun FinAppInfo.getMiniAppSourcePath(appId: String): String =
        StorageUtil.getMiniAppSoFile(activity, finStoreConfig.storeName, frameworkVersion, appId).absolutePath

    /** The start params as the service's launch option JSON, or null without any. */
    protected fun launchOption(params: FinAppInfo.StartParams?): String? {
        if (params == null) return null
        val json = JsonObject()
        params.pageURL?.let { json.addProperty("path", it) }
        params.launchParams?.let { json.addProperty("query", it) }
        params.referrerInfo?.let { json.add("referrerInfo", it) }
        return json.toString()
    }

    /** Injects the scripts of the subpackages loaded so far. */
    protected fun loadSubpackages() {
        injectPageFrameAndPackageJs(packageManager.loadedPackages())
    }

    abstract fun init()

    abstract fun getEngineId(): String

    abstract fun loadService()

    abstract fun preLoadService()

    abstract fun onDestroy()

    abstract fun setWebViewBackgroundColor(color: Int)

    abstract fun loadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String?>)

    abstract fun injectPageFrameAndPackageJs(result: List<Package>)

    abstract fun injectLaunchParams(params: FinAppInfo.StartParams?)

    open fun evaluateJavascript(script: String?, result: ValueCallback<String?>?) {
        FinAppTrace.d(TAG, "evaluateJavascript ${script?.take(200)}")
    }

    open fun loadJavaScript(js: String, log: Boolean = true) {
        if (log) Log.d(TAG, "loadJavaScript ${js.take(200)}")
    }

    /** What the service calls; lifecycle events move the screen on, the rest go to the APIs. */
    @JavascriptInterface
    open fun invoke(event: String?, params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "invoke $event $params $callbackId")
        activity.runOnUiThread {
            when (event) {
                "serviceStart" -> container.transitionToServiceStartState(serviceEventListener, params)
                "serviceReady" -> container.transitionToServiceReadyState(serviceEventListener, params)
                "pageReady" -> container.transitionToSuccessState("cold_start", params.orEmpty())
                else -> appService.mApisManager.invoke(event.orEmpty(), params, callbackId) { id, result ->
                    appService.subscribeHandler("onInvokeCallback", JsonObject().apply {
                        addProperty("callbackId", id)
                        add("result", com.google.gson.JsonParser.parseString(result))
                    }.toString())
                }
            }
        }
    }

    companion object {
        private const val TAG = "JsEngine"
    }
}
