package com.syvonix.lib.applet.model

/** A page's request to show or update a native view: its id and the component's params. */
class ShowNativeViewParams(
    val nativeViewId: String,
    val params: Map<String, Any>? = null
)
