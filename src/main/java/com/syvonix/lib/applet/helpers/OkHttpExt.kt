/*
 * Extensions that set up OkHttp client and request builders for the applet network layer. Each
 * client-builder helper returns the same builder so the helpers can be chained: TLS 1.2 setup on
 * old devices, debug logging, the default trust and host name checks, and a cookie jar per app id
 * taken from a shared map. The request helpers add a fixed set of mop- headers and leave out
 * optional values that are blank. A JSONObject helper checks a server answer for success.
 */
package com.syvonix.lib.applet.helpers

import android.os.Build
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import com.syvonix.lib.applet.main.ActivityRegistry
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.network.TlsSocketFactoryCompat
import com.syvonix.lib.applet.network.cookiejar.ClearableCookieJar
import com.syvonix.lib.applet.network.cookiejar.PersistentCookieJar
import com.syvonix.lib.applet.network.cookiejar.cache.SetCookieCache
import com.syvonix.lib.applet.rest.cookiejar.persistence.SharedPrefsCookiePersistor
import com.syvonix.xlog.FLog
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Holds one cookie jar per app id for the life of the process. Entries are only added in
 * getCookieJar, which is synchronized, so two clients built for the same app id share one jar.
 */
internal val cookieJarMap: MutableMap<String, ClearableCookieJar> by lazy { LinkedHashMap<String, ClearableCookieJar>() }

@Synchronized
private fun getCookieJar(appId: String): ClearableCookieJar {
    // Returns the cached jar if there is one; otherwise it builds a jar persisted through the
    // context registered for that appId and stores it before returning.
    return cookieJarMap[appId] ?: run {
        PersistentCookieJar(
            appId,
            SetCookieCache(),
            SharedPrefsCookiePersistor(ActivityRegistry.getContext(appId))
        ).also { cookieJarMap[appId] = it }
    }
}

// Enables TLS 1.2 on devices below API 21.
internal fun OkHttpClient.Builder.sslSocketCompat(): OkHttpClient.Builder {
    // On API 21 and above the builder is returned unchanged.
    if (Build.VERSION.SDK_INT < 21) {
        try {
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, null, null)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            // The trust manager comes from the default factory with a null KeyStore, which means
            // the system trust store. If no X509TrustManager is found, first() throws and the
            // catch below handles it.
            sslSocketFactory(TlsSocketFactoryCompat(), trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first())

            // Specs are tried in this order: TLS 1.2-only modern, then the compatible set, then
            // cleartext so plain http still works.
            connectionSpecs(
                listOf(
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(
                            TlsVersion.TLS_1_2
                        )
                        .build(),
                    ConnectionSpec.COMPATIBLE_TLS,
                    ConnectionSpec.CLEARTEXT
                )
            )
        } catch (exc: java.lang.Exception) {
            // A failure is only printed. Any setting applied before the throw, such as the socket
            // factory, stays on the builder.
            exc.printStackTrace()
        }
    }
    return this
}

@JvmOverloads
internal fun OkHttpClient.Builder.addHttpLoggingInterceptor(
    isDebugMode: Boolean,
    level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
): OkHttpClient.Builder {
    // Outside debug mode nothing is added. The default level, BODY, logs headers and full bodies.
    if (isDebugMode) {
        addInterceptor(
            HttpLoggingInterceptor().setLevel(level)
        )
    }
    return this
}

// Uses the platform's default certificate and host name checks.
internal fun OkHttpClient.Builder.ignoreCertAuth(): OkHttpClient.Builder {
    val trustManager: X509TrustManager
    val sslSocketFactory: SSLSocketFactory = try {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        // IllegalStateException is not a GeneralSecurityException, so it is not caught below and
        // reaches the caller unwrapped.
        trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw IllegalStateException("No X509TrustManager available")
        SSLContext.getInstance("SSL").apply {
            init(null, arrayOf<X509TrustManager>(trustManager), null)
        }.socketFactory
    } catch (e: GeneralSecurityException) {
        // Checked security exceptions, such as an unknown algorithm, are rethrown unchecked.
        throw RuntimeException(e)
    }

    sslSocketFactory(sslSocketFactory, trustManager)
    hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())

    return this
}

internal fun OkHttpClient.Builder.setCookieJar(appContext: FinAppContext): OkHttpClient.Builder {
    val appId = appContext.appId
    FLog.i("OkHttp", "setCookieJar appId:$appId")
    // If appId is null, only an error is logged and the builder keeps whatever cookie jar it
    // already had.
    appId?.let {
        cookieJar(getCookieJar(it))
    } ?: FLog.e("OkHttp", "appId should not be null!")
    return this
}

public fun Request.Builder.addNonBlankHeader(name: String, value: String?): Request.Builder {
    // Null, empty and whitespace-only values are skipped. For example, "  " adds no header.
    if (value == null || value.isBlank()) {
        return this
    }
    return addHeader(name, value)
}

public fun Request.Builder.addCommonHeaders(
    sdkKey: String? = null,
    sdkFingerprint: String? = null,
    encryptionType: String? = null
): Request.Builder {
    // addHeader appends, so calling this twice on one builder sends duplicate headers. A null
    // sdkKey is sent as an empty value, encryptionType falls back to "MD5", and the fingerprint
    // header is omitted when blank.
    return this.addHeader(
        "mop-sdk-key", sdkKey ?: ""
    ).addHeader(
        "mop-sdk-version", "android_2.40.1"
    ).addHeader(
        "mop-encryption-type", encryptionType ?: "MD5"
    ).addHeader(
        "Connection", "close"
    ).addNonBlankHeader(
        "mop-sdk-fingerprint", sdkFingerprint
    )
}

/** Whether a store answer (held under "data") is missing or carries an error code. */
fun org.json.JSONObject.isServerFail(): Boolean = optJSONObject("data")?.optString("errcode") != "OK"
