/*
 * Connects this activity to a service in the same package, found by an action string built from
 * the package name, and carries calls both ways. Outgoing calls go through invokeAidlServerApi.
 * They run at once while connected. Otherwise they are queued, a bind is requested, and
 * onServiceConnected replays the queue after it has synced and registered the callback. The
 * callback stub is the path the service uses to call back in. Every one of its methods that takes
 * a FinAppProcess, except killDuplicateApplet, passes through checkFinAppProcess, which subclasses
 * override to decide whether the action runs. Transition animation ids fetched from the service in
 * onCreate are kept in a map and used when the task moves to the front or back, and onDestroy
 * unregisters the callback and unbinds.
 */
package com.syvonix.lib.applet.main

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.os.RemoteException
import android.util.Log
import android.webkit.ValueCallback
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AidlServerApi
import com.syvonix.lib.applet.ipc.ApiCallback
import com.syvonix.lib.applet.ipc.BitmapCallback
import com.syvonix.lib.applet.ipc.FinAppAidlServer
import com.syvonix.lib.applet.ipc.FinAppCallback
import com.syvonix.lib.applet.ipc.FinAppProcess
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.sdk.model.Performance
import com.syvonix.lib.applet.utils.hideSoftInput
import com.google.gson.Gson

open class FinAppBaseActivity : BaseActivity(), FinAppContextProvider {

    /**
     * True only between onServiceConnected and onServiceDisconnected; invokeAidlServerApi reads it
     * to choose between running a call now and queueing it.
     */
    private var isServiceConnected: Boolean = false
    /**
     * Set as soon as a bind is requested, whatever bindService returns; onDestroy reads it so the
     * connection is unbound once.
     */
    private var isServiceBound: Boolean = false
    /**
     * Assigned only in onServiceConnected, so reading it before the first connection throws;
     * onDestroy checks isInitialized for that reason.
     */
    private lateinit var appAidlServer: FinAppAidlServer
    /**
     * Calls made while disconnected, in arrival order; the same api name can appear more than once
     * because every call is appended. They are replayed and then cleared in onServiceConnected.
     */
    private var toBeInvokedAidlServerApis: ArrayList<AidlServerApi> = arrayListOf()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The proxy is stored before anything else so that syncApp, the listener registration
            // and the replayed calls below can all use it.
            appAidlServer = FinAppAidlServer.Stub.asInterface(service)
            if (service != null) {
                try {
                    // When the remote process dies, the recipient unlinks itself, so it fires once
                    // for this binder. It then lets the subclass re-check and binds again, and the
                    // new connection links a fresh recipient.
                    service.linkToDeath(object : IBinder.DeathRecipient {
                        override fun binderDied() {
                            service.unlinkToDeath(this, 0)
                            FinAppTrace.d(TAG, "binderDied, Binder remote service once again")
                            checkBindAppletWithMainProcess()
                            bindService()
                        }
                    }, 0)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
            // Set before syncApp and the replay, because replayed calls go back through
            // invokeAidlServerApi, which would otherwise queue them again and request another
            // bind.
            isServiceConnected = true
            syncApp()
            try {
                // Registers the stub so the service can call the methods of callback below; a
                // RemoteException here is only logged and the replay still runs.
                appAidlServer.registerListener(callback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            Log.d(TAG, "onServiceConnected toBeInvokedAidlServerApi : $toBeInvokedAidlServerApis")
            // Queued entries named registerListener or unregisterListener are skipped, since the
            // listener was just registered above. Each other entry runs directly because the flag
            // is now true. For example, the getActivityTransitionAnim call queued in onCreate runs
            // here.
            toBeInvokedAidlServerApis.forEach {
                when (it.apiName) {
                    "registerListener", "unregisterListener" -> {
                    }
                    else -> invokeAidlServerApi(it.apiName, it.api)
                }
            }
            // Cleared after the replay so a later reconnect does not send the same calls twice.
            toBeInvokedAidlServerApis.clear()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the flag is cleared; the old proxy stays assigned, and any call made from now
            // on is queued and triggers a new bind.
            isServiceConnected = false
            Log.d(TAG, "onServiceDisconnected")
        }
    }

    /**
     * Animation resource ids keyed by the same strings as the MAP_KEY constants; each stays 0
     * until the service's answer in onCreate is applied.
     */
    private val activityTransitionAnim = mutableMapOf(
            "toFrontEnterAnim" to 0,
            "toFrontExitAnim" to 0,
            "toBackEnterAnim" to 0,
            "toBackExitAnim" to 0
    )

    /**
     * Called from onCreate, after binder death and by every call queued while disconnected, so a
     * bind can be requested several times before one connection arrives. BIND_AUTO_CREATE starts
     * the service if it is not running.
     */
    private fun bindService() {
        Log.d(TAG, "bindService")
        bindService(
            Intent().setPackage(packageName).setAction("$packageName.action.APP_AIDL_SERVER"),
            serviceConnection, Context.BIND_AUTO_CREATE
        )
        isServiceBound = true
    }

    @SuppressLint("PrivateApi",  "DiscouragedPrivateApi", "SoonBlockedPrivateApi")
    private fun fixOrientation(): Boolean {
        return try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(this) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @SuppressLint("PrivateApi", "BlockedPrivateApi", "SoonBlockedPrivateApi")
    private fun isTranslucentOrFloating(): Boolean {
        var ret = false
        try {
            val ts = Class.forName("com.android.internal.R\$styleable")
            val field = ts.getField("Window")
            val array = field.get(null) as IntArray
            val a = obtainStyledAttributes(array)
            val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            ret = m.invoke(null, a) as Boolean
            m.isAccessible = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Sent back to the service through the callback's getAppId; the base value is the empty
     * string.
     */
    open fun getAppId(): String {
        return ""
    }

    /**
     * Hook for subclasses; the base implementation does nothing.
     */
    open fun getCurrentWebViewURLCompat(@Suppress("UNUSED_PARAMETER") valueCallback: OnValueCallback<String>?) {

    }

    /**
     * Adapts the platform ValueCallback to OnValueCallback for the Compat hook. With the base hook
     * the callback is never invoked, and a null valueCallback drops the value.
     */
    fun getCurrentWebViewURL(valueCallback: ValueCallback<String>?) {
        getCurrentWebViewURLCompat(object : OnValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                valueCallback?.onReceiveValue(value)
            }
        })
    }

    /**
     * Stub registered with the service in onServiceConnected and unregistered in onDestroy. Its
     * methods may run off the main thread, which is why the UI-facing ones post their work with
     * runOnUiThread.
     */
    private val callback = object : FinAppCallback.Stub() {

        // In the base class checkFinAppProcess never runs the action, so every method routed
        // through here does nothing unless a subclass overrides that hook.
        private fun checkProcessThenRun(finAppProcess: FinAppProcess, action: () -> Unit) {
            checkFinAppProcess(finAppProcess, action)
        }

        override fun tracePerformanceEvent(event: String, params: String) {
            // params is parsed as Performance JSON. "start" and "end" open and close a traced
            // event, and any other event name, such as "mark", adds the record directly.
            val performance = gSon.fromJson(params, Performance::class.java)
            when (event) {
                "start" -> {
                    appContext.performanceManager.traceEventStart(performance)
                }
                "end" -> {
                    appContext.performanceManager.traceEventEnd(performance)
                }
                else -> {
                    appContext.performanceManager.addPerformance(performance)
                }
            }
        }

        override fun getPerformanceList2(callback: ApiCallback) {
            // The list is serialized to a JSON string, since ApiCallback replies here carry a
            // string.
            callback.onSuccess(gSon.toJson(appContext.performanceManager.getPerformanceList()))
        }

        // Answered synchronously from the subclass hook; the base hook returns false.
        override fun ifLoadingMoveTaskToFront(fromAppId: String?): Boolean {
            return ifLoadingStatusMoveTaskToFront(fromAppId)
        }

        // Not gated by checkProcessThenRun; the subclass override alone decides what to do with
        // the process.
        override fun killDuplicateApplet(finAppProcess: FinAppProcess) {
            this@FinAppBaseActivity.killDuplicateApplet(finAppProcess)
        }

        override fun closeAppletProcess(finAppProcess: FinAppProcess) {
            checkProcessThenRun(finAppProcess) {
                this@FinAppBaseActivity.closeApplet()
            }
        }

        override fun checkProcessAndReply(
                finAppProcess: FinAppProcess
                , snapShotWholePage: Boolean
                , callback: BitmapCallback) {
            // The capture runs on the UI thread. Exceptions from capturing or from the remote
            // reply are logged, and the caller receives no failure reply.
            checkProcessThenRun(finAppProcess) {
                runOnUiThread {
                    try {
                        callback.onSuccess(this@FinAppBaseActivity.capturePicture(snapShotWholePage))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // A reply is sent only if the subclass's getCurrentWebViewURLCompat invokes its callback.
        override fun getCurrentWebViewURL(finAppProcess: FinAppProcess, callback: ApiCallback) {
            checkProcessThenRun(finAppProcess) {
                runOnUiThread {
                    this@FinAppBaseActivity.getCurrentWebViewURL(object : ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {
                            try {
                                callback.onSuccess(value)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            }
        }

        override fun getAppletInfoFromRunning(): String? {
            // Returns the applet info of this running instance as JSON.
            return Gson().toJson(appContext.finAppInfo)
        }

        override fun getAppId(): String {
            return this@FinAppBaseActivity.getAppId()
        }

        override fun moveTaskToFront() {
            this@FinAppBaseActivity.moveTaskToFront()
        }

        override fun getProcessId(): Int {
            // The pid of the process hosting this activity, so the service can tell instances
            // apart.
            return Process.myPid()
        }

        override fun syncApps() {
            syncApp()
        }

        // event, params and viewId are passed unchanged to serviceSubscribeCallbackHandler; the
        // reply is sent only when that handler calls back.
        override fun serviceSubscribe(finAppProcess: FinAppProcess, event: String?, params: String?, viewId: Int, callback: ApiCallback) {
            checkProcessThenRun(finAppProcess) {
                runOnUiThread {
                    serviceSubscribeCallbackHandler(event, params, viewId, object : ValueCallback<String?> {
                        override fun onReceiveValue(value: String?) {
                            try {
                                callback.onSuccess(value)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            }
        }

        // Same flow as serviceSubscribe but routed to the web subscribe hook.
        override fun webSubscribeCallbackHandler(finAppProcess: FinAppProcess, event: String?, params: String?, viewId: Int, callback: ApiCallback) {
            checkProcessThenRun(finAppProcess) {
                runOnUiThread {
                    this@FinAppBaseActivity.webSubscribeCallbackHandler(event, params, viewId, object : ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {
                            try {
                                callback.onSuccess(value)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            }
        }

        override fun callMainProcess(
            finAppProcess: FinAppProcess,
            service: String,
            params: String?,
            callback: ApiCallback?
        ) {
            checkProcessThenRun(finAppProcess) {
                runOnUiThread {
                    // If no main process call handler is set, the safe call skips it and the
                    // callback is never answered. A null callback drops both results, and progress
                    // reports are ignored.
                    FinAppProcessClient.getMainProcessCallHandler()?.onMainProcessCall(
                            service, params, object : FinCallback<String> {
                        override fun onSuccess(result: String?) {
                            try {
                                callback?.onSuccess(result)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(code: Int, msg: String?) {
                            try {
                                callback?.onFail(code, msg)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onProgress(progress: Int, msg: String?) {
                        }
                    })
                }
            }
        }

        // Gated like the other process-scoped calls; the base handler ignores appId and result.
        override fun onNavigateBackApp(finAppProcess: FinAppProcess, appId: String, result: String) {
            checkProcessThenRun(finAppProcess) {
                this@FinAppBaseActivity.onNavigateBackApp(appId, result)
            }
        }
    }

    /**
     * Default reports that nothing was moved to the front.
     */
    open fun ifLoadingStatusMoveTaskToFront(appId: String?): Boolean {
        return false
    }

    open fun killDuplicateApplet(finAppProcess: FinAppProcess) {

    }

    /**
     * Called from binderDied just before the rebind.
     */
    open fun checkBindAppletWithMainProcess() {

    }

    open fun closeApplet() {

    }

    /**
     * Hook for subclasses; the base implementation does not run [action].
     */
    open fun checkFinAppProcess(@Suppress("UNUSED_PARAMETER") finAppProcess: FinAppProcess, @Suppress("UNUSED_PARAMETER") action: () -> Unit) {
    }

    /**
     * Hook for subclasses; the base implementation does nothing.
     */
    open fun serviceSubscribeCallbackHandlerCompat(@Suppress("UNUSED_PARAMETER") event: String?, @Suppress("UNUSED_PARAMETER") params: String?, @Suppress("UNUSED_PARAMETER") viewId: Int, @Suppress("UNUSED_PARAMETER") valueCallback: OnValueCallback<String>?) {
    }

    /**
     * Wraps the nullable-string ValueCallback for the Compat hook; with the base hook nothing is
     * ever delivered.
     */
    fun serviceSubscribeCallbackHandler(event: String?, params: String?, viewId: Int, valueCallback: ValueCallback<String?>?) {
        serviceSubscribeCallbackHandlerCompat(event, params, viewId, object : OnValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                valueCallback?.onReceiveValue(value)
            }
        })
    }

    /**
     * Hook for subclasses; the base implementation does nothing.
     */
    open fun webSubscribeCallbackHandlerCompat(@Suppress("UNUSED_PARAMETER") event: String?, @Suppress("UNUSED_PARAMETER") params: String?, @Suppress("UNUSED_PARAMETER") viewId: Int, @Suppress("UNUSED_PARAMETER") valueCallback: OnValueCallback<String>?) {

    }

    /**
     * Same adaptation as serviceSubscribeCallbackHandler, for web subscribe events.
     */
    fun webSubscribeCallbackHandler(event: String?, params: String?, viewId: Int, valueCallback: ValueCallback<String>?) {
        webSubscribeCallbackHandlerCompat(event, params, viewId, object : OnValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                valueCallback?.onReceiveValue(value)
            }
        })
    }

    /**
     * Brings this activity's task to the front using the configured transition animations.
     */
    fun moveTaskToFront() {
        FinAppTrace.d(TAG, "onMoveTaskToFront")
        // If the activity manager cannot be obtained, the method returns without moving anything.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager? ?: return
        val enterAnim = activityTransitionAnim["toFrontEnterAnim"] ?: 0
        val exitAnim = activityTransitionAnim["toFrontExitAnim"] ?: 0
        val options = androidx.core.app.ActivityOptionsCompat
                .makeCustomAnimation(this, enterAnim, exitAnim)
                .toBundle()
        // The options bundle carries the front enter and exit animations from the map, which are 0
        // if the service never answered.
        activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION, options)
    }

    /**
     * Default ignores appId and result and only brings this task to the front.
     */
    open fun onNavigateBackApp(appId: String, result: String?) {
        moveTaskToFront()
    }

    /**
     * Base implementation always returns null.
     */
    open fun capturePicture(): Bitmap? {
        return null
    }

    /**
     * The callback's checkProcessAndReply uses this overload; the base returns null, so the reply
     * carries null.
     */
    open fun capturePicture(snapShotWholePage: Boolean): Bitmap? {
        return null
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // The request is skipped entirely only on API 26 with a translucent or floating window. On
        // every other path super is called, and any Throwable from it is logged instead of
        // propagating.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            FinAppTrace.d(TAG, "avoid calling setRequestedOrientation when Oreo.")
            return
        } else {
            try {
                super.setRequestedOrientation(requestedOrientation)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Called after each connection and whenever the service calls syncApps; the base does nothing.
     */
    open fun syncApp() {

    }

    /**
     * api is an extension lambda run against the service proxy, and its return value is discarded.
     * When the api name is "openRoom", closeApplet runs after the call, including when the call
     * was queued and replayed later.
     */
    fun invokeAidlServerApi(apiName: String, api: FinAppAidlServer.() -> Any?) {
        Log.d(TAG, "invokeAidlServerApi $apiName isServiceConnected : $isServiceConnected")
        val checkAction = {
            if (apiName in listOf("openRoom")) {
                closeApplet()
            }
        }
        if (isServiceConnected) {
            val invokeApiAction = {
                Log.d(TAG, "invokeAidlServerApi $apiName invoked")
                try {
                    // Any exception, including a RemoteException, is logged; checkAction still
                    // runs afterwards.
                    appAidlServer.api()
                } catch (e: Exception) {
                    Log.e(TAG, "invokeAidlServerApi:$apiName", e)
                }
                checkAction.invoke()
            }
            invokeApiAction.invoke()
        } else {
            // Each queued call requests another bind, so two calls made before the connection
            // arrives lead to two bindService calls.
            val queueApiAction = {
                toBeInvokedAidlServerApis.add(AidlServerApi(apiName, api))
                bindService()
            }
            queueApiAction.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The connection arrives later, so the call below is always queued on a first create and
        // requests a second bind.
        bindService()
        invokeAidlServerApi("getActivityTransitionAnim") {
            val pendingTransitionAnim = getActivityTransitionAnim()
            // A missing or non-Int entry throws here, and the exception is caught and logged by
            // invokeAidlServerApi. Entries assigned before the failing one keep their new values.
            // For example, without toBackEnterAnim the two front ids are set while both back ids
            // stay 0.
            activityTransitionAnim["toFrontEnterAnim"] = pendingTransitionAnim["toFrontEnterAnim"] as Int
            activityTransitionAnim["toFrontExitAnim"] = pendingTransitionAnim["toFrontExitAnim"] as Int
            activityTransitionAnim["toBackEnterAnim"] = pendingTransitionAnim["toBackEnterAnim"] as Int
            activityTransitionAnim["toBackExitAnim"] = pendingTransitionAnim["toBackExitAnim"] as Int
            // The lambda must return Any?, so it ends with null.
            null
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored; otherwise it replaces the stored intent so later getIntent
        // calls see the newest one.
        if (intent == null) {
            return
        }
        setIntent(intent)
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // The soft keyboard is hidden before the task moves back.
        hideSoftInput(this)
        val ret = super.moveTaskToBack(nonRoot)
        val enterAnim = activityTransitionAnim["toBackEnterAnim"] ?: 0
        val exitAnim = activityTransitionAnim["toBackExitAnim"] ?: 0
        // Called after super so the back animations from the map replace the default transition.
        overridePendingTransition(enterAnim, exitAnim)
        return ret
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against destroying before any connection has ever been made.
        if (::appAidlServer.isInitialized) {
            appAidlServer.run {
                // The listener is removed only while the remote binder is alive.
                if (asBinder().isBinderAlive) {
                    try {
                        unregisterListener(callback)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The binding is released whenever a bind was requested, even if the service never
        // connected or has disconnected.
        if (isServiceBound) {
            isServiceBound = false
            // The flag is cleared first, so this unbind happens once per bind request recorded.
            unbindService(serviceConnection)
        }
    }

    override val appContext: FinAppContext
        get() = TODO("Not yet implemented")

    companion object {
        private const val TAG = "FinAppBaseActivity"
        const val ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER = "ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER"
        const val ACTION_SERVICE_SUBSCRIBE_COOKIE_SET = "ACTION_SERVICE_SUBSCRIBE_COOKIE_SET"
        const val ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE = "ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE"

        const val EXTRA_SESSION_ID = "sessionId"
        const val EXTRA_IS_SINGLE_TASK = "isSingleTask"
        const val EXTRA_IS_SINGLE_PROCESS = "isSingleProcess"
        const val EXTRA_FIN_APP_INFO = "finAppInfo"
        const val EXTRA_FIN_APP_CONFIG = "finAppConfig"
        const val EXTRA_FIN_APP_EXTENSION_API_WHITE_LIST = "finAppExtensionWhiteList"
        const val EXTRA_FIN_FROM_REQUESTED_ORIENTATION = "requestedOrientation"
        const val EXTRA_ERROR = "error"

        // These keys match the strings used in activityTransitionAnim and in the map returned by
        // getActivityTransitionAnim.
        const val MAP_KEY_TO_FRONT_ENTER_ANIM = "toFrontEnterAnim"
        const val MAP_KEY_TO_FRONT_EXIT_ANIM = "toFrontExitAnim"
        const val MAP_KEY_TO_BACK_ENTER_ANIM = "toBackEnterAnim"
        const val MAP_KEY_TO_BACK_EXIT_ANIM = "toBackExitAnim"
    }
}
