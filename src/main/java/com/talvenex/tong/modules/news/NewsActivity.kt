/*
 * Hosts one news page in a WebView, loading either the url extra or the news id appended to a base
 * URL, with the app language added in both cases. Links on the same host stay in the WebView,
 * other http links open externally, and pull-to-refresh reloads the page. Page callbacks through
 * H5Listener update the title and share fields, which the share dialog reads. A statistics bean is
 * rebuilt on each page finish or share, takes its city from an optional location lookup, and is
 * uploaded in onDestroy with the measured stay time.
 */
package com.talvenex.tong.modules.news

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.ActivityUtils
import com.android.base.utils.AppConfig
import com.android.base.utils.LocationUtils
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.AppConstants
import com.talvenex.tong.bean.NewsStatisticsBean
import com.talvenex.tong.databinding.NewsActivityBinding
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.LogUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.socialize.UMShareAPI
import event.ShareEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsActivity : BaseModelActivity<NewsViewModel, NewsActivityBinding>(), RefreshListener, H5Listener {

    /**
     * Replaced by initNewsStatisticsBean, so a shareCount set on an earlier bean is lost; null
     * until the first page finishes or a share happens.
     */
    private var newsStatisticsBean: NewsStatisticsBean? = null
    private var shareTitle: String? = null
    /**
     * Milliseconds; endTime stays 0 until the first onStop, which lets onResume tell a return from
     * the first start.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var isEnableShare: Boolean = true
    /**
     * After initWebView, the URL actually loaded; it gives the reference host for link handling
     * and is reloaded on refresh.
     */
    private var mLoadUrl: String? = null
    /**
     * Null until a location arrives, so statistics then fall back to a fixed default city.
     */
    private var mAddress: String? = null
    private lateinit var mNewsJavaScriptInterface: NewsJavaScriptInterface

    /**
     * 分享内容
     */
    private var shareUrl: String? = null
    private var shareDesc: String? = null
    private var newsId: String? = null

    private val baseUrl: String by lazy { AppConstants.getNewsBaseUrl() }

    override fun initViewBinding(): NewsActivityBinding {
        return NewsActivityBinding.inflate(layoutInflater)
    }

    override fun enableEvenBus(): Boolean {
        return true
    }

    private inner class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            viewBinding.progressBar.progress = (newProgress)
            // The bar shows while loading and hides once progress reaches 100.
            viewBinding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        }
    }

    private inner class NewsWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each page start resets the stay clock, so in-page navigation counts only from the
            // latest page.
            startTime = System.currentTimeMillis()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.eTag(TAG, url)
            // contains("http") matches anywhere in the URL, so https passes too. Example: with
            // mLoadUrl on a.com, a.com/x loads here, b.com/y goes to an external app, and a
            // non-http link loads nothing.
            if (url.contains("http") && Uri.parse(url).host == Uri.parse(mLoadUrl).host) {
                view.loadUrl(url)
                return true
            }
            if (url.contains("http")) {
                ActivityUtils.startActivity(view.context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // Returning true for every URL means the WebView never navigates on its own.
            return true
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            // Cancelling makes the WebView refuse the page on any certificate error.
            handler?.cancel()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Ends the refresh started in onRefreshData and rebuilds the statistics bean with
            // shareCount 0.
            viewBinding.refreshView.finishRefresh()
            LogUtils.eTag("onPageFinished", url)
            initNewsStatisticsBean()
            super.onPageFinished(view, url)
        }

    }

    private fun initNewsStatisticsBean(isShare: Boolean = false) {
        newsStatisticsBean = NewsStatisticsBean().apply {
            city = mAddress ?: "全国"
            lang = AppConfig.getLanguage()
            newsId = this@NewsActivity.newsId
            newsTitle = shareTitle
            remark = "android"
            source = "app"
            // isShare only decides whether shareCount is 1 or 0.
            shareCount = (if (isShare) 1 else 0)
        }
    }

    private val mWebChromeClient = ProgressWebChromeClient()
    private val mWebViewClient = NewsWebViewClient()

    private fun initWebView() {
        viewBinding.refreshView.setRefreshListener(this)
        LogUtils.eTag(TAG, "$baseUrl$newsId")
        val newsNavigator = NewsNavigator()
        newsNavigator.bind(viewBinding.webView, viewBinding.refreshView)
        viewBinding.webView.settings.builtInZoomControls = false
        // 取消缩放显示控制--隐藏系统的缩放工具栏
        viewBinding.webView.settings.displayZoomControls = false
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.setSupportZoom(true)
        viewBinding.webView.settings.defaultTextEncodingName = "utf-8"
        viewBinding.webView.webViewClient = mWebViewClient
        viewBinding.webView.webChromeClient = mWebChromeClient
        // The activity is passed both as context and as H5Listener, and the object is exposed to
        // page JavaScript as zgt, which needs javaScriptEnabled above.
        mNewsJavaScriptInterface = NewsJavaScriptInterface(this, this, newsNavigator)
        viewBinding.webView.addJavascriptInterface(mNewsJavaScriptInterface, "zgt")
        if (isLoadUrl()) {
            // "lang" is matched anywhere in the URL. Example: language en and url "p?id=7" give
            // "p?id=7&lang=en".
            mLoadUrl = if (mLoadUrl!!.contains("lang"))
                mLoadUrl else "$mLoadUrl&lang=" + AppConfig.getLanguage()
            viewBinding.webView.loadUrl(mLoadUrl)
            shareUrl = mLoadUrl
        } else {
            // With an empty id the page is baseUrl plus the language parameter.
            mLoadUrl = "${baseUrl}${newsId}&lang=${AppConfig.getLanguage()}"
            viewBinding.webView.loadUrl(mLoadUrl)
            shareUrl = mLoadUrl
        }
    }

    private fun isLoadUrl(): Boolean {
        // A null or empty url extra selects the news-id URL.
        return !TextUtils.isEmpty(mLoadUrl)
    }


    private val permissions: Array<String> by lazy {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    override fun appShare(url: String?, title: String?, desc: String?) {
        // Resets statistics to a fresh bean with shareCount 1.
        DialogHelper.newInstance(title, desc, url).showDefault(supportFragmentManager)
        initNewsStatisticsBean(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the share SDK can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            super.onBackPressed()
        }
    }

    override fun onClickRightIcon() {
        // Shows the initial title and loaded URL until sendH5ExtInfo or setH5Title overwrite them.
        DialogHelper.newInstance(shareTitle, shareDesc, shareUrl).showDefault(supportFragmentManager)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mLoadUrl = intent.getStringExtra("url")
        val newsTitle = intent.getStringExtra("newsTitle")
        isEnableShare = intent.getBooleanExtra("isEnableShare", true)
        newsId = intent.getStringExtra("newsId")
        // Keeps only the part before the first '&', e.g. "123&from=x" becomes "123".
        if (newsId!!.contains("&")) newsId = newsId!!.split("&")[0]
        viewBinding.titleBar.setTitle(newsTitle)
        shareTitle = newsTitle
        viewBinding.titleBar.rightView.visibility = if (isEnableShare) View.VISIBLE else View.GONE
        // Must follow the extras above, since the title bar and initWebView use them.
        initTitleBar(viewBinding.titleBar)
        initWebView()
        // Without permission the prompt appears only once, as AppDataStore records the ask; a
        // refusal leaves mAddress null.
        if (hasPermission(*permissions)) {
            viewModel.requestLocation(this)
        } else {
            AppDataStore.let {
                if (!it.isAsked()) {
                    requestPermissions(1, "为了让您有更好的体验，需要访问当前的位置，是否同意？", *permissions)
                    it.markAsked()
                }
            }
        }
        // Only the first address's locality is kept; a null or empty result keeps the previous
        // value.
        viewModel.locationLiveData().observe(this) { loc: Location? ->
            val addr: List<Address>? = LocationUtils.getAddresses(loc)
            if (addr != null && addr.isNotEmpty()) {
                mAddress = addr[0].locality
            }
        }
    }

    override fun onDestroy() {
        LocationUtils.getInstance(this).release()
        NewsNavigator.destroyWebView(viewBinding.webView)
        Log.d("onDestroy", "onDestroy... ")
        Log.d("onDestroy", "${endTime - startTime}... ")
        // Whole seconds from the last start or resume to the last onStop, e.g. 10,000 ms to 25,500
        // ms adds 15.
        newsStatisticsBean?.let { it.stayDuration += (endTime - startTime) / 1000 }
        viewModel.uploadStatistics(newsStatisticsBean)
        super.onDestroy()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        viewModel.requestLocation(this)
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        // page and pageSize are unused; the cache is cleared before reloading mLoadUrl.
        viewBinding.webView.clearCache(true)
        viewBinding.webView.loadUrl(mLoadUrl)
    }

    override fun onResume() {
        super.onResume()
        // After a stop, restarting the clock leaves out time spent away.
        if (endTime != 0L) {
            startTime = System.currentTimeMillis()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareEvent(eventBus: ShareEvent) {
        // onDestroy uploads this same bean again with stay time added.
        newsStatisticsBean?.shareCount = 1
        viewModel.uploadStatistics(newsStatisticsBean)
    }

    override fun onStop() {
        super.onStop()
        Log.d("onDestroy", "onStop... ")
        endTime = System.currentTimeMillis()
    }

    override fun sendH5ExtInfo(url: String?, title: String?, desc: String?) {
        shareUrl = url
        shareTitle = title
        shareDesc = desc
    }

    override fun setH5Title(title: String?) {
        shareTitle = title
        // Also sets shareTitle, so the share dialog follows the page title.
        viewBinding.titleBar.setTitle(title)
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context, newsId: String? = "", newsTitle: String? = "", url: String? = "",
            isEnableShare: Boolean = true
        ) {
            Intent(context, NewsActivity::class.java).apply {
                // Keys must match those read in onCreate; the empty url default leads to the
                // news-id URL.
                putExtra("newsId", newsId)
                putExtra("newsTitle", newsTitle)
                putExtra("url", url)
                putExtra("isEnableShare", isEnableShare)
            }.also(context::startActivityThrottled)
        }
    }
}
