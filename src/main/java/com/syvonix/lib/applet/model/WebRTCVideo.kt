package com.syvonix.lib.applet.model

import android.view.SurfaceView

/**
 * A WebRTC video the media engine made for insert/updateWebRTCVideo: the surface it renders to
 * and the params of the call, whose position (dp) places it.
 */
class WebRTCVideo(val params: Params, val surfaceView: SurfaceView) {

    data class Params(val position: Position? = null)

    data class Position(val left: Int = 0, val top: Int = 0, val width: Int = 0, val height: Int = 0)
}
