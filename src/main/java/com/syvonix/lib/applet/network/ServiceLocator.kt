package com.syvonix.lib.applet.network

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.helpers.addHttpLoggingInterceptor
import com.syvonix.lib.applet.helpers.sslSocketCompat
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Retrofit clients of the store REST API. Each request names its store in the
 * "fin-applet-store-config-json" header; StoreConfigInterceptor sends it to that store's server.
 */
internal object ServiceLocator {

    val restClient: Retrofit by lazy { createRestClient(15L) }

    /** For the encrypted requests, whose answers take longer to make. */
    val secondaryRestClient: Retrofit by lazy { createRestClient(30L) }

    private fun createRestClient(timeoutSeconds: Long): Retrofit {
        val finAppConfig = FinAppClient.finAppConfig
        val apiUrl = finAppConfig?.apiUrl?.takeIf { it.isNotBlank() } ?: "https://localhost"
        val apiPrefix = finAppConfig?.apiPrefix ?: "/api/v1/mop/"
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(StoreConfigInterceptor())
            .addInterceptor(GzipRequestInterceptor())
            .sslSocketCompat()
            .addHttpLoggingInterceptor(finAppConfig?.isDebugMode ?: false)
            .build()
        return Retrofit.Builder()
            .baseUrl(apiUrl.trimEnd('/') + "/" + apiPrefix.trim('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gSon))
            .build()
    }
}
