/*
 * Rewrites outgoing requests from a store configuration passed as a JSON header. The header is
 * parsed into FinStoreConfig with gSon and is always removed before sending. Without a usable
 * config, only default common headers are added. Otherwise the config's SDK key, fingerprint and
 * crypt type go into the headers. When a server is configured, the URL prefix is swapped for it,
 * with APM report paths using apmServer. Every request also gets a lang header from the default
 * locale.
 */
package com.syvonix.lib.applet.network

import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.helpers.addCommonHeaders
import java.util.Locale

internal class StoreConfigInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val reqBuilder = req.newBuilder()

        val configJson = req.header("fin-applet-store-config-json")
        // A missing header or malformed JSON gives null, so the request goes out with default
        // common headers.
        val storeConfig: FinStoreConfig? = try {
            gSon.fromJson(configJson, FinStoreConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        reqBuilder.removeHeader("fin-applet-store-config-json")

        val requestBuilder = if (storeConfig == null) {
            reqBuilder.addCommonHeaders()
        } else {
            val isApmUrl = req.url.encodedPath.contains("runtime/data-report/apm/private")

            val apiServer = if (isApmUrl) {
                storeConfig.apmServer
            } else {
                storeConfig.apiServer
            }

            if (apiServer.isNullOrEmpty()) {
                reqBuilder.addCommonHeaders(storeConfig.sdkKey, storeConfig.fingerprint, storeConfig.cryptType)
            } else {
                val url = req.url.toString()
                // The prefix is everything before /api/v1/mop/, or before /api/v2/mop/ when v1 is
                // absent, and apiServer replaces it while the tail stays. If neither marker
                // occurs, the whole URL becomes apiServer.
                val path = url.substringBefore("/api/v1/mop/", url.substringBefore("/api/v2/mop/"))
                val newUrlStr = url.replace(path, apiServer, false)
                reqBuilder.addCommonHeaders(storeConfig.sdkKey, storeConfig.fingerprint, storeConfig.cryptType)
                    .url(newUrlStr.toHttpUrl())
            }
        }
        val language = Locale.getDefault().language
        val newReq = requestBuilder.addHeader("lang", language).build()

        return chain.proceed(newReq)
    }
}
