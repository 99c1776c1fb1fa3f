/*
 * Hosts native camera previews inside a page. openCamera first asks for the applet camera scope
 * and the CAMERA permission. doOpenCamera then parses the JSON parameters, places a FrameLayout
 * that wraps a Camera1View at the requested position, and prepares and opens a camera from
 * CameraManager. updateCamera passes flash, device position and frame size changes to
 * CameraManager.proxyCamera. Each answer goes through postCallback. Focus changes pause frame
 * listening and later resume the camera. initWith must run before any callback is sent, because
 * pageCore and appConfig are lateinit.
 */
package com.syvonix.lib.applet.canvas.host

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.accessibility.ScanCodeResults
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.media.CameraView
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.CameraWrapper
import com.syvonix.lib.applet.media.preview.Camera1View
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.extensions.fixInPxSize
import com.syvonix.lib.applet.widget.FrameContainer
import com.google.gson.Gson
import com.google.zxing.Result
import java.io.File
import org.json.JSONObject

class CameraLayout(context: Context) : FrameContainer(context) {

    private lateinit var pageCore: PageCore
    private lateinit var appConfig: AppConfig
    /**
     * Id of the latest open or update request that has not been answered yet; postCallback clears
     * it when the ids match, and onDetachedFromWindow answers it with a failure.
     */
    private var pendingCallbackId: String? = null

    /**
     * Set when losing focus stops frame listening, and cleared when the restore task resumes the
     * camera, so neither step runs twice in a row.
     */
    private var isCameraPaused: Boolean = false

    /**
     * Registered with CameraManager under the webviewId only after a camera opens successfully.
     */
    private val stateCallback = CanvasViewRemover(this)

    private val gSon: Gson by lazy { Gson() }

    companion object {
        private val TAG: String = CameraLayout::class.java.simpleName
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A request that returned early, such as one with a null param, is answered here with
        // "action fail"; postCallback then clears the id because it matches.
        pendingCallbackId?.also { postCallback(it, "action fail") }
    }

    /**
     * Checks focus again when it runs, so a delayed restore is skipped if focus was lost again
     * during the delay.
     */
    private inner class CameraRestoreTask : () -> Unit {
        override fun invoke() {
            if (hasWindowFocus()) {
                CameraManager.proxyCamera.resumeCamera()
                isCameraPaused = false
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Focus changes are handled only when the permission is granted, a working camera exists
        // and proxyCamera reports recording; in any other case they are ignored.
        if (!context.isPermissionGranted(Manifest.permission.CAMERA)) {
            return
        }
        if (!CameraManager.isWorkingCamera()) {
            return
        }
        if (!CameraManager.proxyCamera.isRecording()) {
            return
        }
        if (hasWindowFocus) {
            if (hasCameras() && isCameraPaused) {
                val restoreTask = CameraRestoreTask()
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    // Android 5.0 及以下延迟 500 毫秒再恢复相机
                    postDelayed(restoreTask, 500L)
                } else {
                    restoreTask()
                }
            }
        } else {
            // On focus loss, recording stops if the camera reports paused, and frame listening
            // stops once, guarded by isCameraPaused.
            CameraManager.withCamera {
                if (isPaused()) {
                    stopRecord()
                }
                if (hasCameras() && !isCameraPaused) {
                    stopListenFrame()
                    isCameraPaused = true
                }
            }
        }
    }

    fun initWith(pageCore: PageCore, config: AppConfig) {
        this.pageCore = pageCore
        this.appConfig = config
    }

    /**
     * The id is stored before the null check, so a null param gets no answer until the view
     * detaches. A null appId also ends the call with no answer, and the context must be both a
     * FinAppContextProvider and an Activity or the casts throw.
     */
    fun openCamera(param: String?, callbackId: String?) {
        pendingCallbackId = callbackId
        if (param == null) {
            return
        }

        val appId = (context as FinAppContextProvider).appContext.appId
        if (appId != null) {
            AppletScopeManager(context, appId).also {
                val request = ScopeRequest()
                request.addScope("scope.camera")
                // A scope denial, a permission denial and a permanently disabled permission each
                // map to a separate errMsg; only a granted permission reaches doOpenCamera.
                it.requestScope(request) { allow ->
                    if (allow) {
                        (context as Activity).checkPermissions(arrayOf(Manifest.permission.CAMERA),
                                callback = {
                                    doOpenCamera(param, callbackId)
                                },
                                denied = {
                                    postCallback(callbackId, "insertCamera:fail unauthorized")
                                },
                                disableDenied = {
                                    postCallback(callbackId, "insertCamera:fail unauthorized disableauthorized")
                                }
                        )
                    } else {
                        postCallback(callbackId, "insertCamera:fail auth deny")
                    }
                }
            }
        }
    }

    /**
     * The param must be JSON with a "cname" key, or getString throws. An unknown cname, or an
     * empty "frameSize" value, sends no callback, so the id stays pending.
     */
    fun updateCamera(param: String?, callbackId: String?) {
        pendingCallbackId = callbackId
        if (param == null) {
            return
        }
        if (!CameraManager.isWorkingCamera()) {
            postCallback(callbackId, "updateCamera:fail - no working camera")
            return
        }
        val jsonObject = JSONObject(param)
        when (jsonObject.getString("cname")) {
            "flash" -> {
                val mode = jsonObject.getString("data")
                val proxyCamera = CameraManager.proxyCamera
                proxyCamera.setFlashMode(mode)
                postCallback(callbackId, "updateCamera:ok")
            }
            "devicePosition" -> {
                CameraManager.proxyCamera.setDevicePosition(jsonObject.getString("data"))
                // The camera is resumed right after switching position so the preview restarts on
                // the new device.
                CameraManager.proxyCamera.resumeCamera()
                postCallback(callbackId, "updateCamera:ok")
            }
            "frameSize" -> {
                val frameSize = jsonObject.optString("frameSize")
                if (frameSize.isNotEmpty()) {
                    CameraManager.proxyCamera.setFrameSize(frameSize)
                    postCallback(callbackId, "updateCamera:ok")
                }
            }
        }
    }

    /**
     * Matches a direct CameraView child or the wrapper shape that doOpenCamera builds: a
     * FrameLayout whose first child is a Camera1View.
     */
    private fun hasCameras(): Boolean {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is CameraView || (child is FrameLayout && child.getChildAt(0) is Camera1View)) {
                return true
            }
        }
        return false
    }

    private fun doOpenCamera(
            param: String,
            callbackId: String?
    ) {
        // On a parse failure the trace is printed and the method returns without any callback.
        val cameraParams = try {
            gSon.fromJson<CameraParams>(param, CameraParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        // Missing position values become 0, and a 0 width or height gives the wrapper an exact
        // size of zero, not MATCH_PARENT.
        val width = cameraParams.position.width?.toInt()?.fixInPxSize(context) ?: 0
        val height = cameraParams.position.height?.toInt()?.fixInPxSize(context) ?: 0
        val layoutParams = FrameLayout.LayoutParams(width, height)
        val left = cameraParams.position.left?.toInt()?.fixInPxSize(context) ?: 0
        layoutParams.leftMargin = left
        val top = cameraParams.position.top?.toInt()?.fixInPxSize(context) ?: 0
        layoutParams.topMargin = top

        val cameraLayout = FrameLayout(context)
        // The wrapper and the preview both carry the cameraId tag, so either can be found by id.
        cameraLayout.tag = cameraParams.cameraId

        val cameraView = Camera1View(context)
        cameraView.tag = cameraParams.cameraId

        // 创建CameraView
        cameraLayout.addView(cameraView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(cameraLayout, layoutParams)

        val path = appConfig.getMiniAppTempPathWithUserId(context)
        val tempDir = File(path)
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        // Built from the same path as tempDir, so both Config directories point to the directory
        // created just above.
        val documentDir = File(appConfig.getMiniAppTempPathWithUserId(context))
        // 准备CameraWrapper
        val cameraWrapper = CameraManager.obtainCamera(cameraParams.webviewId, context)
        // The steps run in a chain: prepare, then open from onPrepared, then the scan listener and
        // state callback after a successful open.
        cameraWrapper.prepare(cameraView, CameraWrapper.Config(tempDir, documentDir), object : CameraWrapper.OnPrepareCallback {
            override fun onPrepared(wrapper: CameraWrapper) {
                // 打开相机
                cameraWrapper.open(context, cameraParams) { isOpened ->
                    if (isOpened) {
                        // 打开成功
                        if (cameraParams.isScanCodeMode) {
                            // The barcode format name is passed as the scan type and also stored
                            // as "type"; the event is posted to the UI thread.
                            cameraWrapper.setScanCodeResultListener(
                                    object : CameraWrapper.OnScanCodeListener {
                                        override fun onScanCode(result: Result) {
                                            val scanType = result.barcodeFormat.name
                                            val resultObj = ScanCodeResults.buildResultJson(result.text, scanType, null)
                                            resultObj.put("type", scanType)
                                            post { pageCore.sendEvent("onCameraScanCode", resultObj.toString()) }
                                        }
                                    }
                            )
                        }
                        // The block runs inside the posted task, so maxZoom is read from the
                        // preview on the UI thread and added next to errMsg.
                        postCallback(callbackId, "insertCamera:ok") {
                            put("maxZoom", cameraView.getMaxZoom())
                        }
                        CameraManager.registerStateCallback(cameraParams.webviewId, stateCallback)
                    } else {
                        // 打开失败
                        post { removeView(cameraLayout) }
                        postCallback(callbackId, "insertCamera:fail can not connect to camera service, may using by another app")
                    }
                }

            }

        })

    }

    /**
     * The JSON is built and sent on the UI thread, but the pending id is cleared right away. For
     * example, with "7" pending, answering "7" clears it, while answering "5" leaves "7". Two null
     * ids also match.
     */
    private fun postCallback(callbackId: String?, errMsg: String, block: (JSONObject.() -> Unit)? = null) {
        post {
            val result = JSONObject()
            result.put("errMsg", errMsg)
            block?.invoke(result)
            pageCore.sendCallback(callbackId, result.toString())
        }
        if (pendingCallbackId == callbackId)
            pendingCallbackId = null
    }
}
