/*
 * Hosts a pluggable live stream player as a native view. onCreateView resolves the class name
 * configured for "live-player", creates it by reflection, and obtains a view plus an event
 * handler; both stay in fields for the view's lifetime. onInvokeNativeViewTask routes task names
 * to that handler, onUpdateView and onDestroyView delegate to the player, and
 * LivePlayerCallbackAdapter turns player callbacks into channel events. The later methods rely on
 * onCreateView having set those fields; until then they do nothing.
 */
package com.syvonix.lib.applet.livepusher

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class LivePlayerNativeView : INativeView {

    /**
     * Null when no class is mapped to "live-player"; every method below then returns without
     * effect.
     */
    private var livePlayer: ILivePlayer? = null
    /**
     * Created in onCreateView for the returned view, either the player's own or the placeholder,
     * and used by every task in onInvokeNativeViewTask.
     */
    private var eventHandler: ILivePlayer.EventHandler? = null

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // Only a FinAppHomeActivity context works; any other Context makes this cast throw
        // ClassCastException.
        val activity = context as FinAppHomeActivity
        // Instantiate the live player implementation configured for the "live-player" component, if any
        activity.finAppletContainer.componentClassMap()?.get("live-player")?.let {
            // Reflection needs a public no-arg constructor, and the instance must implement
            // ILivePlayer for the cast to succeed.
            livePlayer = Class.forName(it).newInstance() as ILivePlayer
        }
        livePlayer?.let {
            // A JSON round trip converts the untyped params into LivePlayerParams, with Gson
            // matching fields by name.
            val livePlayerParams =
                gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java)
            val view = it.onCreateLivePlayer(context, livePlayerParams, params, LivePlayerCallbackAdapter(eventChannel))
            if (view != null) {
                eventHandler = it.onCreateEventHandler(context, params.nativeViewId, view)
                return view
            }
        }

        // Fall back to an empty placeholder view
        val view =  View(context)
        // Reached when the player returned null or none exists; with a player, the handler is
        // bound to this placeholder.
        eventHandler = livePlayer?.onCreateEventHandler(context, params.nativeViewId, view)
        return view
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        livePlayer?.onDestroyLivePlayer(context, nativeViewId, view)
    }

    override fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: INativeView.ICallback
    ) {
        // Matching is exact and case-sensitive, and casing differs between names: "livePlayerPlay"
        // has a capital P but "liveplayerPause" does not, so callers must send each name exactly
        // as listed. Unlisted names, or a missing handler, leave the callback uncalled.
        when (invokeNativeViewTaskParams.eventName) {
            "livePlayerPlay" -> eventHandler?.livePlayerPlay(invokeNativeViewTaskParams.data, callback)
            "livePlayerMute" -> eventHandler?.livePlayerMute(invokeNativeViewTaskParams.data, callback)
            "liveplayerPause" -> eventHandler?.liveplayerPause(invokeNativeViewTaskParams.data, callback)
            "liveplayerResume" -> eventHandler?.liveplayerResume(invokeNativeViewTaskParams.data, callback)
            "liveplayerStop" -> eventHandler?.liveplayerStop(invokeNativeViewTaskParams.data, callback)
            "liveplayerRequestFullScreen" -> eventHandler?.liveplayerRequestFullScreen(invokeNativeViewTaskParams.data, callback)
            "livePlayerExitFullScreen" -> eventHandler?.livePlayerExitFullScreen(invokeNativeViewTaskParams.data, callback)
            "livePlayerExitPictureInPicture" -> eventHandler?.livePlayerExitPictureInPicture(invokeNativeViewTaskParams.data, callback)
            "liveplayerSnapshot" -> eventHandler?.liveplayerSnapshot(invokeNativeViewTaskParams.data, callback)
        }
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        livePlayer?.let {
            // Empty or null params become null rather than a default LivePlayerParams, so the
            // player can tell "no changes" apart from explicit values.
            it.onUpdateLivePlayer(
                context,
                if (params.params.isNullOrEmpty()) null else gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java),
                params,
                view
            )
        }
    }

    /**
     * Translates ILivePlayer.Callback methods into "live_player_" events on the channel; the
     * picture-in-picture callbacks carry no data and send an empty map.
     */
    private class LivePlayerCallbackAdapter(private val eventChannel: INativeView.EventChannel) :
        ILivePlayer.Callback {
        override fun onStateChange(params: Map<String, Any>) {
            eventChannel.send("live_player_statechange", params)
        }

        override fun onFullScreenChange(params: Map<String, Any>) {
            eventChannel.send("live_player_fullscreenchange", params)
        }

        override fun onNetStatus(params: Map<String, Any>) {
            eventChannel.send("live_player_netstatus", params)
        }

        override fun onAudioVolumeNotify(params: Map<String, Any>) {
            eventChannel.send("live_player_audiovolumenotify", params)
        }

        override fun onEnterPictureInPicture() {
            eventChannel.send("live_player_enterpictureinpicture", emptyMap())
        }

        override fun onLeavePictureInPicture() {
            eventChannel.send("live_player_leavepictureinpicture", emptyMap())
        }
    }
}
