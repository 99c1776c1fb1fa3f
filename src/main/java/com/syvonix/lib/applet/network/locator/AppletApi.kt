/*
 * Declares the Retrofit endpoints that the applet runtime uses to reach its store server:
 * framework packs, applet metadata (plain, gray-release, batch and build variants), QR code
 * parsing, favorites, license and report config, domain certificates, privacy data, search and
 * file upload. Every method takes the store config JSON as a header and returns an unexecuted Call
 * wrapped in ApiResponse. The GET methods and uploadFile sign their requests: Kotlin fills the
 * timestamp, uuid and sign defaults in parameter order before Retrofit sees the call. So sign is
 * computed from the final timestamp and uuid values, whether defaulted or passed. The POST methods
 * carry no sign.
 */
package com.syvonix.lib.applet.network.locator

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.netdisk.NetDiskUploadResponse
import com.syvonix.lib.applet.network.sign
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.AppletInfoReq
import com.syvonix.lib.applet.rest.model.AppletInfoVersionReq
import com.syvonix.lib.applet.rest.model.DomainCrtReq
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchReq
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchResp
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.rest.model.LicenseConfigCipherText
import com.syvonix.lib.applet.rest.model.PrivacyDoc
import com.syvonix.lib.applet.rest.model.PrivacySetting
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.sdk.model.ParsedAppletInfo
import com.syvonix.lib.applet.sdk.model.SearchAppletResponse
import java.util.UUID

/**
 * @suppress
 */
interface AppletApi {

    /**
     * Only the four query values go into sign, listed in the same alphabetical order as the query;
     * the basicPackVersion and organId headers are not signed. Timestamp is in whole seconds, so
     * 12_345_678 ms becomes 12345, and each call gets a fresh random uuid unless one is passed.
     */
    @GET("runtime/latest-basic-pack")
    fun getLatestFrameworkInfo(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-basic-pack-version") basicPackVersion: String,
        @Header("organId") organId: String,
        @Query("sdkPlat") sdkPlat: String = "Android",
        @Query("sdkVer") sdkVer: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            "sdkPlat=$sdkPlat",
            "sdkVer=$sdkVer",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<FrameworkInfo>>

    /**
     * Same path, query and signing as getLatestFrameworkInfo; only the response type differs, with
     * the FrameworkInfo arriving inside an EncryptInfo wrapper that the caller must unwrap.
     */
    @GET("runtime/latest-basic-pack")
    fun getLatestFrameworkInfoV2(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-basic-pack-version") basicPackVersion: String,
        @Header("organId") organId: String,
        @Query("sdkPlat") sdkPlat: String = "Android",
        @Query("sdkVer") sdkVer: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            "sdkPlat=$sdkPlat",
            "sdkVer=$sdkVer",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<EncryptInfo<FrameworkInfo>>>

    /**
     * The appId and version path segments and the deviceId header are not part of the signed list;
     * only timestamp and uuid are. Changing an applet's id or version therefore leaves the sign
     * unchanged for the same timestamp and uuid.
     */
    @GET("runtime/app/{appId}/{version}")
    fun getAppletInfo(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-device-id") deviceId: String,
        @Path("appId") appId: String,
        @Path("version") version: Int,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<FinStoreApp>>

    /**
     * Unsigned POST that sends the whole request in AppletInfoVersionReq and receives the applet
     * wrapped in EncryptInfo; it shares getAppletInfoV2's name with two other overloads, told
     * apart only by their parameter types.
     */
    @POST("runtime/app/version/info")
    fun getAppletInfoV2(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-device-id") deviceId: String,
        @Body appletInfoVersionReq: AppletInfoVersionReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * Overload of getAppletInfo told apart by its GrayAppletVersionReq body. A null hashcode is
     * skipped by Retrofit, so the header is simply absent rather than sent empty.
     */
    @POST("runtime/gray-release/app")
    fun getAppletInfo(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-device-id") deviceId: String,
        @Header("hashcode") hashcode: String?,
        @Body grayAppletVersionReq: GrayAppletVersionReq
    ): Call<ApiResponse<FinStoreApp>>

    /**
     * Encrypted-response twin of the gray-release getAppletInfo, with the same path, headers and
     * body.
     */
    @POST("runtime/gray-release/app")
    fun getAppletInfoV2(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-device-id") deviceId: String,
        @Header("hashcode") hashcode: String?,
        @Body grayAppletVersionReq: GrayAppletVersionReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * Batch form of the gray-release query, taking many applets in one GrayAppletVersionBatchReq
     * and returning them together in GrayAppletVersionBatchResp rather than one FinStoreApp per
     * call.
     */
    @POST("runtime/gray-release/batch/app")
    fun getAppletsInfo(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-device-id") deviceId: String,
        @Body grayAppletVersionBatchReq: GrayAppletVersionBatchReq
    ): Call<ApiResponse<GrayAppletVersionBatchResp>>

    /**
     * Same request as getAppletsInfo, with the batch response wrapped in EncryptInfo.
     */
    @POST("runtime/gray-release/batch/app")
    fun getAppletsInfoV2(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-device-id") deviceId: String,
        @Body grayAppletVersionBatchReq: GrayAppletVersionBatchReq
    ): Call<ApiResponse<EncryptInfo<GrayAppletVersionBatchResp>>>

    /**
     * Third getAppletInfo overload, selected by its AppletInfoReq body; both hashcode and
     * mopQrCodeSign may be null, and Retrofit leaves out a null header entirely.
     */
    @POST("runtime/build/app-info")
    fun getAppletInfo(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-device-id") deviceId: String,
        @Header("hashcode") hashcode: String?,
        @Header("mop-qrcode-sign") mopQrCodeSign: String?,
        @Body appletInfoReq: AppletInfoReq
    ): Call<ApiResponse<FinStoreApp>>

    /**
     * Encrypted-response twin of the build getAppletInfo, with the same path, the same nullable
     * headers and the same body.
     */
    @POST("runtime/build/app-info")
    fun getAppletInfoV2(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Header("mop-device-id") deviceId: String,
        @Header("hashcode") hashcode: String?,
        @Header("mop-qrcode-sign") mopQrCodeSign: String?,
        @Body appletInfoReq: AppletInfoReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * The raw qrcode text is signed as it stands, before Retrofit URL-encodes the query value. The
     * signed list and the query therefore both hold the same unencoded string.
     */
    @GET("runtime/qrcode/app")
    fun parseAppletInfoFromWXQrCode(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Query("qrcode") qrcode: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            "qrcode=$qrcode",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<ParsedAppletInfo>>

    /**
     * Both appId and currentUserId are signed along with timestamp and uuid, so a change to either
     * yields a different sign.
     */
    @GET("finclip-app-ext-svr/favorite/state")
    fun requestAppletFavoriteState(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Query("appId") appId: String,
        @Query("currentUserId") currentUserId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            "appId=$appId",
            "currentUserId=$currentUserId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<AppletFavoriteStateResp>>

    /**
     * Unsigned POST; adding and removing a favorite share the same request and response types and
     * differ only in path.
     */
    @POST("finclip-app-ext-svr/favorite/add")
    fun requestAppletFavorite(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Body req: AppletFavoriteStateChangeReq
    ): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    /**
     * Counterpart of requestAppletFavorite, hitting the del path with the same
     * AppletFavoriteStateChangeReq body.
     */
    @POST("finclip-app-ext-svr/favorite/del")
    fun requestCancelAppletFavorite(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Body req: AppletFavoriteStateChangeReq
    ): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    /**
     * pageNo and pageSize may be null; a null one is left out of both the query and the signed
     * list, and the signed values keep the same order as the query.
     */
    @GET("finclip-app-ext-svr/favorite/list")
    fun requestFavoriteAppletList(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Query("currentUserId") currentUserId: String,
        @Query("pageNo") pageNo: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            *listOfNotNull(
                "currentUserId=$currentUserId",
                pageNo?.let { "pageNo=$it" },
                pageSize?.let { "pageSize=$it" },
                "timestamp=$timestamp",
                "uuid=$uuid"
            ).toTypedArray()
        )
    ): Call<ApiResponse<FavoriteAppletListResp>>

    /**
     * isSign defaults to 0 and is signed like any other query value. Passing a different value
     * keeps sign consistent, because the sign default reads the final isSign.
     */
    @GET("runtime/control/config-info")
    fun getLicenseConfig(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Query("isSign") isSign: Int = 0,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign("isSign=$isSign", "timestamp=$timestamp", "uuid=$uuid")
    ): Call<ApiResponse<LicenseConfigCipherText>>

    /**
     * Overload of getLicenseConfig that adds deviceId. Unlike the getAppletInfo methods, deviceId
     * travels here as a signed query value, placed first in the list, rather than as a header.
     */
    @GET("runtime/control/config-info")
    fun getLicenseConfig(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Query("deviceId") deviceId: String,
        @Query("isSign") isSign: Int = 0,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign("deviceId=$deviceId", "isSign=$isSign", "timestamp=$timestamp", "uuid=$uuid")
    ): Call<ApiResponse<LicenseConfigCipherText>>

    /**
     * Unsigned POST whose payload is a bare String, not a model type, so any parsing of the
     * certificates is left to the caller.
     */
    @POST("runtime/domain/crt")
    fun getDomainCrts(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Body domainCrtReq: DomainCrtReq
    ): Call<ApiResponse<String>>

    /**
     * deviceUuid is a signed query value, separate from the random per-request uuid; the two must
     * not be confused when passing arguments.
     */
    @GET("runtime/data-report/config")
    fun getReportConfig(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Query("deviceUuid") deviceUuid: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign("deviceUuid=$deviceUuid", "timestamp=$timestamp", "uuid=$uuid")
    ): Call<ApiResponse<ReportConfig>>

    /**
     * The Content-Encoding header defaults to gzip, and the caller can override it. Because the
     * body is the last required argument before a defaulted header, it is passed positionally as
     * usual.
     */
    @POST("runtime/data-report/apm/private")
    fun report(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Body privateReportReq: PrivateReportReq,
        @Header("Content-Encoding") contentEncoding: String = "gzip"
    ): Call<ApiResponse<ReportConfig>>

    /**
     * 搜索小程序
     */
    @GET("runtime/search/app")
    fun searchApplets(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Query("searchText") searchText: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            "searchText=$searchText",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<SearchAppletResponse>>

    /**
     * 获取隐私协议
     */
    @GET("runtime/privacy/doc/get/{appId}")
    fun getAppletPrivacyDoc(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Path("appId") appId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<PrivacyDoc>>

    /**
     * 获取用户隐私
     */
    @GET("runtime/privacy/setting/get/{appId}")
    fun getAppletPrivacy(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Path("appId") appId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<PrivacySetting>>

    /**
     * fileBody follows parameters that have defaults, so Kotlin callers must pass it by name
     * unless they also supply timestamp, uuid and sign. fileCount, index and originId are signed
     * in alphabetical order ahead of timestamp and uuid; the multipart body itself is not signed.
     */
    @POST("runtime/app/file/upload")
    @Multipart
    fun uploadFile(
        @Header("fin-applet-store-config-json") finAppStoreConfigJson: String,
        @Query("fileCount") fileCount: Int,
        @Query("index") index: Int,
        @Query("originId") originId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = finAppStoreConfigJson.sign(
            "fileCount=$fileCount",
            "index=$index",
            "originId=$originId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        ),
        @Part fileBody: MultipartBody.Part
    ): Call<ApiResponse<NetDiskUploadResponse>>

}
