/*
 * Shows one trade news article. The id passed in the intent is sent to CultureViewModel.loadNews,
 * and the observed NewsBean is both bound to the layout and rendered in a WebView as
 * base64-encoded HTML. Refreshing reloads the same article, and hideLoading stops the refresh
 * indicator. The latest bean is kept in newsBean so the title bar's right icon can open a share
 * dialog with its topic, abstract and URL; until the first article arrives, that icon does
 * nothing.
 */
package com.talvenex.tong.modules.main.channel2.trade.illustrated

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.base.ui.activity.BaseActivity
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.TradeNewsDetailBinding
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.utils.HtmlUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

class TradeNewsDetailActivity : BaseModelActivity<CultureViewModel, TradeNewsDetailBinding>(),
    RefreshListener {

    companion object {
        @JvmStatic
        fun start(context: Context, newId: String?) {
            val intent = Intent(context, TradeNewsDetailActivity::class.java)
            intent.putExtra("newId", newId)
            context.startActivityThrottled(intent)
        }
    }

    /**
     * The base class's status bar setup is turned off; onCreate calls
     * StatusBarUtils.clearStatusBarFit instead.
     */
    override fun enableInitStatusBar() = false
    private var newId : String? = null
    private var newsBean : NewsBean? = null
    private val mWebViewClient = object : WebViewClient() {
        // Keeps navigation inside this WebView. Links not starting with "http" are consumed by
        // returning true without loading anything, and http or https links are loaded in place.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.eTag(TAG, url)
           if(!url.startsWith("http")){
               return true
           }
            view.loadUrl(url) // 在应用程序内加载该URL
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        initWebView()
        StatusBarUtils.clearStatusBarFit(this)
        newId = intent.getStringExtra("newId")
        viewBinding.refreshView.setRefreshListener(this)
        // Loads the article immediately rather than through the refresh view; the paging numbers
        // are not used.
        onRefreshData(1, 15)
        viewModel.news.observe(this) {
            viewBinding.news = it
            newsBean = it
            // HtmlUtils.wrap builds the page from a_content. Its bytes are base64-encoded without
            // padding so that loadData can read them with the "base64" encoding instead of needing
            // URL escaping.
            val encodedHtml = Base64.encodeToString(HtmlUtils.wrap(it.a_content).toByteArray(), Base64.NO_PADDING)
            Log.d("encodedHtml","onCreate: $encodedHtml")
            viewBinding.webView.loadData(encodedHtml, "text/html", "base64")

        }

    }

    override fun onRefreshData(pageIndex: Int, pageSize: Int) {
        // Each refresh reloads the single article; the paging arguments are ignored.
        viewModel.loadNews("$newId")
    }

    override fun hideLoading() {
        super.hideLoading()
        // Ends the pull-to-refresh animation whenever the base class hides its loading indicator.
        viewBinding.refreshView.stopRefresh()
    }


    private fun initWebView() {

        viewBinding.webView.run {
            settings.run {
                javaScriptEnabled = true // 啟用 JavaScript
                defaultTextEncodingName = "utf-8"  // 默認的文字編碼

                cacheMode = WebSettings.LOAD_DEFAULT
            }
            webViewClient = mWebViewClient // 網頁回復都進這
            isFocusable = false
        }
    }


    override fun initViewBinding(): TradeNewsDetailBinding {
        return TradeNewsDetailBinding.inflate(layoutInflater)
    }

    private fun shareNews(tagBean: NewsBean) {
        val dialog = DialogHelper.newInstance(
            tagBean.getsYS_TOPIC(), tagBean.a_abstract,
            tagBean.a_url
        )
        (ActivityUtils.getTopActivity() as BaseActivity).supportFragmentManager.let {
            dialog.showDefault(it)
        }
    }


    override fun onClickRightIcon() {
        super.onClickRightIcon()
        // Ignores taps until the first article has been observed and stored.
        if (newsBean == null) return
        shareNews(newsBean!!)
    }

}
