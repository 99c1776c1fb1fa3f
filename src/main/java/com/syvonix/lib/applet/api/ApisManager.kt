package com.syvonix.lib.applet.api

import android.content.Intent
import com.syvonix.lib.applet.api.accessibility.AccessibilityApi
import com.syvonix.lib.applet.api.accessibility.ScreenModule
import com.syvonix.lib.applet.api.accessibility.SystemInfoModule
import com.syvonix.lib.applet.api.accessibility.VibrateModule
import com.syvonix.lib.applet.api.applet.ApmReportModule
import com.syvonix.lib.applet.api.applet.AppletManagerApi
import com.syvonix.lib.applet.api.applet.AppletNavigateApi
import com.syvonix.lib.applet.api.file.FileModule
import com.syvonix.lib.applet.api.location.LocationModule
import com.syvonix.lib.applet.api.media.AudioModule
import com.syvonix.lib.applet.api.media.CameraModule
import com.syvonix.lib.applet.api.media.VideoModule
import com.syvonix.lib.applet.api.media.ImageModule
import com.syvonix.lib.applet.api.permission.PermissionApi
import com.syvonix.lib.applet.api.request.DownloadFileHandler
import com.syvonix.lib.applet.api.request.RequestModule
import com.syvonix.lib.applet.api.request.TaskAbortModule
import com.syvonix.lib.applet.api.request.UploadModule
import com.syvonix.lib.applet.api.storage.StorageModule
import com.syvonix.lib.applet.api.supervise.SuperviseModule
import com.syvonix.lib.applet.api.tcp.TCPSocketModule
import com.syvonix.lib.applet.api.udp.UDPSocketModule
import com.syvonix.lib.applet.api.web.NonBusinessDomainModule
import com.syvonix.lib.applet.api.websocket.WebSocketModule
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.FinAppAidlServer
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.screenshot.ScreenShotVisualEffectApi
import org.json.JSONObject

/**
 * Hands the API calls of an applet's service to the API that answers the event: the built-in
 * modules first, then the host's registered extension APIs. A call no API answers fails with
 * "not supported". It is also the modules' [ApiListener]: the applet's config and context, and
 * the host's service.
 */
class ApisManager(private val activity: FinAppHomeActivity) : ApiListener {

    /** The built-in modules, made on the first call (the screen's container is ready by then). */
    private val modulesDelegate = lazy {
        val requestModule = RequestModule(activity, activity.appContext)
        val uploadModule = UploadModule(activity, this)
        val downloadFileHandler = DownloadFileHandler(activity, this)
        listOf(
            StorageModule(activity, this),
            SystemInfoModule(activity),
            AccessibilityApi(activity),
            AppletNavigateApi(activity, this),
            ScreenModule(activity),
            VibrateModule(activity),
            ApmReportModule(activity),
            AppletManagerApi(activity, activity.appContext),
            FileModule(activity, this),
            LocationModule(activity),
            AudioModule(activity),
            CameraModule(activity, this),
            VideoModule(activity, this),
            ImageModule(activity, this),
            ScreenShotVisualEffectApi(activity, activity.appContext),
            requestModule,
            uploadModule,
            downloadFileHandler,
            TaskAbortModule(activity, requestModule, downloadFileHandler, uploadModule),
            SuperviseModule(activity, activity.appContext),
            TCPSocketModule(activity),
            UDPSocketModule(activity),
            WebSocketModule(activity),
            NonBusinessDomainModule(activity),
            PermissionApi(activity, activity.appContext),
            com.syvonix.lib.applet.api.share.ShareMenuModule(activity),
            com.syvonix.lib.applet.api.ui.AlertModule(activity),
            com.syvonix.lib.applet.api.menu.MenuModule(activity),
            com.syvonix.lib.applet.api.ui.KeyboardModule(activity),
            com.syvonix.lib.applet.api.ui.TabBarModule(activity),
            com.syvonix.lib.applet.api.media.InvokeNativeViewApi(activity),
            com.syvonix.lib.applet.api.ui.ButtonModule(activity, this)
        ).onEach { it.onCreate() }
    }
    private val modules: List<BaseApi> by modulesDelegate

    private val apis: Map<String, BaseApi> by lazy {
        modules.flatMap { api -> api.apis().map { it to api } }.toMap()
    }

    /** The module that answers [event]: a built-in one, else the host's. */
    fun getApi(event: String): BaseApi? = apis[event] ?: FinAppClient.extensionApiManager.getRegisteredApi(event)

    fun invoke(event: String, params: String?, callbackId: String?, callback: (String?, String) -> Unit) {
        val param = try {
            if (params.isNullOrBlank()) JSONObject() else JSONObject(params)
        } catch (e: Exception) {
            JSONObject()
        }
        val api = getApi(event)
        // the components of the page shown (pickers, covers, keyboard accessory, camera, canvas) answer for it
        if (api == null && activity.getCurrentPage()?.currentPageCore?.invoke(event, params, callbackId) { callback(callbackId, it) } == true) {
            return
        }
        if (api == null) {
            FinAppTrace.d(TAG, "no API answers $event")
            callback(callbackId, fail(event, "not supported").toString())
            return
        }
        // A module that answers at once (the *Sync events) gives its result here.
        if (api is SyncApi) {
            api.invoke(event, param)?.let {
                callback(callbackId, it)
                return
            }
        }
        api.invoke(event, param, object : ICallback {
            override fun onSuccess(result: JSONObject?) {
                callback(callbackId, withErrMsg(result, "$event:ok").toString())
            }

            override fun onFail(result: JSONObject?) {
                callback(callbackId, withErrMsg(result, "$event:fail").toString())
            }

            override fun onFail() {
                callback(callbackId, fail(event, null).toString())
            }

            override fun onCancel() {
                callback(callbackId, JSONObject().put("errMsg", "$event:cancel").toString())
            }

            override fun startActivityForResult(intent: Intent, requestCode: Int) {
                // the screen's result goes back to this module, answering on this callback
                pendingResults[requestCode] = api to this
                activity.startActivityForResult(intent, requestCode)
            }
        })
    }

    /** The modules waiting for the result of a screen they started, by request code. */
    private val pendingResults = HashMap<Int, Pair<BaseApi, ICallback>>()

    /** A screen a module started has answered. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pendingResults.remove(requestCode)?.let { (api, callback) -> api.onActivityResult(requestCode, resultCode, data, callback) }
    }

    fun onResume() {
        if (modulesDelegate.isInitialized()) modules.forEach { it.onResume() }
    }

    fun onPause() {
        if (modulesDelegate.isInitialized()) modules.forEach { it.onPause() }
    }

    /** The screen goes: the modules close what they hold open (sockets, requests). */
    fun onDestroy() {
        if (!modulesDelegate.isInitialized()) return
        modules.forEach { it.onDestroy() }
    }

    override fun getAppConfig(): AppConfig = activity.finAppletContainer.appConfig

    override fun getAppContext(): FinAppContext = activity.appContext

    override fun callServer(method: String, action: (FinAppAidlServer) -> Unit) {
        activity.invokeAidlServerApi(method) { action(this) }
    }

    private fun withErrMsg(result: JSONObject?, errMsg: String): JSONObject =
        (result ?: JSONObject()).apply { if (!has("errMsg")) put("errMsg", errMsg) }

    private fun fail(event: String, reason: String?) =
        JSONObject().put("errMsg", "$event:fail" + (reason?.let { " $it" } ?: ""))

    private companion object {
        const val TAG = "ApisManager"
    }
}
