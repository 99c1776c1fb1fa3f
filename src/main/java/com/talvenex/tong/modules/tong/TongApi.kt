package com.talvenex.tong.modules.tong

import com.android.base.network.core.RetrofitClient
import com.android.base.utils.AppConfig
import com.talvenex.tong.api.HostConfig
import com.talvenex.tong.bean.ApiResponse
import com.talvenex.tong.bean.NewsPageBean
import com.talvenex.tong.bean.tong.RateCountryBean
import com.talvenex.tong.bean.tong.RateResultBean
import com.talvenex.tong.bean.tong.TongAddressBean
import com.talvenex.tong.bean.tong.TongCommonBean
import com.talvenex.tong.bean.tong.TongSearchBean
import com.talvenex.tong.bean.tong.TongZwBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The calls of the service ("Tong") screens, on the app's API host; the news API does not carry
 * them.
 */
interface TongApi {

    /** A module's handling guide for a city, with its news. */
    @GET("biz/tong/handleGuide")
    suspend fun handleGuide(
        @Query("moduleId") moduleId: Int?,
        @Query("moduleName") moduleName: String?,
        @Query("cityName") cityName: String?,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<TongCommonBean>

    /** The cities the services know. */
    @GET("biz/tong/cityList")
    suspend fun cityList(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<List<TongAddressBean>>

    /** A module's detail and its entries. */
    @GET("biz/tong/moduleDetail")
    suspend fun moduleDetail(
        @Query("moduleId") moduleId: Int,
        @Query("cityName") cityName: String?,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<TongZwBean>

    /** A module's news, paged. */
    @GET("biz/tong/moduleNews")
    suspend fun moduleNews(
        @Query("moduleId") moduleId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<NewsPageBean>

    /** The currencies of the exchange-rate tool. */
    @GET("biz/tong/rateCountries")
    suspend fun rateCountries(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<List<RateCountryBean>>

    /** An amount of one currency converted into another. */
    @GET("biz/tong/exchangeRate")
    suspend fun exchangeRate(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("money") money: String
    ): ApiResponse<RateResultBean>

    /** Modules and news matching a keyword. */
    @GET("biz/tong/search")
    suspend fun search(
        @Query("keyword") keyword: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<TongSearchBean>

    companion object {
        fun create(): TongApi = RetrofitClient.getInstance()
            .createService(HostConfig.url("https://api.service.example/"), TongApi::class.java)
    }
}
