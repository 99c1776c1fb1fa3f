/*
 * Declares the Retrofit endpoints under biz/newsTong that the app calls for its content: home and
 * focus data, channel and column lists, paged article, topic and video lists, article detail,
 * travel and city pages, and two statistics uploads. A coroutine caller invokes a method, and
 * Retrofit turns the arguments into a request and decodes the reply into an ApiResponse wrapping
 * the bean named in the signature. Every GET sends its arguments as query parameters, and only
 * uploadStats and addNewsStats send a request body. Paged calls pass pageNum and pageSize through
 * unchanged, so the caller owns page counting and knows where pages start.
 */
package com.talvenex.tong.api

import com.android.base.utils.AppConfig
import com.talvenex.tong.bean.ApiResponse
import com.talvenex.tong.bean.BusinessChinaBean
import com.talvenex.tong.bean.ColumnTypeBean
import com.talvenex.tong.bean.IndexBean
import com.talvenex.tong.bean.LifeDataBean
import com.talvenex.tong.bean.NewV2Bean
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsChannelBean
import com.talvenex.tong.bean.NewsPageBean
import com.talvenex.tong.bean.NewsStatisticsBean
import com.talvenex.tong.bean.ListPageBean
import com.talvenex.tong.bean.StraitLinkBean
import com.talvenex.tong.bean.TodayChinaBean
import com.talvenex.tong.bean.TopicListBean
import com.talvenex.tong.bean.VideoBean
import com.talvenex.tong.bean.channel2.ArtChannelBean
import com.talvenex.tong.bean.channel2.ChinaDrinkBean
import com.talvenex.tong.bean.channel2.CityDetailBean
import com.talvenex.tong.bean.channel2.CityHomeBean
import com.talvenex.tong.bean.channel2.SeaDetailBean
import com.talvenex.tong.bean.channel2.TradeChannelBean
import com.talvenex.tong.bean.channel2.TradeChannelPageBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Suspend calls return only the decoded body, so a non-2xx reply is thrown as an HttpException
 * rather than returned as an ApiResponse. Callers must catch it. Each default lang is read from
 * AppConfig at every call, so a language switch applies to the next request. getIndex,
 * getIndexNew and getLinkBothSidesNews take lang with no default, so their callers must pass it.
 */
interface NewsApi {

    /**
     * 合集栏目列表
     */
    @GET("biz/newsTong/getMiniList")
    suspend fun getMiniList(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<LifeDataBean>


    /**
     * Takes only the language and returns the whole art channel payload in one reply, with no
     * paging or column id.
     */
    @GET("biz/newsTong/artChinaNews")
    suspend fun artChinaNews(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<ArtChannelBean>

    /**
     * 统计数据上报
     */
    @POST("biz/dataStats/stats")
    suspend fun uploadStats(@Body body: RequestBody): ApiResponse<Any>

    /**
     * 获取首页焦点推荐数据
     */
    @GET("biz/newsTong/index")
    suspend fun getIndex(@Query("lang") lang: String): ApiResponse<IndexBean>

    /**
     * 获取新版首页数据
     */
    @GET("biz/newsTong/indexNew")
    suspend fun getIndexNew(@Query("lang") lang: String): ApiResponse<IndexBean>

    /**
     * Paged video list. Nothing is checked on the client, so a call with pageNum 2 and pageSize 20
     * sends exactly those two values next to lang, and any range the server expects is the
     * caller's to respect.
     */
    @GET("biz/newsTong/videos")
    suspend fun getVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<VideoBean>

    /**
     * The NewsStatisticsBean is serialized into the request body by the Retrofit converter,
     * whereas uploadStats sends a RequestBody the caller has already built. The reply's data is
     * typed Any, so no shape is assumed for it.
     */
    @POST("biz/newsTong/newsStatsAdd")
    suspend fun addNewsStats(@Body body: NewsStatisticsBean): ApiResponse<Any>


    /**
     * A lang-only GET that returns a single TodayChinaBean rather than a list or a page.
     */
    @GET("biz/newsTong/chinaTodayNews")
    suspend fun chinaTodayNews(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<TodayChinaBean>

    /**
     * The reply is a bare list of NewsChannelBean.ChannelBean, the same element type
     * getFocusedNewsData returns, so both can feed code that renders that type.
     */
    @GET("biz/newsTong/cultureData")
    suspend fun cultureData(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<List<NewsChannelBean.ChannelBean>>

    /**
     * idList is one non-null String and is sent as a single query value, so any joining of several
     * ids must happen before the call. An empty string is still sent, as an empty idList
     * parameter.
     */
    @GET("biz/newsTong/focusedNews")
    suspend fun getFocusedNewsData(
        @Query("idList") idList: String,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<List<NewsChannelBean.ChannelBean>>

    /**
     * 获取焦点栏目数据
     */
    @GET("biz/newsTong/focusColumns")
    suspend fun getAllColumns(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<List<ColumnTypeBean>>

    /**
     * 获取大板块的信息
     *
     * @param colId 大板块的ID
     */
    @GET("biz/newsTong/news")
    suspend fun getNewsChannelData(
        @Query("colId") colId: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<NewsChannelBean>

    /**
     * 专题列表
     *
     * @param pageNum  页码
     * @param pageSize 页长
     */
    @GET("biz/newsTong/topicsListData")
    suspend fun topicListData(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<TopicListBean>

    /**
     * 列表数据，分页
     *
     * @param colId    栏目ID
     * @param pageNum  页码
     * @param pageSize 页长
     */
    @GET("biz/newsTong/thirdColNews")
    suspend fun thirdColNews(
        @Query("colId") colId: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<NewsPageBean>

    /**
     * 获取新版的详情数据
     *
     * @param newsId 资讯ID
     */
    @GET("biz/newsTong/newsDetailWithLang")
    suspend fun newsDetailWithLang(
        @Query("newsId") newsId: String,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<NewV2Bean>

    /**
     * 搜索城市
     *
     * @param keyword  搜索关键字
     * @param pageNum  页码
     * @param pageSize 页长
     */
    @GET("biz/newsTong/travelChina/searchCity")
    suspend fun searchCity(
        @Query("keyword") keyword: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<ListPageBean<ColumnTypeBean>>

    // 城市列表
    @GET("biz/newsTong/travelChina/cityListData")
    suspend fun cityListData(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<List<CityHomeBean>>

    /**
     * A lang-only list of ColumnTypeBean, the same element type as getAllColumns, searchCity pages
     * and getOtherCityListData.
     */
    @GET("biz/newsTong/travelChina/getAltelaseList")
    suspend fun getAltelaseList(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<List<ColumnTypeBean>>

    // 城市详情
    @GET("biz/newsTong/travelChina/getCityDetailData")
    suspend fun getCityDetailData(
        @Query("colId") colId: String?,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<CityDetailBean>

    /**
     * Returns the same ChinaDrinkBean type as getChinaDrinkOtherData. This variant sends no colId
     * and only the language.
     */
    @GET("biz/newsTong/travelChina/getChinaDrinkData")
    suspend fun getChinaDrinkData(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<ChinaDrinkBean>


    @GET("biz/newsTong/travelChina/getChinaDrinkThreeData")
    suspend fun getChinaDrinkThreeData(
        @Query("colId") colId: String?,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<SeaDetailBean>

    /**
     * Same ChinaDrinkBean result as getChinaDrinkData, narrowed by a String colId. A null colId
     * drops the parameter, and the request then carries only lang.
     */
    @GET("biz/newsTong/travelChina/getChinaDrinkOtherData")
    suspend fun getChinaDrinkOtherData(
        @Query("colId") colId: String?,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<ChinaDrinkBean>

    /**
     * A lang-only GET that returns one BusinessChinaBean for the politics and business section.
     */
    @GET("biz/newsTong/politicsBusinessChinaNews")
    suspend fun politicsBusinessChinaNews(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<BusinessChinaBean>


    // 栏目信息
    @GET("biz/newsTong/travelChina/travelChinaInfo")
    suspend fun travelChinaInfo(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<TradeChannelBean>

    // 栏目信息（新版）
    @GET("biz/newsTong/travelChina/travelChinaInfoNew")
    suspend fun travelChinaInfoNew(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<TradeChannelBean>


    /**
     * colId is a nullable Int converted to its decimal string, so 12 is sent as colId=12, while
     * null leaves colId out of the query.
     */
    @GET("biz/newsTong/travelChina/altelasesDetailData")
    suspend fun altelasesDetailData(
        @Query("colId") colId: Int?,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<SeaDetailBean>

    /**
     * 获取搜索扩展数据
     *
     * @param colId     城市栏目ID
     * @param keyword   搜索栏关键字
     * @param pageNum   页码
     * @param pageSize  页长
     */
    @GET("biz/newsTong/travelChina/getExtendNews")
    suspend fun getExtendNews(
        @Query("colId") colId: Int?,
        @Query("keyword") keyword: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<NewsPageBean>

    /**
     * 交易环球页面列表
     *
     * @param colId     城市栏目ID
     * @param pageNum   页码
     * @param pageSize  页长
     */
    @GET("biz/newsTong/travelChina/getTravelWalkerData")
    suspend fun getTravelWalkerData(
        @Query("colId") colId: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keyword") keyword: String? = null,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<TradeChannelPageBean>

    /**
     * 其他城市列表
     *
     * @param colId     城市栏目ID
     */
    @GET("biz/newsTong/travelChina/getOtherCityListData")
    suspend fun getOtherCityListData(
        @Query("colId") colId: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<List<ColumnTypeBean>>

    /**
     * 文化中国列表数据，分页
     *
     * @param colId     城市栏目ID
     * @param keyword   搜索栏关键字
     * @param pageNum   页码
     * @param pageSize  页长
     */
    @GET("biz/newsTong/travelChina/thirdColNews")
    suspend fun getCultureNews(
        @Query("colId") colId: Int?,
        @Query("keyword") keyword: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<NewsPageBean>

    /**
     * 具体资讯页面数据,详情页面
     *
     * @param newsId 资讯ID
     */
    @GET("biz/newsTong/travelChina/newDetail")
    suspend fun newDetail(
        @Query("newsId") newsId: String?,
        @Query("lang") lang: String = AppConfig.getLanguage()
    ): ApiResponse<NewsBean>

    /**
     * 获取古诗词列表页面
     *
     */
    @GET("biz/newsTong/travelChina/getPoemsAndFarawayList")
    suspend fun poetryList(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<List<NewsBean>>

    // 两岸精彩
    @GET("biz/newsTong/linkBothSidesNews")
    suspend fun getLinkBothSidesNews(
        @Query("lang") lang: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<StraitLinkBean>

    /**
     * Decodes into the same LifeDataBean type as getMiniList but reads a different path. It takes
     * no paging or column arguments, only the language.
     */
    @GET("biz/newsTong/getLifeChinaData")
    suspend fun getLifeChinaData(@Query("lang") lang: String = AppConfig.getLanguage()): ApiResponse<LifeDataBean>

}
