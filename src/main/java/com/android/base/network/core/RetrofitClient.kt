/*
 * Creates Retrofit service proxies, keeping one Retrofit per host string so later calls for that
 * host reuse it.
 */
package com.android.base.network.core

import retrofit2.Retrofit

/**
 * Creates Retrofit services, one Retrofit per base URL.
 */
class RetrofitClient private constructor() {

    private val retrofits = HashMap<String, Retrofit>()

    fun <T> createService(host: String, service: Class<T>): T {
        // The lock makes check-and-insert atomic, so two threads never build two Retrofits for one
        // host.
        val retrofit = synchronized(retrofits) {
            retrofits.getOrPut(host) { RetrofitFactory.createRetrofit(host) }
        }
        return retrofit.create(service)
    }

    companion object {
        private val instance = RetrofitClient()

        @JvmStatic
        fun getInstance(): RetrofitClient = instance
    }
}
