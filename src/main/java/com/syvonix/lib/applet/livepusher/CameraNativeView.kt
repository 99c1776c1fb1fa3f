/*
 * Hosts a pluggable camera as a native view. onCreateView looks up the class name configured for
 * the "camera" component, creates it by reflection, and asks it for a view and an event handler;
 * both are kept in fields for later calls. onInvokeNativeViewTask forwards named tasks to that
 * handler, onUpdateView and onDestroyView pass straight to the camera, and CameraCallbackAdapter
 * turns camera callbacks into channel events. onCreateView has to run first, because the other
 * methods do nothing while those fields are null.
 */
package com.syvonix.lib.applet.livepusher

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ICamera
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class CameraNativeView : INativeView {

    /**
     * Set only in onCreateView. It stays null when no class is mapped to "camera", and then every
     * other method here does nothing.
     */
    private var camera: ICamera? = null
    /**
     * Bound to the view onCreateView returned; onInvokeNativeViewTask reaches the camera only
     * through it.
     */
    private var eventHandler: ICamera.EventHandler? = null

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // The cast throws ClassCastException if this view is created with any other kind of
        // Context.
        val activity = context as FinAppHomeActivity
        // Instantiate the camera implementation configured for the "camera" component, if any
        activity.finAppletContainer.componentClassMap()?.get("camera")?.let {
            // Class.forName plus newInstance needs a loadable class with a public no-arg
            // constructor, and the result must implement ICamera or the cast throws.
            camera = Class.forName(it).newInstance() as ICamera
        }
        camera?.let {
            // Serializing the untyped params to JSON and parsing them back lets Gson map them onto
            // CameraParams fields by name.
            val cameraParams =
                gSon.fromJson(gSon.toJson(params.params), CameraParams::class.java)
            val view = it.onCreateCamera(context, cameraParams, params, CameraCallbackAdapter(eventChannel))
            if (view != null) {
                eventHandler = it.onCreateEventHandler(context, params.nativeViewId, view)
                return view
            }
        }

        // Fall back to an empty placeholder view
        val view =  View(context)
        // Runs when the camera returned no view, so its handler is bound to the placeholder
        // instead; it stays null when no camera was created.
        eventHandler = camera?.onCreateEventHandler(context, params.nativeViewId, view)
        return view
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        camera?.onDestroyCamera(context, nativeViewId, view)
    }

    override fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: INativeView.ICallback
    ) {
        // Names must match exactly; an unknown name or a null handler does nothing, and the
        // callback is not invoked here.
        when (invokeNativeViewTaskParams.eventName) {
            "takeCameraPhoto" -> eventHandler?.takeCameraPhoto(invokeNativeViewTaskParams.data, callback)
            "startCameraRecord" -> eventHandler?.startCameraRecord(invokeNativeViewTaskParams.data, callback)
            "stopCameraRecord" -> eventHandler?.stopCameraRecord(invokeNativeViewTaskParams.data, callback)
            "cameraFrameListenerStart" -> eventHandler?.cameraFrameListenerStart(invokeNativeViewTaskParams.data, callback)
            "cameraFrameListenerStop" -> eventHandler?.cameraFrameListenerStop(invokeNativeViewTaskParams.data, callback)
            "setCameraZoom" -> eventHandler?.setCameraZoom(invokeNativeViewTaskParams.data, callback)
        }
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        camera?.let {
            // Null or empty params reach the camera as null instead of a CameraParams, so an
            // update carrying {} does not reset fields to defaults.
            it.onUpdateCamera(
                context,
                if (params.params.isNullOrEmpty()) null else gSon.fromJson(gSon.toJson(params.params), CameraParams::class.java),
                params,
                view
            )
        }
    }

    /**
     * Gives each ICamera.Callback method a fixed event name; callbacks without data send an empty
     * map, so listeners always get a map.
     */
    private class CameraCallbackAdapter(private val eventChannel: INativeView.EventChannel) :
        ICamera.Callback {
        override fun onInitDone(params: Map<String, Any>) {
            eventChannel.send("camera_initdone", params)
        }

        override fun onError() {
            eventChannel.send("camera_error", emptyMap())
        }

        override fun onStop() {
            eventChannel.send("camera_stop", emptyMap())
        }

        override fun onScanCode(params: Map<String, Any>) {
            eventChannel.send("camera_scancode", params)
        }
    }
}
