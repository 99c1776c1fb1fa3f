package com.talvenex.tong.modules.special

import android.content.Context
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.ThreadUtils

/**
 * The "zgt" JavaScript bridge of the H5 special page. It holds the app token granted to the
 * page's host (set by the host activity) and hands it to the page; without one it asks the host
 * to show the authorisation dialog. Callbacks run on the main thread.
 */
class SpecialJavaScriptInterface(
    private val context: Context,
    private val callback: H5Callback,
    private val navigator: NewsNavigator
) {
    @Volatile
    private var authToken: String? = null

    @Volatile
    private var authTime: Int = 0

    @Volatile
    private var refererHost: String? = null

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }

    fun setAuthTime(authTime: Int) {
        this.authTime = authTime
    }

    fun setRefererHost(refererHost: String?) {
        this.refererHost = refererHost
    }

    /**
     * The token granted to the current host, or "" when there is none yet; then the
     * authorisation dialog is shown and the page gets the token through getPermissionSuccss.
     */
    @JavascriptInterface
    fun getPermission(): String {
        val token = authToken
        if (TextUtils.isEmpty(token)) {
            ThreadUtils.runOnUiThread { callback.showAuthDialog() }
            return ""
        }
        return token!!
    }

    @JavascriptInterface
    fun sendH5ExtInfo(shareUrl: String?, shareTitle: String?, shareDesc: String?) {
        ThreadUtils.runOnUiThread { callback.sendH5ExtInfo(shareUrl, shareTitle, shareDesc) }
    }

    @JavascriptInterface
    fun setH5Title(title: String?) {
        ThreadUtils.runOnUiThread { callback.setH5Title(title) }
    }

    @JavascriptInterface
    fun setRefreshEnable(enabled: Boolean) {
        ThreadUtils.runOnUiThread { callback.setRefreshEnable(enabled) }
    }

    /** Opens another item from the page by its target type. */
    @JavascriptInterface
    fun handleClickItem(targetType: String?, url: String?, title: String?) {
        if (TextUtils.isEmpty(targetType)) return
        ThreadUtils.runOnUiThread { NewsNavigator.navigate(context, targetType!!, url, title) }
    }
}
