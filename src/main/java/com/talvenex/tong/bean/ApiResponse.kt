package com.talvenex.tong.bean

import com.android.base.network.responsse.BaseApiResponse

/**
 * Envelope of the app's API host (`ams/`, `biz/`, `dfs/`, `news/`): code, msg and the payload in data.
 */
class ApiResponse<T> : BaseApiResponse<T>() {

    var msg: String? = null

    var data: T? = null

    /**
     * Like ConfigResponse, codes 200 and 0 both count as success; the legacy screens test the same
     * host's replies for code 0.
     */
    override fun isSuccess(): Boolean {
        return this.code == 200 || this.code == 0
    }

    override fun getResponseData(): T? {
        return data
    }

    /**
     * This host sends its message as msg; an envelope without one falls back to message.
     */
    override fun getResponseMsg(): String {
        return msg ?: super.getResponseMsg()
    }
}
