/*
 * Declares the backend HTTP contract that Retrofit turns into a working client through a generated
 * proxy; each suspend method sends one request and has the configured converter parse the response
 * body into ApiResponse<T>, with T as the payload type. Most POST methods take a RequestBody that
 * the caller has already built, so the caller picks its content type and serialization. A few
 * methods send form fields instead, and one passes a typed object for the converter to serialize.
 * Paths without a leading slash are appended to the base URL's path, while those starting with a
 * slash resolve from the host root and drop any path the base URL carries.
 */
package com.talvenex.tong.api

import com.android.base.beans.FuncControllerBean
import com.android.base.beans.ItemData
import com.android.base.utils.AppConfig
import com.talvenex.tong.bean.AccountLogoutBean
import com.talvenex.tong.bean.AddAutoTokenBean
import com.talvenex.tong.bean.ApiResponse
import com.talvenex.tong.bean.AppAuthBean
import com.talvenex.tong.bean.FeedbackBody
import com.talvenex.tong.bean.FileUploadBean
import com.talvenex.tong.bean.LiveBean
import com.talvenex.tong.bean.LiveRecordBean
import com.talvenex.tong.bean.LoginTokenBean
import com.talvenex.tong.bean.SplashAdBean
import com.talvenex.tong.bean.TtsTokenBean
import com.talvenex.tong.bean.UserInfoBean
import com.talvenex.tong.bean.WeiXinDataBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    
    /**
     * Every login, register and reset method here returns a LoginTokenBean payload, so callers can
     * share one success path regardless of the credential type.
     */
    @POST("ams/auth/login/phone")
    suspend fun loginByPhone(@Body body: RequestBody): ApiResponse<LoginTokenBean>

    @POST("ams/auth/login/email")
    suspend fun loginByEmail(@Body body: RequestBody): ApiResponse<LoginTokenBean>

    @POST("ams/auth/login/phoneLocal")
    suspend fun loginByLocalPhone(@Body body: RequestBody): ApiResponse<LoginTokenBean>


    /**
     * 验证码登录
     */
    @POST("ams/auth/login/phoneCode")
    suspend fun loginByPhoneCode(@Body body: RequestBody): ApiResponse<LoginTokenBean>

    @POST("ams/auth/login/weChatApp")
    suspend fun loginByWeChat(@Body body: RequestBody): ApiResponse<LoginTokenBean>

    @POST("ams/auth/registerByPhone")
    suspend fun registerByPhone(@Body body: RequestBody): ApiResponse<LoginTokenBean>

    @POST("ams/auth/registerByEmail")
    suspend fun registerByEmail(@Body body: RequestBody): ApiResponse<LoginTokenBean>

    @POST("ams/auth/forgetPasswordByPhone")
    suspend fun resetPasswordByPhone(@Body body: RequestBody): ApiResponse<LoginTokenBean>

    @POST("ams/auth/forgetPasswordByEmail")
    suspend fun resetPasswordByEmail(@Body body: RequestBody): ApiResponse<LoginTokenBean>

    // 注册发送验证码（手机号）
    @GET("ams/auth/register/sendCodeToPhone")
    suspend fun sendRegisterPhoneCode(@Query("phone") phone: String): ApiResponse<Any>

    // 注册发送验证码（邮箱）
    @GET("ams/auth/register/sendCodeToEmail")
    suspend fun sendRegisterEmailCode(@Query("email") email: String): ApiResponse<Any>

    // 忘记密码发送验证码（手机号）
    @GET("ams/auth/forgetPassword/sendCodeToPhone")
    suspend fun sendForgetPasswordPhoneCode(@Query("phone") phone: String): ApiResponse<Any>

    // 忘记密码发送验证码（邮箱）
    @GET("ams/auth/forgetPassword/sendCodeToEmail")
    suspend fun sendForgetPasswordEmailCode(@Query("email") email: String): ApiResponse<Any>

    // 登录发送验证码（手机号）
    @GET("ams/auth/login/sendCodeToPhone")
    suspend fun sendLoginPhoneCode(@Query("phone") phone: String): ApiResponse<Any>

    /**
     * Multipart upload of a single part; the caller builds the part, including its form name and
     * file name, before calling.
     */
    @Multipart
    @POST("dfs/file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part?): ApiResponse<FileUploadBean>

    /**
     * Each element of the list is written as its own part of one multipart request, and the server
     * answers with one FileUploadBean per uploaded file.
     */
    @Multipart
    @POST("dfs/file/upload/files")
    suspend fun uploadFiles(@Part files: List<MultipartBody.Part?>?): ApiResponse<List<FileUploadBean>>

    /**
     * Retrofit URL-encodes the userId value before putting it into the path segment.
     */
    @GET("ams/user/userExtendInfo/{userId}")
    suspend fun getUserExtendInfo(@Path("userId") userId: String): ApiResponse<UserInfoBean>

    @GET("ams/inteVoice/getVoiceToken")
    suspend fun getVoiceToken(): ApiResponse<TtsTokenBean>

    @POST("ams/user/update/userExtend")
    suspend fun updateUserExtend(@Body body: RequestBody): ApiResponse<Any>

    @POST("ams/auth/logout")
    suspend fun logout(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Same endpoint as logout, but the body is form-encoded with a single userId field instead of
     * a caller-built RequestBody.
     */
    @FormUrlEncoded
    @POST("ams/auth/logout")
    suspend fun logoutByUserId(@Field("userId") userId: String): ApiResponse<LiveBean>

    /**
     * The leading slash makes this path resolve from the host root rather than under the base
     * URL's path.
     */
    @GET("/ams/common/dict/getFuncControllerFlag")
    suspend fun getFuncControllerFlag(): ApiResponse<FuncControllerBean>

    @POST("biz/feedback/add")
    suspend fun addFeedback(@Body body: FeedbackBody): ApiResponse<Any>

    /**
     * When lang is omitted, AppConfig.getLanguage() is evaluated on each call, so the current app
     * language is sent with every page request.
     */
    @GET("biz/live/list")
    suspend fun getLiveList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<LiveBean>

    @GET("biz/live/liveRecordList/{liveId}")
    suspend fun getLiveRecordList(@Path("liveId") liveId: String): ApiResponse<List<LiveRecordBean>>

    /**
     * The type value is sent as a path segment; the New variant below takes the same input but
     * calls a different endpoint.
     */
    @GET("ams/common/dict/dataListByType/{type}")
    suspend fun getDataListByType(@Path("type") type: String): ApiResponse<List<ItemData>>

    @GET("ams/common/dict/dataListByTypeNew/{type}")
    suspend fun getDataListByTypeNew(@Path("type") type: String): ApiResponse<List<ItemData>>

    @POST("ams/user/changePassword")
    suspend fun changePassword(@Body body: RequestBody): ApiResponse<Any>

    @POST("ams/account/cancel")
    suspend fun cancelAccount(@Body body: RequestBody): ApiResponse<Any>

    @GET("ams/user/getUserThirdByUserId/{userId}")
    suspend fun getWeiXinData(@Path("userId") userId: String): ApiResponse<WeiXinDataBean>

    /**
     * The cancel-check methods return a Boolean payload, except the sensitive-time check, which
     * returns an AccountLogoutBean.
     */
    @POST("ams/account/cancel/check/weChatApp")
    suspend fun checkCancelWeChat(@Body body: RequestBody): ApiResponse<Boolean>

    /**
     * Uses a host-root path like the other slash-prefixed endpoints, so a base URL that has its
     * own path prefix is bypassed.
     */
    @POST("/ams/account/cancel/check/sensitive/time")
    suspend fun checkCancelSensitiveTime(@Body body: RequestBody): ApiResponse<AccountLogoutBean>

    @POST("ams/account/cancel/check/phone")
    suspend fun checkCancelPhone(@Body body: RequestBody): ApiResponse<Boolean>

    @POST("ams/account/cancel/check/email")
    suspend fun checkCancelEmail(@Body body: RequestBody): ApiResponse<Boolean>

    @GET("ams/account/cancel/sendCodeToPhone")
    suspend fun sendCancelPhoneCode(@Query("phone") phone: String): ApiResponse<Any>

    /**
     * The value is sent under the query key email, whatever the Kotlin parameter is named.
     */
    @GET("ams/account/cancel/sendCodeToEmail")
    suspend fun sendCancelEmailCode(@Query("email") phone: String): ApiResponse<Any>

    /**
     * Form-encoded variant of account cancel that sends only a userId field to the same path as
     * cancelAccount.
     */
    @FormUrlEncoded
    @POST("ams/account/cancel")
    suspend fun cancelAccountById(@Field("userId") userId: String): ApiResponse<Boolean>

    /**
     * Both trailing path segments are fixed, so this call takes no arguments and always requests
     * the same resource.
     */
    @GET("/biz/launchImage/getLaunchImage/2/1")
    suspend fun getLaunchImage(): ApiResponse<SplashAdBean>

    @POST("ams/appAuth/add")
    suspend fun addAppAuth(@Body body: RequestBody): ApiResponse<AddAutoTokenBean>

    /**
     * Paging is driven by pageNum and pageSize query values, and the payload is a plain list with
     * no total count alongside it.
     */
    @GET("ams/appAuth/list")
    suspend fun getAppAuthList(
        @Query("userId") userId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResponse<List<AppAuthBean>>

    @POST("ams/appAuth/cancelAuth")
    suspend fun cancelAppAuth(@Body body: RequestBody): ApiResponse<Any>

    @POST("ams/auth/bindUserPhone")
    suspend fun bindUserPhone(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Posts to the same path as bindUserPhone, but sends phone, code and userId as form fields
     * rather than a caller-built body.
     */
    @FormUrlEncoded
    @POST("ams/auth/bindUserPhone")
    suspend fun bindUserPhoneWithCode(@Field("phone") phone: String, @Field("code") code: String, @Field("userId") userId: String): ApiResponse<Any>

}
