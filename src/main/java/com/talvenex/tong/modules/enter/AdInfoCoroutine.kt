/*
 * Suspends while the API built by ApiProvider.createBaseApi() fetches the launch image
 * configuration through getLaunchImage.
 */
package com.talvenex.tong.modules.enter

import com.android.base.network.responsse.BaseApiResponse
import com.talvenex.tong.api.ApiProvider
import com.talvenex.tong.bean.SplashAdBean

/**
 * 广告图配置
 */
suspend fun adInfo(): BaseApiResponse<SplashAdBean> {
    return ApiProvider.createBaseApi().getLaunchImage()
}
