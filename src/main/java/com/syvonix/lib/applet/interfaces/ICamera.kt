/*
 * Lets the host supply the camera component's view: onCreateCamera builds it from CameraParams and
 * placement params, or returns null, and gets a Callback through which the view reports init,
 * errors, stop and scanned codes. onCreateEventHandler gives the object that runs the page's
 * camera tasks for a view and its nativeViewId, onUpdateCamera reapplies params, which may be
 * null, and onDestroyCamera releases the view.
 */
package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * The host's camera view (camera component as a native view), named by class in
 * FinAppConfig.nativeViewClasses and made with its no-argument constructor.
 */
interface ICamera {

    /**
     * Events the camera view raises; init and scan results carry their data as maps, while errors
     * and stop carry none.
     */
    interface Callback {
        fun onInitDone(params: Map<String, Any>)
        fun onError()
        fun onStop()
        fun onScanCode(params: Map<String, Any>)
    }

    /**
     * Each task gets the page's data, which may be null, and answers through the given callback's
     * onSuccess or onFail.
     */
    interface EventHandler {
        fun takeCameraPhoto(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun startCameraRecord(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun stopCameraRecord(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun cameraFrameListenerStart(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun cameraFrameListenerStop(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun setCameraZoom(data: Map<String, Any>?, callback: INativeView.ICallback)
    }

    fun onCreateCamera(
        context: Context,
        params: CameraParams,
        showParams: ShowNativeViewParams,
        callback: Callback
    ): View?

    fun onCreateEventHandler(context: Context, nativeViewId: String, view: View): EventHandler?

    fun onUpdateCamera(context: Context, params: CameraParams?, showParams: ShowNativeViewParams, view: View)

    fun onDestroyCamera(context: Context, nativeViewId: String, view: View)
}
