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
    fun handleClickItem(pushStyle: String?, url: String?, title: String?) {
        ThreadUtils.runOnUiThread { callback.handleClickItem(pushStyle, url, title) }
    }

    @JavascriptInterface
    fun handleH5ClickArgs(args: String?) {
        ThreadUtils.runOnUiThread { callback.handleH5ClickArgs(args) }
    }
}
