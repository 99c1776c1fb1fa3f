/*
 * Callback that receives the app.json text along with its FinAppInfo.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.client.FinAppInfo

interface IAppJsonHandler {
    /**
     * app.json 初始化回调
     */
    fun onAppJsonInit(appInfo: FinAppInfo, appJson: String)
}
