/*
 * Declares Retrofit suspend calls for the news host: two paged lists whose replies both decode
 * into VideoBean, and a news-flash page read from an address the caller builds. Each call suspends
 * until the reply has been parsed into an ApiResponse envelope.
 */
package com.talvenex.tong.api

import com.talvenex.tong.bean.ApiResponse
import com.talvenex.tong.bean.NewsFlashBean
import com.talvenex.tong.bean.PageBean
import com.talvenex.tong.bean.VideoBean
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface NewsServiceApi {
    /**
     * Callers may leave out provinceId and typeId. Page number, page size and language must always
     * be passed.
     */
    @GET("news/newsTong/list")
    suspend fun activityList(
        @Query("provinceId") provinceId: Int = 1, @Query("typeId") typeId: Int = 18,
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query(
            "language"
        ) language: String
    ): ApiResponse<VideoBean>

    @GET("news/newsTong/video/list")
    suspend fun fetchVideoList(
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query(
            "language"
        ) language: String
    ): ApiResponse<VideoBean>

    @GET
    suspend fun fetchNewsFlashes(@Url url: String): ApiResponse<PageBean<NewsFlashBean>>
}
