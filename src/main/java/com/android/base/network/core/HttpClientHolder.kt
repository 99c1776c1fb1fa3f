package com.android.base.network.core

import okhttp3.OkHttpClient

/**
 * Holds the one OkHttpClient that every Retrofit service shares; NetworkClient.init() sets it.
 */
class HttpClientHolder private constructor() {

    private var okHttpClient: OkHttpClient? = null

    fun getOkHttpClient(): OkHttpClient? = okHttpClient

    fun setOkHttpClient(client: OkHttpClient) {
        okHttpClient = client
    }

    companion object {
        private val instance = HttpClientHolder()

        @JvmStatic
        fun getInstance(): HttpClientHolder = instance
    }
}
