package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * A native view a page shows among its web content (live pusher, live player, camera): made,
 * updated, sent tasks and destroyed by the page.
 */
interface INativeView {

    /** Sends the view's events to the page. */
    interface EventChannel {
        fun send(eventName: String, params: Map<String, Any>)
    }

    /** Answers one task sent to the view. */
    interface ICallback {
        fun onSuccess(result: Map<String, Any>?)
        fun onFail(result: Map<String, Any>?)
    }

    fun onCreateView(context: Context, params: ShowNativeViewParams, eventChannel: EventChannel): View

    fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View)

    fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: ICallback
    )

    fun onDestroyView(context: Context, nativeViewId: String, view: View)
}
