package com.syvonix.lib.applet.model

/** A task a page sends to one of its native views: the task's name and its data. */
class InvokeNativeViewTaskParams(
    val eventName: String?,
    val data: Map<String, Any>? = null
)
