/*
 * Lets the host supply the live-player component's view: onCreateLivePlayer builds it from
 * LivePlayerParams and placement params, or returns null, and gets a Callback for reporting the
 * player's state. onCreateEventHandler gives the object that runs the page's player tasks for a
 * view and its nativeViewId, onUpdateLivePlayer reapplies params, which may be null, and
 * onDestroyLivePlayer releases the view.
 */
package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * The host's live player (live-player component), named by class in FinAppConfig.nativeViewClasses
 * and made with its no-argument constructor.
 */
interface ILivePlayer {

    /**
     * Events the player raises; state, full-screen, network and volume changes carry their data as
     * maps, while picture-in-picture entry and exit carry none.
     */
    interface Callback {
        fun onStateChange(params: Map<String, Any>)
        fun onFullScreenChange(params: Map<String, Any>)
        fun onNetStatus(params: Map<String, Any>)
        fun onAudioVolumeNotify(params: Map<String, Any>)
        fun onEnterPictureInPicture()
        fun onLeavePictureInPicture()
    }

    /**
     * Each task gets the page's data, which may be null, and answers through the given callback's
     * onSuccess or onFail.
     */
    interface EventHandler {
        fun livePlayerPlay(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePlayerMute(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerPause(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerResume(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerStop(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerRequestFullScreen(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePlayerExitFullScreen(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun livePlayerExitPictureInPicture(data: Map<String, Any>?, callback: INativeView.ICallback)
        fun liveplayerSnapshot(data: Map<String, Any>?, callback: INativeView.ICallback)
    }

    fun onCreateLivePlayer(
        context: Context,
        params: LivePlayerParams,
        showParams: ShowNativeViewParams,
        callback: Callback
    ): View?

    fun onCreateEventHandler(context: Context, nativeViewId: String, view: View): EventHandler?

    fun onUpdateLivePlayer(context: Context, params: LivePlayerParams?, showParams: ShowNativeViewParams, view: View)

    fun onDestroyLivePlayer(context: Context, nativeViewId: String, view: View)
}
