/*
 * Retrofit interface for a remote config service. Both calls hit the same parse endpoint and
 * differ only in the key query and the payload type that is parsed.
 */
package com.talvenex.tong.api

import com.talvenex.tong.EnvSwitch
import com.talvenex.tong.bean.ConfigResponse
import com.talvenex.tong.bean.MainConfigBean
import com.talvenex.tong.bean.WhiteUrlBean
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    companion object ConfigKeys {
        /**
         * Keys switch on EnvSwitch.Env.isTestEnv(); the test environment reads the entries ending
         * in T, for example zgtAppConfigT.
         */
        fun mainConfigKey():String = if (EnvSwitch.Env.isTestEnv()) "zgtAppConfigT" else "zgtAppConfig"

        fun whiteUrlKey():String = if (EnvSwitch.Env.isTestEnv()) "zgtH5UrlWhiteListT" else "zgtH5UrlWhiteList"
    }

    @GET("parse")
    suspend fun fetchMainConfig(@Query("key") key: String): ConfigResponse<MainConfigBean>

    @GET("parse")
    suspend fun fetchWhiteUrls(@Query("key") key: String): ConfigResponse<WhiteUrlBean>

}
