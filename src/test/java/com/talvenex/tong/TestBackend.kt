package com.talvenex.tong

import backend.BackendServer
import com.talvenex.tong.api.HostConfig

/** Starts the backend stand-in once per test class loader and points the app's hosts at it. */
object TestBackend {
    val server: BackendServer by lazy { BackendServer() }
    private var url: String? = null

    @Synchronized
    fun start(): BackendServer {
        if (url == null) url = server.start()
        System.setProperty(HostConfig.PROPERTY, url!!)
        return server
    }
}
