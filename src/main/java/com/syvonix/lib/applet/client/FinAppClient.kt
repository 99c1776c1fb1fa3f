package com.syvonix.lib.applet.client

import android.app.Application
import android.content.Context
import android.os.Build
import com.syvonix.lib.applet.gray.GrayVersionManager
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.network.locator.RestServiceProvider
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import kotlin.concurrent.thread

/**
 * The host's entry to the applet runtime: set up once with [init], then open applets through
 * [appletApiManager] and add the host's JS APIs through [extensionApiManager].
 */
object FinAppClient {

    private const val TAG = "FinAppClient"

    /** Process name suffix of the applet screen (see the manifest). */
    private const val APPLET_PROCESS_SUFFIX = ":FinApp"

    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    var finAppConfig: FinAppConfig? = null
        private set

    @JvmStatic
    var appletHandler: IAppletHandler = object : IAppletHandler {
        override fun getGrayAppletVersionConfigs(appId: String): List<GrayAppletVersionConfig>? = null
    }

    /** The host's share of an applet page (the forward action of the applet's menu and buttons); null shares nothing. */
    @JvmStatic
    var shareAppletHandler: com.syvonix.lib.applet.sdk.api.IShareAppletHandler? = null

    @JvmStatic
    val appletApiManager = AppletApiManager()

    @JvmStatic
    val extensionApiManager = ExtensionApiManager()

    /**
     * The applet screen's own process (where the host does not set the client up) takes the
     * configuration the screen was started with.
     */
    internal fun attachAppletProcess(application: Application, finAppConfig: FinAppConfig) {
        if (this.application == null) this.application = application
        if (this.finAppConfig == null) this.finAppConfig = finAppConfig
    }

    @JvmStatic
    fun isFinAppProcess(context: Context): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val pid = android.os.Process.myPid()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager)
                .runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }
        return processName?.endsWith(APPLET_PROCESS_SUFFIX) == true
    }

    /**
     * Asks the store for the SDK's licence configuration on a worker thread; the configuration is
     * kept (the client initialized) only once the store grants the licence. The callback hears the
     * store's answer.
     */
    @JvmStatic
    fun init(application: Application, finAppConfig: FinAppConfig, callback: FinCallback<Any?>) {
        this.application = application
        this.finAppConfig = null
        // The device facts the store's gray rules may test.
        GrayVersionManager.addSystemInfo()
        thread(name = TAG) {
            val storeConfigJson = gSon.toJson(finAppConfig.finStoreConfigs.first())
            try {
                val response = RestServiceProvider.getRestService().getLicenseConfig(storeConfigJson).execute()
                val body = response.body()
                if (response.isSuccessful && body != null && body.isOk() && body.data != null) {
                    this.finAppConfig = finAppConfig
                    callback.onSuccess(body.data)
                } else {
                    val error = body?.errMsg ?: response.errorBody()?.string().getResponseError()?.error ?: response.message()
                    FinAppTrace.e(TAG, "license config refused: $error")
                    callback.onError(response.code(), error)
                }
            } catch (e: Exception) {
                FinAppTrace.e(TAG, "license config failed", e)
                callback.onError(-1, e.message)
            }
        }
    }
}
