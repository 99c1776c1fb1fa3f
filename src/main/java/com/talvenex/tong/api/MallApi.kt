package com.talvenex.tong.api

import com.talvenex.tong.bean.ApiResponse
import com.talvenex.tong.bean.PersonMallsBean
import com.talvenex.tong.bean.VideoBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The mall host (see ApiProvider.createMallApi): the mall entries of the person page and the video
 * list.
 */
interface MallApi {

    @GET("api/mall/person")
    suspend fun getPersonMall(): ApiResponse<List<PersonMallsBean>>

    @GET("api/video/list")
    suspend fun getVideoList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<VideoBean>
}
