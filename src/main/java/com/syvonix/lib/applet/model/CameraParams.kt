package com.syvonix.lib.applet.model

/** A page's camera component: where it sits and how the camera is set up (bound by Gson). */
class CameraParams {
    var cameraId: String? = null
    /** The page (web view) the camera belongs to; one camera is worked per page. */
    var webviewId: Int = 0
    var position: Position = Position()
    /** "normal" or "scanCode". */
    var mode: String? = null
    /** "back" or "front". */
    var devicePosition: String? = null
    /** "auto", "on", "off" or "torch". */
    var flash: String? = null
    /** "low", "medium" or "high". */
    var resolution: String? = null
    /** "small", "medium" or "large". */
    var frameSize: String? = null

    val isScanCodeMode: Boolean get() = mode == "scanCode"

    class Position {
        var left: Float? = null
        var top: Float? = null
        var width: Float? = null
        var height: Float? = null
    }
}
