/*
 * Displays one news item, chosen by the "newsId" extra, in a WebView. onCreate wires the search,
 * back and share buttons, configures the WebView, then asks CultureViewModel for the detail and
 * observes it. Each result is bound to the layout, kept for sharing, and its HTML-wrapped content
 * is loaded into the page.
 */
package com.talvenex.tong.modules.main.channel2.trade.poetry

import com.talvenex.tong.modules.main.channel2.trade.illustrated.CultureViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.webkit.WebSettings
import com.android.base.ui.activity.BaseActivity
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.StatusBarUtils
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ActivityPoetryDetailBinding
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.utils.HtmlUtils
import com.blankj.utilcode.util.ActivityUtils

class PoetryDetailActivity : BaseModelActivity<CultureViewModel, ActivityPoetryDetailBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, newId: String?) {
            context.startActivityThrottled(
                    Intent(context, PoetryDetailActivity::class.java).apply {
                        putExtra("newsId", newId)
                    }
            )
        }
    }

    /**
     * Returns false; onCreate instead calls clearStatusBarFit itself.
     */
    override fun enableInitStatusBar(): Boolean {
        return false
    }

    /**
     * Latest observed detail; until the first result it stays null and the share button does
     * nothing.
     */
    private var newsBean: NewsBean? = null

    override fun initViewBinding(): ActivityPoetryDetailBinding {
        return ActivityPoetryDetailBinding.inflate(layoutInflater)
    }

    private fun initWebView() {
        viewBinding.wv.run {
            settings.javaScriptEnabled = true
            //设置字符编码
            settings.defaultTextEncodingName = "utf-8"
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.clearStatusBarFit(this)
        viewBinding.ivSearch.setOnClickListener {
            SearchActivity.start(this)
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.ivMore.setOnClickListener {
            shareNews(newsBean ?: return@setOnClickListener)
        }

        val newsId = intent.getStringExtra("newsId")

        initWebView()

        viewModel.loadNewsDetail(newsId)

        viewModel
                .getNewsDetail()
                .observe(this) {
                    viewBinding.news = it
                    newsBean = it
                    // The HTML is Base64-encoded so that loadData with the "base64" encoding gets
                    // it intact, without characters such as # or % being read as URL syntax;
                    // toByteArray uses UTF-8.
                    val encodeToString =
                            Base64.encodeToString(
                                    HtmlUtils.wrap(it.a_content).toByteArray(),
                                    Base64.NO_PADDING
                            )
                    viewBinding.wv.loadData(encodeToString, "text/html", "base64")
                }
    }

    private fun shareNews(newsBean: NewsBean) {
        val ishareEntity =
                DialogHelper.newInstance(
                        newsBean.getsYS_TOPIC(),
                        newsBean.a_abstract,
                        newsBean.a_url
                )
        // The share dialog is shown through the top activity's fragment manager, which must be a
        // BaseActivity or the cast throws ClassCastException.
        ishareEntity.showDefault((ActivityUtils.getTopActivity() as BaseActivity).supportFragmentManager)
    }
}
