package com.syvonix.lib.applet

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.webkit.WebView
import backend.BackendServer
import com.syvonix.lib.applet.appservice.BaseJsEngine
import com.syvonix.lib.applet.appservice.view.ServiceWebView
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.FinAppAidlService
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.talvenex.tong.api.HostConfig
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.ArrayBlockingQueue

/**
 * Starts the backend (with the applet store stand-in), sets up the applet client as the app's
 * SdkConfigHelper does (the store refuses its licence, so the client stays uninitialized), and
 * opens the applet screen behind that check: started directly with its intent extras (the applet's
 * info and the app's configuration), bound to the host process's service.
 */
object AppletTestKit {

    private val server by lazy { BackendServer() }
    private var url: String? = null

    @Synchronized
    fun startBackend(): String {
        if (url == null) url = server.start()
        System.setProperty(HostConfig.PROPERTY, url!!)
        return url!!
    }

    private var config: FinAppConfig? = null

    /** The app's configuration (as SdkConfigHelper builds it) the screens are started with; made anew by initClient. */
    val finAppConfig: FinAppConfig
        get() = config ?: appConfig().also { config = it }

    private fun appConfig(): FinAppConfig {
        startBackend()
        return FinAppConfig.Builder()
            .setDebugMode(false)
            .setSdkKey("YOUR_FINCLIP_SDK_KEY")
            .setSdkSecret("YOUR_FINCLIP_SDK_SECRET")
            .setApiUrl("https://api.finclip.com")
            .setApiPrefix("/api/v1/mop/")
            .setEncryptionType("SM")
            .build()
    }

    /** The client set up with the app's configuration; returns what the licence request answered. */
    fun initClient(app: Application): Array<Any?> {
        if (System.getProperty("applet.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        startBackend()
        config = appConfig()
        // the runtime's stores are process-wide: each test starts without saved applets
        com.syvonix.lib.applet.cache.StoreManager.getInstance(app).appletStore.deleteAll()
        FinAppClient.appletHandler = object : com.syvonix.lib.applet.sdk.api.IAppletHandler {
            override fun getGrayAppletVersionConfigs(appId: String) = null
        }
        val answer = arrayOfNulls<Any?>(2)
        FinAppClient.init(app, appConfig(), object : FinCallback<Any?> {
            override fun onSuccess(result: Any?) {
                answer[0] = "success"
            }

            override fun onError(code: Int, error: String?) {
                answer[0] = "error"
                answer[1] = error
            }

            override fun onProgress(status: Int, info: String?) {}
        })
        return answer
    }

    /** An applet context of the client's store, for the runtime's parts that take one. */
    fun contextOf(appId: String, userId: String): com.syvonix.lib.applet.main.FinAppContext {
        val info = infoOf(appId)
        val config = finAppConfig.also { it.userId = userId }
        return object : com.syvonix.lib.applet.main.FinAppContext {
            override val appId: String? = appId
            override val finAppInfo = info
            override val finAppConfig = config
            override val performanceManager = com.syvonix.lib.applet.main.AppletPerformanceManager()
            override val okHttpUtil = okhttp3.OkHttpClient()
            override val isLocalApplet = false
            override val domainCrtChecker: com.syvonix.lib.applet.check.domain.DomainCrtRepository? = null
            override fun isStrongVerify(hostname: String?) = false
        }
    }

    /** The host process's service, bound for every applet screen. */
    fun bindService(app: Application): FinAppAidlService {
        val service = Robolectric.buildService(FinAppAidlService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FinAppAidlService::class.java), service.onBind(null)
        )
        return service
    }

    fun intentFor(app: Application, info: FinAppInfo, configJson: String? = null): Intent =
        Intent(app, FinAppHomeActivity::class.java)
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, gSon.toJson(info))
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_CONFIG, configJson ?: gSon.toJson(finAppConfig))

    fun infoOf(appId: String): FinAppInfo = FinAppInfo().apply {
        this.appId = appId
        finStoreConfig = finAppConfig.finStoreConfigs.first()
    }

    fun open(app: Application, info: FinAppInfo, configJson: String? = null): ActivityController<FinAppHomeActivity> =
        Robolectric.buildActivity(FinAppHomeActivity::class.java, intentFor(app, info, configJson)).setup()

    /** Runs the main looper until the condition holds (background work posts to it). */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // the main looper's clock moves on with real time, so delayed work comes due
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    /** Collects the answers of one API call. */
    class Answers : ICallback {
        val results = ArrayBlockingQueue<Pair<String, JSONObject?>>(4)
        override fun onSuccess(result: JSONObject?) { results.add("success" to result) }
        override fun onFail(result: JSONObject?) { results.add("fail" to result) }
        override fun onFail() { results.add("fail" to null) }
        override fun onCancel() { results.add("cancel" to null) }
        override fun startActivityForResult(intent: Intent, requestCode: Int) {}
        /** The next answer, running the main looper while it is on its way. */
        fun next(): Pair<String, JSONObject?> {
            waitFor { results.isNotEmpty() }
            return results.poll()!!
        }
    }

    /** The JS bridge the applet's service calls the native side through, once the screen's service runs. */
    fun serviceBridge(activity: FinAppHomeActivity): BaseJsEngine {
        assertTrue(waitFor { activity.finAppletContainer.appService != null })
        val service = activity.finAppletContainer.appService!!
        val webView = (0 until service.childCount).map { service.getChildAt(it) }.single { it is ServiceWebView } as WebView
        return shadowOf(webView).getJavascriptInterface(ServiceWebView.JS_BRIDGE) as BaseJsEngine
    }

    /** The values of the events [event] the service was sent so far. */
    fun sentToService(event: String): List<JSONObject> = ShadowLog.getLogsForTag("AppService")
        .map { it.msg }.filter { it.startsWith("service subscribeHandler('$event',") }
        .map { JSONObject(it.removePrefix("service subscribeHandler('$event',").substringBeforeLast(",")) }

    /** Calls [event] through the service's [engine] as the applet does and waits for the answer to [callbackId]. */
    fun callService(engine: BaseJsEngine, event: String, params: JSONObject, callbackId: String, timeoutMs: Long = 10000): JSONObject {
        engine.invoke(event, params.toString(), callbackId)
        var answer: JSONObject? = null
        assertTrue(waitFor(timeoutMs) {
            answer = sentToService("onInvokeCallback").firstOrNull { it.getString("callbackId") == callbackId }
            answer != null
        })
        return answer!!.getJSONObject("result")
    }

    /** A back camera on the camera shadow, naming thumbnail sizes as a device does (the shadow names none). */
    fun installBackCamera() {
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK
            orientation = 90
        })
        Camera.open(0).apply {
            parameters.set("jpeg-thumbnail-size-values", "0x0,160x120")
            release()
        }
    }
}
