package com.syvonix.lib.applet.ipc

/**
 * A call to the host's service, kept by name until the service is connected.
 */
data class AidlServerApi(val apiName: String, val api: FinAppAidlServer.() -> Any?)
