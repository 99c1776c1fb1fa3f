/*
 * Fetches an applet's metadata from the configured store server and turns it into a FinApplet,
 * either asynchronously through callbacks or blocking with a FinResult. The public entry points
 * choose between the plain and the secondary rest service based on encryptServerData. They also
 * choose between a fixed-sequence path for review builds and the gray-release path, then build and
 * sign the request and hand the Retrofit call to one of four handlers. The handlers convert the
 * store payload using the StoreManager's appletStore and copy the body hashcode onto the result.
 * They report failures through onError and, for release applets only, through an access-exception
 * event. The encrypted handlers compare a per-request UUID against the decrypted payload before
 * trusting it.
 */
package com.syvonix.lib.applet.appinfo

import android.annotation.SuppressLint
import android.app.Application
import com.talvenex.tong.R
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.helpers.doAsync
import com.syvonix.lib.applet.helpers.isEqual
import com.syvonix.lib.applet.helpers.orDefault
import com.syvonix.lib.applet.main.load.FinResult
import com.syvonix.lib.applet.modules.common.DeviceIdHelper
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.network.locator.RestServiceProvider
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.AppletInfoReq
import com.syvonix.lib.applet.rest.model.AppletInfoReqExt
import com.syvonix.lib.applet.rest.model.AppletInfoVersionReq
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.Exp
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.utils.MainThread
import java.net.SocketTimeoutException
import java.util.UUID

/**
 * Holds the application, app config and store config used by every request. It keeps no
 * per-request state, so one instance can serve overlapping calls; each call's state lives in
 * locals and callback closures.
 */
class AppInfoManager(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {

    companion object {

    }

    /**
     * The device id is computed on first use and then reused for every request this instance
     * sends, in both the plain and the encrypted branches.
     */
    private val deviceIdLazy by lazy { DeviceIdHelper(application).getDeviceId() }

    /**
     * Asynchronous lookup by code id. Both branches send the same AppletInfoReq carrying a single
     * userId ext info and forward the caller's applet hashcode and QR-code sign. The sequence is
     * passed as null, so any recorded event carries sequence -1. The path argument is used only to
     * build the URL written into failure events, not to route the call.
     */
    fun requestAppletInfo(
        codeId: String,
        appType: String,
        mopQrCodeSign: String,
        applet: FinApplet?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // The UUID ties this request to its encrypted response: enqueueEncryptedRequest rejects a
        // decrypted payload whose uuid differs.
        val uuid = UUID.randomUUID().toString()
        if (finStoreConfig.encryptServerData) {
            val restService = RestServiceProvider.getSecondaryRestService()
            // The whole store config is serialized to JSON and sent as the first service argument
            // in both branches.
            val storeConfigMap = gSon.toJson(finStoreConfig)
            val deviceId = deviceIdLazy
            val hashcode = applet?.hashcode
            val req = AppletInfoReq(
                finStoreConfig.apiServer,
                codeId,
                emptyList(),
                extInfos = listOf(AppletInfoReqExt(key = "userId",
                    value = finAppConfig.userId
                )),
                appType = appType
            )
            // The uuid is assigned before generateSign runs, so the request already holds it when
            // the signature is computed.
            req.uuid = uuid
            req.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
            enqueueEncryptedRequest(
                codeId, appType, null, applet, "runtime/gray-release/app",
                restService.getAppletInfoV2(
                    storeConfigMap,
                    deviceId,
                    hashcode,
                    mopQrCodeSign,
                    req
                ),
                uuid,
                onSuccess,
                onError
            )
        } else {
            val restService = RestServiceProvider.getRestService()
            val storeConfigMap = gSon.toJson(finStoreConfig)
            val deviceId = deviceIdLazy
            val hashcode = applet?.hashcode
            val req = AppletInfoReq(
                finStoreConfig.apiServer,
                codeId,
                emptyList(),
                extInfos = listOf(AppletInfoReqExt(key = "userId",
                    value = finAppConfig.userId
                )),
                appType = appType
            )
            req.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
            enqueueRequest(
                codeId, appType, null, applet, "runtime/gray-release/app",
                restService.getAppletInfo(storeConfigMap, deviceId, hashcode, mopQrCodeSign, req),
                onSuccess,
                onError
            )
        }
    }

    /**
     * Blocking counterpart of enqueueEncryptedRequest: call.execute() runs on the caller's thread,
     * and the callbacks are invoked before this method returns. That is why loadAppletInfoSync can
     * read their results right after the call.
     */
    private fun handleEncryptedResponse(
        appId: String,
        appType: String,
        appSequence: Int?,
        applet: FinApplet?,
        path: String,
        call: Call<ApiResponse<EncryptInfo<FinStoreApp>>>,
        uuid: String,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // Starts from the caller's applet, so a successful response with no data still succeeds
        // with that applet. For example, applet non-null and data null gives onSuccess(applet)
        // with its hashcode replaced by the body's.
        var finalApplet: FinApplet? = applet
        // Default URL for failure events; it is replaced by the real request URL only when an HTTP
        // response exists.
        var url: String = finStoreConfig.apiServer + path

        try {
            var errLog: String = ""
            val response = call.execute()

            if (response.isSuccessful) {
                // A successful response with an empty body throws here; the catch below turns that
                // into the generic network error.
                var body = response.body()!!

                body.data?.apply {
                    val decryptInfo = decryptInfo(
                        finStoreConfig.sdkSecret,
                        FinStoreApp::class.java
                    )
                    // Only a payload whose decrypted uuid matches this request's uuid is
                    // converted. On a mismatch, the return exits the whole method because apply is
                    // inline, so neither onSuccess nor an event follows.
                    finalApplet = if (decryptInfo.uuid == uuid) {
                        decryptInfo.data!!.toFinApplet(
                            createStoreManager().appletStore,
                            appType,
                            finStoreConfig.apiServer,
                            body.hashcode
                        )
                    } else {
                        onError(
                            ApiError(
                                "DECRYPT_DATA_ERROR",
                                application.getString(R.string.fin_applet_data_decrypt_failure)
                            ).apply { httpStatusCode = response.code() })
                        return
                    }
                }

                // This mutates the caller's applet object when no new data arrived, since
                // finalApplet still refers to it.
                finalApplet?.hashcode = body.hashcode
                finalApplet?.run {
                    onSuccess(this)
                } ?: apply {
                    // On a successful response the error body is normally absent, so Gson gets
                    // null and returns null. The fallback then supplies the generic
                    // network-exception message.
                    val error = gSon.fromJson(
                        response.errorBody()?.string(),
                        ApiError::class.java
                    ) ?: ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception))
                    error.httpStatusCode = response.code()
                    onError(error)
                }

            } else {
                val code = response.code()
                val error = response.errorBody()?.string()
                val wrapErr = gSon.fromJson(error, ApiError::class.java).apply { httpStatusCode = code }
                onError(wrapErr)
                // Records the URL that was actually requested instead of the configured base plus
                // path.
                url = response.raw().request.url.toString()
                errLog = error.orEmpty()
                // The event is posted to the main thread here, whereas the enqueue handlers call
                // recordReleaseEvent directly inside their callbacks.
                MainThread.get().post {
                     recordReleaseEvent(
                         appletId = appId,
                         appletVersion = "",
                         appletSequence = appSequence.orDefault(-1),
                         appletType = appType,
                         isGrayVersion = false,
                         frameworkVersion = "",
                         organId = "",
                         apiUrl = finStoreConfig.apiServer,
                         url = url,
                         desc = errLog,
                         timestamp = System.currentTimeMillis(),
                     )
                }
            }
        } catch (e: Throwable) {
            // Both branches hand the caller the same generic network error. Only the logged
            // description differs: a timeout with a blank message is logged as "Socket timeout".
            var errLog: String
            if (e is SocketTimeoutException) {
                errLog = e.localizedMessage.ifBlank { "Socket timeout" }
                onError(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            } else {
                errLog = e.localizedMessage.orEmpty()
                onError(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            }
            // In the exception path the URL stays the configured base plus path, because no
            // response is available to read it from.
            MainThread.get().post {
                recordReleaseEvent(
                    appletId = appId,
                    appletVersion = "",
                    appletSequence = appSequence.orDefault(-1),
                    appletType = appType,
                    isGrayVersion = false,
                    frameworkVersion = "",
                    organId = "",
                    apiUrl = finStoreConfig.apiServer,
                    url = url,
                    desc = errLog,
                    timestamp = System.currentTimeMillis(),
                )
            }
        }
    }

    /**
     * Blocking lookup that returns whichever of applet or error the handler reported. Routing
     * matches requestAppletVersionInfo. With appType "review" and appSequence 3, it fetches
     * runtime/app/<appId>/3. With appType "release", or review with sequence 0, it posts a
     * GrayAppletVersionReq to the gray-release path. The caller's thread is blocked for the whole
     * network round trip.
     */
    fun loadAppletInfoSync(
        appId: String,
        appType: String,
        appSequence: Int?,
        applet: FinApplet?,
        grayAppletVersionReq: List<GrayAppletVersionConfig>?
    ): FinResult<FinApplet, ApiError> {
        val uuid = UUID.randomUUID().toString()
        // The blocking request reports through these callbacks before returning
        var finalApplet: FinApplet? = null
        // Both start null, and each handler path sets exactly one of them through the callbacks
        // below.
        var finalError: ApiError? = null
        val onSuccess: (FinApplet) -> Unit = { finalApplet = it }
        val onError: (ApiError) -> Unit = { finalError = it }

        // A review build is fetched by its exact sequence only when the sequence is not 0.
        // Otherwise the server picks the version through the gray-release rules.
        if (appType == "review" && !appSequence.isEqual(0)) {
            if (finStoreConfig.encryptServerData) {
                val url = "runtime/app/$appId/$appSequence"
                handleEncryptedResponse(
                    appId,
                    appType,
                    appSequence,
                    applet,
                    url,
                    RestServiceProvider.getSecondaryRestService()
                        .getAppletInfoV2(gSon.toJson(finStoreConfig), deviceIdLazy, AppletInfoVersionReq(appId, appSequence!!, finAppConfig.userId)
                            .also {
                                // The uuid is set before signing, as in requestAppletInfo. This
                                // review-by-sequence call sends no hashcode, unlike the
                                // gray-release calls.
                                it.uuid = uuid
                                it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                            }),
                    uuid,
                    onSuccess,
                    onError
                )
            } else {
                val url = "runtime/app/$appId/$appSequence"
                handleResponse(
                    appId,
                    appType,
                    appSequence,
                    applet,
                    url,
                    RestServiceProvider.getRestService()
                        .getAppletInfo(gSon.toJson(finStoreConfig), deviceIdLazy, appId, appSequence!!),
                    onSuccess,
                    onError
                )
            }
        } else {
            if (finStoreConfig.encryptServerData) {
                val url = "runtime/gray-release/app"
                handleEncryptedResponse(
                    appId,
                    appType,
                    appSequence,
                    applet,
                    url,
                    RestServiceProvider.getSecondaryRestService().getAppletInfoV2(
                        gSon.toJson(finStoreConfig),
                        deviceIdLazy,
                        applet?.hashcode,
                        GrayAppletVersionReq(appId, grayAppletVersionReq.orEmpty(), Exp()).also {
                            // The gray request uses generateSignV2 in the encrypted branch, while
                            // the plain branch below uses generateSign. A null config list is sent
                            // as an empty list.
                            it.uuid = uuid
                            it.generateSignV2(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                        }),
                    uuid,
                    onSuccess,
                    onError
                )
            } else {
                val url = "runtime/gray-release/app"
                handleResponse(
                    appId,
                    appType,
                    appSequence,
                    applet,
                    url,
                    RestServiceProvider.getRestService().getAppletInfo(
                        gSon.toJson(finStoreConfig),
                        deviceIdLazy,
                        applet?.hashcode,
                        GrayAppletVersionReq(appId, grayAppletVersionReq.orEmpty(), Exp()).also {
                            it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                        }
                    ),
                    onSuccess,
                    onError
                )
            }
        }
        // FinResult receives the values captured by the callbacks during the blocking call above.
        return FinResult(finalApplet, finalError)
    }

    /**
     * Blocking handler for unencrypted responses. It follows handleEncryptedResponse's flow
     * without decryption or uuid checking. When the data is null it falls back to the caller's
     * applet.
     */
    private fun handleResponse(
        appId: String,
        appType: String,
        appSequence: Int?,
        applet: FinApplet?,
        path: String,
        call: Call<ApiResponse<FinStoreApp>>,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        var finalApplet: FinApplet? = applet
        var url: String = finStoreConfig.apiServer + path
        try {
            var errLog: String = ""
            val response = call.execute()
            if (response.isSuccessful) {
                val body = response.body()!!
                body.data?.run {
                    finalApplet = this.toFinApplet(
                        createStoreManager().appletStore,
                        appType,
                        finStoreConfig.apiServer,
                        body.hashcode
                    )
                }
                // As in the encrypted handler, this writes the server hashcode onto the caller's
                // applet when no new payload was returned.
                finalApplet?.hashcode = body.hashcode
                finalApplet?.run { onSuccess(this) } ?: apply {
                    // Here the parsed error body is used directly, without the generic fallback
                    // that handleEncryptedResponse applies.
                    val error = gSon.fromJson(response.errorBody()?.string(), ApiError::class.java)
                    error.httpStatusCode = response.code()
                    onError(error)
                }
            } else {
                val code = response.code()
                val error = response.errorBody()?.string()
                val wrapErr = gSon.fromJson(error, ApiError::class.java).apply { httpStatusCode = code}
                onError(wrapErr)
                // Failure events carry the real request URL once an HTTP response exists.
                url = response.raw().request.url.toString()
                errLog = error.orEmpty()
                MainThread.get().post {
                     recordReleaseEvent(
                         appletId = appId,
                         appletVersion = "",
                         appletSequence = appSequence.orDefault(-1),
                         appletType = appType,
                         isGrayVersion = false,
                         frameworkVersion = "",
                         organId = "",
                         apiUrl = finStoreConfig.apiServer,
                         url = url,
                         desc = errLog,
                         timestamp = System.currentTimeMillis(),
                     )
                }
            }
    } catch (e: Throwable) {
            // Any exception from execute, the body unwrap or the conversion ends up here and is
            // reported as the generic network error.
            var errLog: String
            if (e is SocketTimeoutException) {
                errLog = e.localizedMessage.ifBlank { "Socket timeout" }
                onError(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            } else {
                errLog = e.localizedMessage.orEmpty()
                onError(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            }
        // This posts from the catch block, so thrown failures are logged with the configured base
        // URL plus path.
        MainThread.get().post {
            recordReleaseEvent(
                appletId = appId,
                appletVersion = "",
                appletSequence = appSequence.orDefault(-1),
                appletType = appType,
                isGrayVersion = false,
                frameworkVersion = "",
                organId = "",
                apiUrl = finStoreConfig.apiServer,
                url = url,
                desc = errLog,
                timestamp = System.currentTimeMillis(),
            )
        }
        }
    }

    /**
     * Asynchronous twin of loadAppletInfoSync, with the same four-way routing on review sequence
     * and encryption. It returns immediately and reports later through onSuccess or onError from
     * the enqueue handlers.
     */
    fun requestAppletVersionInfo(
        appId: String,
        appType: String,
        appSequence: Int?,
        applet: FinApplet?,
        grayAppletVersionReq: List<GrayAppletVersionConfig>?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // A fresh uuid per request lets the encrypted handler reject a response decrypted for a
        // different request.
        val uuid = UUID.randomUUID().toString()
        if (appType == "review" && !appSequence.isEqual(0)) {
            if (finStoreConfig.encryptServerData) {
                val url = "runtime/app/$appId/$appSequence"
                // The path strings here only label failure events; the actual endpoint comes from
                // the service method chosen.
                enqueueEncryptedRequest(
                    appId,
                    appType,
                    appSequence,
                    applet,
                    url,
                    RestServiceProvider.getSecondaryRestService()
                        .getAppletInfoV2(
                            gSon.toJson(finStoreConfig), deviceIdLazy,
                            AppletInfoVersionReq(appId, appSequence!!, finAppConfig.userId)
                                .also {
                                    it.uuid = uuid
                                    it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                                }
                        ),
                    uuid,
                    onSuccess,
                    onError
                )
            } else {
                val url = "runtime/app/$appId/$appSequence"
                enqueueRequest(
                    appId,
                    appType,
                    appSequence,
                    applet,
                    url,
                    RestServiceProvider.getRestService()
                        .getAppletInfo(gSon.toJson(finStoreConfig), deviceIdLazy, appId, appSequence!!),
                    onSuccess,
                    onError
                )
            }
        } else {
            if (finStoreConfig.encryptServerData) {
                val url = "runtime/gray-release/app"
                enqueueEncryptedRequest(
                    appId,
                    appType,
                    appSequence,
                    applet,
                    url,
                    RestServiceProvider.getSecondaryRestService().getAppletInfoV2(
                        gSon.toJson(finStoreConfig),
                        deviceIdLazy,
                        applet?.hashcode,
                        GrayAppletVersionReq(appId, grayAppletVersionReq.orEmpty(), Exp()).also {
                            it.uuid = uuid
                            it.generateSignV2(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                        }),
                    uuid,
                    onSuccess,
                    onError
                )
            } else {
                val url = "runtime/gray-release/app"
                enqueueRequest(
                    appId,
                    appType,
                    appSequence,
                    applet,
                    url,
                    RestServiceProvider.getRestService().getAppletInfo(
                        gSon.toJson(finStoreConfig),
                        deviceIdLazy,
                        applet?.hashcode,
                        GrayAppletVersionReq(appId, grayAppletVersionReq.orEmpty(), Exp()).also {
                            it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                        }
                    ),
                    onSuccess,
                    onError
                )
            }
        }
    }

    /**
     * Sends the encrypted call without blocking. url and errLog are captured by the callback
     * object and updated there before an event is recorded. Decryption and conversion run inside
     * doAsync, off the Retrofit callback.
     */
    @SuppressLint("CheckResult")
    private fun enqueueEncryptedRequest(
        appId: String,
        appType: String,
        appSequence: Int?,
        applet: FinApplet?,
        path: String,
        call: Call<ApiResponse<EncryptInfo<FinStoreApp>>>,
        uuid: String,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        var url: String = finStoreConfig.apiServer + path
        var errLog: String = ""
        call.enqueue(object : Callback<ApiResponse<EncryptInfo<FinStoreApp>>> {

            // Transport failures such as a timeout or no connection arrive here. The caller gets
            // the generic network error, and the throwable's message is logged.
            override fun onFailure(call: Call<ApiResponse<EncryptInfo<FinStoreApp>>>, t: Throwable) {
                if (t is SocketTimeoutException) {
                    errLog = t.localizedMessage.ifBlank { "Socket timeout" }
                    onError(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
                } else {
                    errLog = t.localizedMessage.orEmpty()
                    onError(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
                }
                recordReleaseEvent(
                    appletId = appId,
                    appletVersion = "",
                    appletSequence = appSequence.orDefault(-1),
                    appletType = appType,
                    isGrayVersion = false,
                    frameworkVersion = "",
                    organId = "",
                    apiUrl = finStoreConfig.apiServer,
                    url = url,
                    desc = errLog,
                    timestamp = System.currentTimeMillis(),
                )
            }

            @SuppressLint("StaticFieldLeak")
            override fun onResponse(
                call: Call<ApiResponse<EncryptInfo<FinStoreApp>>>,
                response: Response<ApiResponse<EncryptInfo<FinStoreApp>>>
            ) {
                // The response is processed inside doAsync, so onSuccess and onError are invoked
                // from that block rather than from the Retrofit callback itself.
                doAsync {
                    var finalApplet: FinApplet? = applet
                    if (response.isSuccessful) {
                        val body: ApiResponse<EncryptInfo<FinStoreApp>> = response.body()!!
                        body.data?.run {
                            val decryptInfo = decryptInfo(
                                finStoreConfig.sdkSecret,
                                FinStoreApp::class.java
                            )
                            // A uuid mismatch reports an error with an empty code and status 500.
                            // return@doAsync then skips the success path and the event.
                            finalApplet = if (decryptInfo.uuid == uuid) {
                                decryptInfo.data!!.toFinApplet(
                                    createStoreManager().appletStore,
                                    appType,
                                    finStoreConfig.apiServer,
                                    body.hashcode
                                )
                            } else {
                                onError(
                                    ApiError(
                                        "",
                                        application.getString(R.string.fin_applet_data_decrypt_failure)
                                    )
                                        .apply { httpStatusCode = 500 }
                                )
                                return@doAsync
                            }
                        }
                        finalApplet?.hashcode = body.hashcode
                        // If neither the payload nor the caller supplied an applet, the caller
                        // gets the generic network error with the HTTP code. Unlike the blocking
                        // handler, this does not try to parse the error body.
                        finalApplet?.let(onSuccess) ?: onError(
                            ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception))
                                .apply { httpStatusCode = response.code() }
                        )
                    } else {
                        // For an HTTP error, the error body is parsed into an ApiError carrying
                        // the status code. That body text is also the event description.
                        val code = response.code()
                        val error = response.errorBody()?.string()
                        val wrapErr = gSon.fromJson(error, ApiError::class.java).apply { httpStatusCode = code}
                        error.getResponseError()
                        onError(wrapErr)
                        url = response.raw().request.url.toString()
                        errLog = error.orEmpty()
                        recordReleaseEvent(
                            appletId = appId,
                            appletVersion = "",
                            appletSequence = appSequence.orDefault(-1),
                            appletType = appType,
                            isGrayVersion = false,
                            frameworkVersion = "",
                            organId = "",
                            apiUrl = finStoreConfig.apiServer,
                            url = url,
                            desc = errLog,
                            timestamp = System.currentTimeMillis(),
                        )
                    }
                }
            }
        })
    }

    /**
     * Non-blocking handler for unencrypted calls. It mirrors enqueueEncryptedRequest minus
     * decryption: it falls back to the caller's applet and copies the body hashcode onto the
     * result.
     */
    private fun enqueueRequest(
        appId: String,
        appType: String,
        appSequence: Int?,
        applet: FinApplet?,
        path: String,
        call: Call<ApiResponse<FinStoreApp>>,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // Captured and later reassigned by the callback; this value is what onFailure logs.
        var url: String = finStoreConfig.apiServer + path
        var errLog: String = ""
        call.enqueue(object : Callback<ApiResponse<FinStoreApp>> {

            override fun onFailure(call: Call<ApiResponse<FinStoreApp>>, t: Throwable) {
                if (t is SocketTimeoutException) {
                    errLog = t.localizedMessage.ifBlank { "Socket timeout" }
                    onError(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
                } else {
                    errLog = t.localizedMessage.orEmpty()
                    onError(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
                }
                recordReleaseEvent(
                    appletId = appId,
                    appletVersion = "",
                    appletSequence = appSequence.orDefault(-1),
                    appletType = appType,
                    isGrayVersion = false,
                    frameworkVersion = "",
                    organId = "",
                    apiUrl = finStoreConfig.apiServer,
                    url = url,
                    desc = errLog,
                    timestamp = System.currentTimeMillis(),
                )
            }

            @SuppressLint("StaticFieldLeak")
            override fun onResponse(
                call: Call<ApiResponse<FinStoreApp>>,
                response: Response<ApiResponse<FinStoreApp>>
            ) {
                // Conversion through the applet store happens inside doAsync rather than directly
                // in the callback.
                doAsync {
                    var finalApplet: FinApplet? = applet
                    if (response.isSuccessful) {
                        val body: ApiResponse<FinStoreApp> = response.body()!!
                        body.data?.run {
                            finalApplet = toFinApplet(
                                createStoreManager().appletStore,
                                appType,
                                finStoreConfig.apiServer,
                                body.hashcode
                            )
                        }
                        finalApplet?.hashcode = body.hashcode
                        // let passes the applet to onSuccess. The elvis branch runs only when
                        // finalApplet is null, giving the generic error with the HTTP code.
                        finalApplet?.let(onSuccess) ?: onError(
                            ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception))
                                .apply { httpStatusCode = response.code() }
                        )
                    } else {
                        val code = response.code()
                        val error = response.errorBody()?.string()
                        val wrapErr = gSon.fromJson(error, ApiError::class.java).apply { httpStatusCode =  code }
                        onError(wrapErr)
                        // Error events from a response record the request's real URL.
                        url = response.raw().request.url.toString()
                        errLog = error.orEmpty()
                        recordReleaseEvent(
                            appletId = appId,
                            appletVersion = "",
                            appletSequence = appSequence.orDefault(-1),
                            appletType = appType,
                            isGrayVersion = false,
                            frameworkVersion = "",
                            organId = "",
                            apiUrl = finStoreConfig.apiServer,
                            url = url,
                            desc = errLog,
                            timestamp = System.currentTimeMillis(),
                        )
                    }
                }
            }
        })
    }

    /**
     * Forwards a failed store access to eventRecorder, but only for appType "release". A "review"
     * failure, for instance, returns at the first line with nothing recorded. Every caller in this
     * class passes empty version, framework and organ values, isGrayVersion false, and sequence -1
     * when it is unknown.
     */
    fun recordReleaseEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        isGrayVersion: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        timestamp: Long,
    ) {
        if (appletType != "release") return
        return eventRecorder.recordAccessExceptionEvent(
             appletId = appletId,
             appletVersion = appletVersion,
             appletSequence = appletSequence,
             isGrayVersion = isGrayVersion,
             frameworkVersion = frameworkVersion,
             organId = organId,
             apiUrl = apiUrl,
             url = url,
             desc = desc,
             timestamp = timestamp,
        )
    }

    /**
     * Fetches the StoreManager through getInstance on every conversion instead of keeping a
     * reference in a field.
     */
    private fun createStoreManager(): StoreManager {
        return StoreManager.getInstance(application)
    }

}
