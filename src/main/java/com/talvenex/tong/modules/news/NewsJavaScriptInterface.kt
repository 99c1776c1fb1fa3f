package com.talvenex.tong.modules.news

import android.content.Context
import android.webkit.JavascriptInterface
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.ThreadUtils

/**
 * The "zgt" JavaScript bridge of the news detail page. The page calls it on the web view's bridge
 * thread; the listener and the navigation run on the main thread.
 */
class NewsJavaScriptInterface(
    private val context: Context,
    private val listener: H5Listener,
    private val navigator: NewsNavigator
) {

    @JavascriptInterface
    fun appShare(url: String?, title: String?, desc: String?) {
        ThreadUtils.runOnUiThread { listener.appShare(url, title, desc) }
    }

    @JavascriptInterface
    fun sendH5ExtInfo(url: String?, title: String?, desc: String?) {
        ThreadUtils.runOnUiThread { listener.sendH5ExtInfo(url, title, desc) }
    }

    @JavascriptInterface
    fun setH5Title(title: String?) {
        ThreadUtils.runOnUiThread { listener.setH5Title(title) }
    }

    /** Opens another item from the page by its target type. */
    @JavascriptInterface
    fun handleClickItem(targetType: String?, url: String?, title: String?) {
        if (targetType.isNullOrEmpty()) return
        ThreadUtils.runOnUiThread { NewsNavigator.navigate(context, targetType, url, title) }
    }
}
