package com.talvenex.tong.modules.home

import android.content.Context
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils

/**
 * The "zgt" JavaScript bridge of the H5 home page. The page calls it on the web view's bridge
 * thread; the callback runs on the main thread.
 */
class HomeJavaScriptInterface(val context: Context, private val callback: HomeCallback) {

    @JavascriptInterface
    fun handleClickItem(pushStyle: String?, arg: String?, arg2: String?) {
        ThreadUtils.runOnUiThread { callback.handleClickItem(pushStyle, arg, arg2) }
    }

    @JavascriptInterface
    fun handleH5ClickArgs(args: String?) {
        ThreadUtils.runOnUiThread { callback.handleH5ClickArgs(args) }
    }
}
