/*
 * Adapts ILivePusher.Callback to an INativeView.EventChannel. Each callback forwards its params
 * unchanged under a fixed "live_pusher_*" event name, so the pusher can report state, network,
 * error, background-music and audio-volume events without knowing the channel. The two callbacks
 * that receive no params send an empty map instead.
 */
package com.syvonix.lib.applet.livepusher

import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView

class LivePusherCallback(private val eventChannel: INativeView.EventChannel
) : ILivePusher.Callback {
    override fun onStateChange(params: Map<String, Any>) {
        eventChannel.send("live_pusher_statechange", params)
    }

    override fun onNetStatus(params: Map<String, Any>) {
        eventChannel.send("live_pusher_netstatus", params)
    }

    override fun onError(params: Map<String, Any>) {
        eventChannel.send("live_pusher_error", params)
    }

    override fun onBgmStart() {
        eventChannel.send("live_pusher_bgmstart", mapOf<String, Any>())
    }

    override fun onBgmProgress(params: Map<String, Any>) {
        eventChannel.send("live_pusher_bgmprogress", params)
    }

    override fun onBgmComplete() {
        eventChannel.send("live_pusher_bgmcomplete", mapOf<String, Any>())
    }

    override fun onAudioVolumeNotify(params: Map<String, Any>) {
        eventChannel.send("live_pusher_audiovolumenotify", params)
    }
}
