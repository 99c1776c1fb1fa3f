/*
 * Creates Retrofit service interfaces through the shared RetrofitClient instance, one factory per
 * API. Each factory passes a base URL resolved through HostConfig.url, along with the interface
 * class, to createService.
 */
package com.talvenex.tong.api

import com.android.base.network.core.RetrofitClient

class ApiProvider {

    companion object Factory {
        fun createMallApi(): MallApi {
            return RetrofitClient.getInstance().createService(HostConfig.url("https://mall.example/"), MallApi::class.java)
        }

        fun createMainNewsApi(): NewsApi {
            return RetrofitClient.getInstance().createService(apiBaseUrl(), NewsApi::class.java)
        }

        fun createBaseApi(): ApiService {
            return RetrofitClient.getInstance().createService(apiBaseUrl(), ApiService::class.java)
        }

        fun createNewsApi(): NewsServiceApi {
            return RetrofitClient.getInstance().createService(apiBaseUrl(), NewsServiceApi::class.java)
        }

        fun createConfigApi(): ConfigApi {
            return RetrofitClient.getInstance().createService(HostConfig.url("https://config.service.example/"), ConfigApi::class.java)
        }

        /**
         * The main news, base and news service factories all use this, so those three interfaces
         * resolve against the same host.
         */
        private fun apiBaseUrl(): String {
            return HostConfig.url("https://api.service.example/")
        }
    }
}
