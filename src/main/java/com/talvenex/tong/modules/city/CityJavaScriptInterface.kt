package com.talvenex.tong.modules.city

import android.content.Context
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils

/**
 * The "zgt" JavaScript bridge of the city H5 page. The page calls it on the web view's bridge
 * thread; the listener runs on the main thread.
 */
class CityJavaScriptInterface(val context: Context, private val listener: H5CallListener) {

    @JavascriptInterface
    fun handleH5CallClickItem(pushStyle: String?, url: String?, title: String?) {
        ThreadUtils.runOnUiThread { listener.handleH5CallClickItem(pushStyle, url, title) }
    }

    @JavascriptInterface
    fun openFromArgs(info: String?) {
        ThreadUtils.runOnUiThread { listener.openFromArgs(info) }
    }
}
