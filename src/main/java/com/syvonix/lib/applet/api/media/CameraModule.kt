/*
 * Handles an applet page's camera calls, which arrive as one exposed API whose "cname" field picks
 * the action: recording, photo capture, zoom, camera removal and raw frame listening.
 * onInvokeAsync first asks AppletScopeManager for the needed scopes, then routes to a private
 * handler. Each handler checks the shared CameraManager state before acting: a working camera
 * exists, the proxy camera is not prepared, and, for recording, whether it is paused. Several
 * camera results are posted to the main looper through mainHandler before the callback runs. The
 * frame manager and any running compression task belong to the instance, and onDestroy stops them.
 */
package com.syvonix.lib.applet.api.media

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SafetyApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.CameraWrapper
import com.syvonix.lib.applet.media.compress.VideoCompressParams
import com.syvonix.lib.applet.media.compress.VideoCompressor
import com.syvonix.lib.applet.media.preview.MediaUtils
import com.syvonix.lib.applet.media.yuv.CameraFrameManager
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.helpers.NumberUtils
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject

class CameraModule(activity: FinAppHomeActivity, private val apiListener: ApiListener) : SafetyApi(activity) {

    /**
     * Used to move camera and compression results onto the main thread before the callbacks fire.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val frameManager: CameraFrameManager

    init {
        // The listener name given here matches the cname that starts frame listening in
        // onInvokeAsync.
        frameManager = CameraFrameManager(activity, "cameraFrameListenerStart")
    }

    /**
     * Only this one name is registered. All the camera actions below are chosen by the "cname"
     * field inside its parameters.
     */
    override fun apis(): Array<String> = arrayOf("cameraContextInvoke")

    /**
     * Holds the running video compression so that onDestroy can cancel it. stopRecord sets it, and
     * its fail and complete handlers clear it.
     */
    private var compressTask: AsyncTask<*, *, *>? = null

    override fun onDestroy() {
        super.onDestroy()
        // cancel(true) lets the task's worker be interrupted, and clearing the field stops a later
        // onDestroy from cancelling it again.
        compressTask?.run {
            cancel(true)
            compressTask = null
        }
        frameManager.stop()
    }

    override fun onInvokeAsync(event: String?, param: JSONObject?, callback: SafetyApi.SafeCallback) {
        // A null event or parameter object ends the call without answering the callback.
        val eventName = event ?: return
        val data = param ?: return
        // optString returns an empty string rather than null when "cname" is missing, so this
        // return never fires. An empty cname reaches the else branch, which logs and fails.
        val cname = data.optString("cname") ?: return
        FinAppTrace.d(TAG, "invoke: $data")

        // Without an app id no scope check is possible, so the request is dropped silently.
        val appId = apiListener.getAppContext().appId ?: return
        val scopeManager = AppletScopeManager(context, appId)

        // Both beans are looked up before dispatch, so if either is missing every cname returns
        // silently, even ones that need no scope, such as setZoom or removeCamera.
        val cameraScopeBean = AppletScopeBean.getBean("scope.camera") ?: return
        val recordScopeBean = AppletScopeBean.getBean("scope.record") ?: return
        when (cname) {
            "startRecord" -> {
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(cameraScopeBean)
                scopeRequest.addScope(recordScopeBean)
                // Recording needs both the camera and the record scope. On a grant, cname is
                // passed on as the event name for later permission errors.
                scopeManager.requestScope(scopeRequest) {
                    if (it)
                        startRecord(cname, callback)
                    else
                        if (callback != null) {
                            authDeny(callback, cname)
                        }
                }
            }
            "stopRecord" -> stopRecord(data, callback)
            "removeCamera" -> {
                // getInt throws a JSONException when webviewId is absent or not a number.
                val webviewId = data.getInt("webviewId")
                if (CameraManager.closeCamera(webviewId)) {
                    callback.onSuccess(JSONObject().apply { put("errMsg", "removeCamera:ok") })
                } else {
                    callback.onFail(JSONObject().apply { put("errMsg", "removeCamera:fail") })
                }
            }
            "cameraFrameListenerStart" -> {
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(cameraScopeBean)
                // Frame listening needs only the camera scope, unlike recording.
                scopeManager.requestScope(scopeRequest) {
                    if (it)
                        startFrameListener(data, callback)
                    else
                        if (callback != null) {
                            authDeny(callback, cname)
                        }
                }
            }
            "cameraFrameListenerStop" -> stopFrameListener(data, callback)
            "cameraFrameListenerRemove" -> removeFrameListener(data, callback)
            "takePhoto" -> {
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(cameraScopeBean)
                scopeManager.requestScope(scopeRequest) {
                    if (it)
                        takePhoto(data, callback)
                    else
                        if (callback != null) {
                            authDeny(callback, cname)
                        }
                }
            }
            "setZoom" ->
                setZoom(data, callback)
            else -> {
                // Unknown cnames answer with "<cname>:fail", for example "foo:fail".
                FinAppTrace.d(TAG, "invoke event=$eventName param=$data")
                callback.onFail(JSONObject().apply { put("errMsg", "$cname:fail") })
            }
        }
    }

    /**
     * The three guards run in order: no working camera, no camera permission, or a prepared proxy
     * camera. Each fails the callback with no payload before any capture starts.
     */
    private fun takePhoto(param: JSONObject, callback: ICallback?) {
        if (!CameraManager.isWorkingCamera()) {
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        if (!context.isPermissionGranted(Manifest.permission.CAMERA)) {
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        if (CameraManager.proxyCamera.isPrepared()) {
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        // The quality string is read from the nested "data" object. getString throws if either is
        // missing.
        val quality = param.getJSONObject("data").getString("quality")
        CameraManager.proxyCamera.takePhoto(quality, object : CameraWrapper.OnPhotoTaken {
            override fun onSuccess(output: String) {
                val file = File(output)
                val newFile = File(file.parentFile, "tmp_${file.name}")
                file.renameTo(newFile)
                val tempImagePath = "finfile://${newFile.name}"
                mainHandler.post {
                    callback?.onSuccess(JSONObject().apply {
                        put("errMsg", "takePhoto:ok")
                        put("tempImagePath", tempImagePath)
                    })
                }
            }

            // This failure path calls the callback directly rather than posting it to the main
            // thread.
            override fun onError(t: Throwable) {
                if (callback != null) {
                    callback.onFail()
                }
            }
        })
    }

    private fun setZoom(param: JSONObject, callback: ICallback?) {
        val eventName = param.optString("event") ?: ""
        if (!CameraManager.isWorkingCamera()) {
            FinAppTrace.d(TAG, "startRecord fail(No working camera)")
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        // A missing "data" object, a missing zoom, or a non-number zoom all become NaN or null and
        // are passed to NumberUtils.orZero. {"data":{"zoom":2.5}} gives 2.5f.
        val newZoom = NumberUtils.orZero(param.optJSONObject("data")?.optDouble("zoom")?.toFloat()?.takeIf { !it.isNaN() })
        (context as Activity).askForPermissions(Manifest.permission.CAMERA)
            .onGranted {
                // The value that withCamera returns is reported as "zoom", so the reply carries
                // what the camera applied rather than the requested value.
                val changedZoom = CameraManager.withCamera {
                    setZoom(newZoom)
                }
                if (callback != null) {
                    callback.onSuccess(
                        apiOk(eventName).put("zoom", changedZoom)
                    )
                }
            }
            .onDenied {
                if (callback != null) {
                    unauthorized(callback, eventName, it)
                }
            }
            .onDisallowByApplet {
                if (callback != null) {
                    disableAuthorized(callback, eventName)
                }
            }
            .go()
    }

    private fun startRecord(eventName: String, callback: ICallback?) {
        if (!CameraManager.isWorkingCamera()) {
            FinAppTrace.d(TAG, "startRecord fail(No working camera)")
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        // The log labels a prepared proxy camera as scan mode, and recording is refused in that
        // state.
        if (CameraManager.proxyCamera.isPrepared()) {
            FinAppTrace.d(TAG, "startRecord fail(ScanMode)")
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        // The log treats the paused state as already recording. stopRecord requires this same
        // state to be true.
        if (CameraManager.proxyCamera.isPaused()) {
            FinAppTrace.d(TAG, "startRecord fail(Already recording)")
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        val context = context as Activity
        // Both camera and microphone permissions must be granted before toggle runs. The three
        // lambdas map grant, user denial and applet-level denial to their replies.
        context.checkPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), {
            CameraManager.proxyCamera.toggle()
            callback?.onSuccess(JSONObject().apply {
                put("errMsg", "startRecord:ok")
            })
        }, onUnauthorized = {
            if (callback != null) {
                unauthorized(callback, eventName, it)
            }
        }, onDisableAuthorized = {
            if (callback != null) {
                disableAuthorized(callback, eventName)
            }
        })
    }

    private fun stopRecord(param: JSONObject, callback: ICallback?) {
        if (!CameraManager.isWorkingCamera()) {
            FinAppTrace.d(TAG, "stopRecord fail(No working camera)")
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        if (CameraManager.proxyCamera.isPrepared()) {
            FinAppTrace.d(TAG, "stopRecord fail(ScanMode)")
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        if (!CameraManager.proxyCamera.isPaused()) {
            FinAppTrace.d(TAG, "stopRecord fail(Not recording)")
            if (callback != null) {
                callback.onFail()
            }
            return
        }
        // Any problem reading data.compressed, such as a missing object, a missing key or a
        // non-boolean value, falls back to sending the video uncompressed.
        val compressed = try {
            param.getJSONObject("data").getBoolean("compressed")
        } catch (t: Throwable) {
            false
        }
        // Builds the reply from a finished video file: the frame at time 0 becomes a JPEG
        // thumbnail, then the video is renamed. It can run on the compressor's callback thread, so
        // results are posted through mainHandler.
        val notifyResult = notifyResult@{ videoPath: String ->
            val videoFile = File(videoPath)
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(videoPath)
            val bitmap = mmr.getFrameAtTime(0)
            // When no frame can be read, the retriever is still released and the call fails
            // without renaming the video.
            if (bitmap == null) {
                MediaUtils.release(mmr)
                mainHandler.post {
                    callback?.onFail()
                }
                return@notifyResult
            }
            // For example, /dir/v.mp4 yields /dir/tmp_thumb_v.jpg. The name comes from the video
            // before its rename below.
            val thumbnailFile = File(videoFile.parentFile, "tmp_thumb_${videoFile.name.replace(".mp4", ".jpg")}")
            val fos = FileOutputStream(thumbnailFile)
            // The thumbnail is written as JPEG at quality 75.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos)
            fos.flush()
            fos.close()
            MediaUtils.release(mmr)
            bitmap.recycle()
            val tempThumbPath = "finfile://${thumbnailFile.name}"
            val newPath = File(videoFile.parentFile, "tmp_${videoFile.name}")
            videoFile.renameTo(newPath)
            val tempVideoPath = "finfile://${newPath.name}"
            mainHandler.post {
                callback?.onSuccess(JSONObject().apply {
                    put("errMsg", "stopRecord:ok")
                    put("tempThumbPath", tempThumbPath)
                    put("tempVideoPath", tempVideoPath)
                })
            }
        }
        CameraManager.proxyCamera.stopRecord(object : CameraWrapper.OnVideoTaken {
            override fun onSuccess(output: String) {
                if (compressed) {
                    val originalFile = File(output)
                    // The compressed copy sits beside the original with a "cps-" prefix, for
                    // example cps-v.mp4, and that copy is what gets renamed and reported.
                    val compressedFile = File(originalFile.parentFile, "cps-${originalFile.name}")

                    compressTask = VideoCompressor.compress(
                            context,
                            VideoCompressParams.of(originalFile.absolutePath, compressedFile.absolutePath)
                    )
                            .onSuccess {
                                notifyResult(compressedFile.absolutePath)
                            }
                            .onError {
                                callback?.onFail()
                            }
                            .onFail {
                                callback?.onFail()
                                compressTask = null
                            }
                            .onComplete {
                                // The uncompressed original is deleted once compression completes.
                                originalFile.delete()
                                compressTask = null
                            }
                            .start()
                } else {
                    notifyResult(output)
                }
            }

            override fun onError(t: Throwable) {
                FinAppTrace.e(TAG, t.message)
                mainHandler.post {
                    callback?.onFail()
                }
            }
        })
    }

    private fun startFrameListener(param: JSONObject, callback: ICallback?) {
        // Only one frame listener may run at a time, so a second start fails while the frame
        // manager is listening.
        if (frameManager.isListening) callback?.onFail()
        else {
            val webviewId = param.getInt("webviewId")
            val cam = CameraManager.obtainCamera(webviewId, context)
            frameManager.start()
            cam.startListenFrame(object : CameraWrapper.OnFrameListener {
                override fun onFrame(frame: ByteArray, width: Int, height: Int) {
                    // Frames are dropped when no camera is working, or when the frame size or
                    // camera id is null. The elvis returns exit onFrame before dispatchFrame is
                    // reached.
                    if (!CameraManager.isWorkingCamera()) return
                    frameManager.dispatchFrame(
                        frame, width, height,
                        cam.getFrameSize() ?: return,
                        cam.getCameraId() ?: return
                    )
                }
            })
            // Success is answered as soon as the listener is attached, before any frame arrives.
            callback?.onSuccess(apiOk("startCameraFrameListener"))
        }
    }

    private fun stopFrameListener(param: JSONObject, callback: ICallback?) {
        val webviewId = param.getInt("webviewId")
        // The camera for this webview is resumed before the frame manager stops, and success is
        // answered without checking the listener state.
        CameraManager.obtainCamera(webviewId, context).resumeCamera()
        frameManager.stop()
        callback?.onSuccess(apiOk("stopCameraFrameListener"))
    }

    private fun removeFrameListener(param: JSONObject, callback: ICallback?) {
        // The callback is handed to the frame manager, and this method sends no reply itself.
        frameManager.remove(callback)
    }

    companion object {
        /**
         * Log tag shared by every trace call in the class.
         */
        private val TAG = CameraModule::class.java.simpleName
    }
}
