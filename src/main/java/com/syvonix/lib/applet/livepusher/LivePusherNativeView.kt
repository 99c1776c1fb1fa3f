/*
 * Hosts a live-pusher native view by handing the work to an ILivePusher implementation that the
 * container names by class. onCreateView has to run first. It creates the pusher and converts the
 * view params to LivePusherParams. It also routes events out through LivePusherCallback and stores
 * the event handler that onInvokeNativeViewTask later uses. onUpdateView and onDestroyView reuse
 * that same pusher. When no implementation is registered, each call does nothing and a blank View
 * is shown.
 */
package com.syvonix.lib.applet.livepusher

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class LivePusherNativeView : INativeView {
    var livePusher: ILivePusher? = null

    var eventHandler: ILivePusher.EventHandler? = null

    override fun onCreateView(context: Context, params: ShowNativeViewParams, eventChannel: INativeView.EventChannel): View {
        // The host app registers its ILivePusher implementation by class name under "live-pusher"
        val nativeViewClasses = (context as FinAppHomeActivity).finAppletContainer.nativeViewClasses
        val livePusherClass = nativeViewClasses?.get("live-pusher")
        if (livePusherClass != null) {
            // Reflection needs a public no-argument constructor. An unknown class name or a class
            // of the wrong type throws here. A second onCreateView replaces the earlier instance.
            livePusher = Class.forName(livePusherClass).newInstance() as ILivePusher
        }

        // A Gson round trip through JSON maps the untyped params map onto LivePusherParams fields.
        // Keys that match no field are dropped.
        livePusher?.onCreateLivePusher(
            context,
            gSon.fromJson(gSon.toJson(params.params), LivePusherParams::class.java),
            params,
            LivePusherCallback(eventChannel)
        )?.let {
            // The handler is bound to the view the pusher returned, so tasks act on the view that
            // is really displayed.
            eventHandler = livePusher?.onCreateEventHandler(context, params.nativeViewId, it)
            return it
        }

        // This is the fallback when the pusher is absent or returns null, since the method must
        // still return a View. A pusher that is present still gets a handler bound to this blank
        // view.
        val view = View(context)
        eventHandler = livePusher?.onCreateEventHandler(context, params.nativeViewId, view)
        return view;
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        livePusher?.onDestroyLivePusher(context, nativeViewId, view)
    }

    override fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: INativeView.ICallback
    ) {
        // This method ignores event names that are not listed here and never calls their callback.
        // With a null eventHandler it drops every task the same way.
        when (invokeNativeViewTaskParams.eventName) {
            "livePusherToggleTorch" -> {
                eventHandler?.livePusherToggleTorch(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSwitchCamera" -> {
                eventHandler?.livePusherSwitchCamera(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSnapshot" -> {
                eventHandler?.livePusherSnapshot(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStartPreview" -> {
                eventHandler?.livePusherStartPreview(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStopPreview" -> {
                eventHandler?.livePusherStopPreview(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStart" -> {
                eventHandler?.livePusherStart(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStop" -> {
                eventHandler?.livePusherStop(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherPause" -> {
                eventHandler?.livePusherPause(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherResume" -> {
                eventHandler?.livePusherResume(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSetMICVolume" -> {
                eventHandler?.livePusherSetMICVolume(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherPlayBGM" -> {
                eventHandler?.livePusherPlayBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherPauseBGM" -> {
                eventHandler?.livePusherPauseBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherResumeBGM" -> {
                eventHandler?.livePusherResumeBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStopBGM" -> {
                eventHandler?.livePusherStopBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSetBGMVolume" -> {
                eventHandler?.livePusherSetBGMVolume(invokeNativeViewTaskParams.data, callback)
            }
        }
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        livePusher?.onUpdateLivePusher(context,
            params.params?.takeIf { it.isNotEmpty() }?.let {
                gSon.fromJson(gSon.toJson(params.params), LivePusherParams::class.java)
            },
            params,
            view)
    }

    companion object
}
