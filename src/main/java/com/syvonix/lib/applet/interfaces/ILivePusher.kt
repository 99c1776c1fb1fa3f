/*
 * Lets the host supply the live-pusher component's view: onCreateLivePusher builds it from
 * LivePusherParams and placement params, or returns null, and gets a Callback for reporting push
 * state. onCreateEventHandler gives the object that runs the page's pusher tasks for a view and
 * its nativeViewId, onUpdateLivePusher reapplies params, which may be null, and
 * onDestroyLivePusher releases the view.
 */
package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * The host's live pusher (live-pusher component), named by class in FinAppConfig.nativeViewClasses
 * and made with its no-argument constructor.
 */
interface ILivePusher {

    /**
     * Events the pusher raises; state, network, error, background-music progress and volume events
     * carry maps, while background-music start and completion carry none.
     */
    interface Callback {
        fun onStateChange(params: Map<String, Any>)
        fun onNetStatus(params: Map<String, Any>)
        fun onError(params: Map<String, Any>)
        fun onBgmStart()
        fun onBgmProgress(params: Map<String, Any>)
        fun onBgmComplete()
        fun onAudioVolumeNotify(params: Map<String, Any>)
    }

    /**
     * Tasks cover the torch, camera switch, snapshot, preview, pushing, mic volume and background
     * music; each gets the page's data, which may be null, and answers through the callback's
     * onSuccess or onFail.
     */
    interface EventHandler {
        fun livePusherToggleTorch(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSwitchCamera(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSnapshot(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStartPreview(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStopPreview(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStart(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStop(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherPause(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherResume(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSetMICVolume(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherPlayBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherPauseBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherResumeBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherStopBGM(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePusherSetBGMVolume(data: Map<String, Any>?, callback: INativeView.ICallback)
    }

    fun onCreateLivePusher(
        context: Context,
        params: LivePusherParams,
        showParams: ShowNativeViewParams,
        callback: Callback
    ): View?

    fun onCreateEventHandler(context: Context, nativeViewId: String, view: View): EventHandler?

    fun onUpdateLivePusher(context: Context, params: LivePusherParams?, showParams: ShowNativeViewParams, view: View)

    fun onDestroyLivePusher(context: Context, nativeViewId: String, view: View)
}
