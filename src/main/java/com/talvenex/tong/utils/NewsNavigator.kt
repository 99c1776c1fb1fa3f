package com.talvenex.tong.utils

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.android.base.widgets.CustomRefreshView
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.bean.NewsSearchBean
import com.talvenex.tong.modules.news.NewsActivity
import com.talvenex.tong.modules.special.SpecialActivity
import com.talvenex.tong.modules.video.VideoLiveListActivity
import com.syvonix.lib.applet.client.FinAppClient
import com.tencent.smtt.sdk.WebView

/**
 * Opens a news item by its target type, and sets up the web views that show news and H5 pages.
 *
 * Target types: "h5" and "h6" open the H5 special page (h6 without the share button), "live" the
 * live list, "finclip" the applet whose id is the url; "news" or no type opens the news detail.
 */
class NewsNavigator {

    /**
     * Common web settings. Pull-to-refresh is enabled only while the page is scrolled to its top.
     */
    fun bind(webView: WebView, refreshView: CustomRefreshView) {
        setupWebView(webView, refreshView)
    }

    fun setupWebView(webView: WebView, refreshView: CustomRefreshView) {
        attach(webView, refreshView, null)
    }

    /**
     * As [bind], and reports the page's vertical scroll offset to [callback].
     */
    fun attach(webView: WebView, refreshView: CustomRefreshView, callback: YOffsetCallback?) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            refreshView.setEnableRefresh(scrollY == 0)
            callback?.onYOffsetChanged(scrollY)
        }
    }

    companion object {

        @JvmStatic
        fun navigate(context: Context, targetType: String, url: String?, title: String?) {
            when (targetType.lowercase()) {
                "h5", "h6" -> SpecialActivity.start(context, url, title, targetType)
                "live" -> VideoLiveListActivity.launch(context)
                "finclip" -> if (!TextUtils.isEmpty(url)) {
                    FinAppClient.appletApiManager.startApplet(context, url!!, null)
                }
                else -> NewsActivity.start(context, newsId = url, newsTitle = title)
            }
        }

        @JvmStatic
        fun navigate(context: Context, bean: NewsBean) {
            openNews(context, bean)
        }

        @JvmStatic
        fun open(context: Context, bean: NewsBean) {
            openNews(context, bean)
        }

        /**
         * An item without a target type, or of type "news", opens the news detail; an H5 news item
         * shows its own url there.
         */
        @JvmStatic
        @JvmOverloads
        fun openNews(context: Context, bean: NewsBean, isEnableShare: Boolean = true) {
            val targetType = bean.targetType
            if (TextUtils.isEmpty(targetType) || targetType.equals("news", true)) {
                openNewsDetail(context, bean, isEnableShare)
            } else {
                navigate(context, targetType, bean.a_url, bean.getsYS_TOPIC())
            }
        }

        @JvmStatic
        fun openNews(context: Context, bean: NewsSearchBean) {
            val targetType = bean.targetType
            if (TextUtils.isEmpty(targetType) || targetType.equals("news", true)) {
                NewsActivity.start(context, bean.SYS_DOCUMENTID, bean.SYS_TOPIC, if (bean.isH5 == true) bean.a_url else "")
            } else {
                navigate(context, targetType, bean.a_url, bean.SYS_TOPIC)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun openNewsDetail(context: Context, bean: NewsBean, isEnableShare: Boolean = true) {
            NewsActivity.start(
                context, bean.getsYS_DOCUMENTID(), bean.getsYS_TOPIC(),
                if (bean.isH5) bean.a_url else "", isEnableShare
            )
        }

        @JvmStatic
        fun toNewsDetail(context: Context, bean: NewsBean) {
            openNewsDetail(context, bean)
        }

        /**
         * Stops the page, takes the web view out of its parent and destroys it.
         */
        @JvmStatic
        fun destroyWebView(webView: WebView) {
            webView.stopLoading()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }

        @JvmStatic
        fun release(webView: WebView) {
            destroyWebView(webView)
        }
    }
}
