/*
 * Config response envelope that carries its payload in msg and counts code 200 or 0 as success.
 */
package com.talvenex.tong.bean

import com.android.base.network.responsse.BaseApiResponse

class ConfigResponse<T> : BaseApiResponse<T>() {

    var msg: T? = null

    override fun isSuccess(): Boolean {
        return this.code == 200 || this.code == 0
    }

    override fun getResponseData(): T? {
        return msg
    }
}
