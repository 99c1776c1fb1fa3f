package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo

/**
 * Receives the page path to share along with the applet info.
 */
interface IShareAppletHandler {

    /**
     * 分享小程序的回调接口
     * @param context 操作上下文
     * @param appInfo 小程序信息
     * @param appletPagePath 小程序页面路径
     */
    fun onShareApplet(context: Context, appInfo: FinAppInfo, appletPagePath: String)
}
