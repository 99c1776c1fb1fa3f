/*
 * Builds the OkHttpClient that HttpClientHolder shares: call setConfig, then init. Timeouts are
 * read from the config once, inside init, while the interceptor reads config.headers() on every
 * request, so a later setConfig changes headers but not timeouts.
 */
package com.android.base.network.core

import network.NetworkConfig
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the shared OkHttpClient from a [NetworkConfig]:
 * `NetworkClient.getInstance().setConfig(NetworkConfig()).init()`.
 */
class NetworkClient private constructor() {

    /**
     * Used as is when init runs without setConfig.
     */
    private var config = NetworkConfig()

    fun setConfig(config: NetworkConfig): NetworkClient {
        this.config = config
        return this
    }

    fun init() {
        val client = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(config.readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces any header of the same name already on the request, so the
                // config's value wins.
                config.headers().forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            .build()
        // Each init call swaps in a newly built client.
        HttpClientHolder.getInstance().setOkHttpClient(client)
    }

    companion object {
        private val instance = NetworkClient()

        @JvmStatic
        fun getInstance(): NetworkClient = instance
    }
}
