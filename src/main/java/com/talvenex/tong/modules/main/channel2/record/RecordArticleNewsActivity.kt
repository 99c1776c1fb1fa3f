/*
 * Shows one news article by id: the view model loads it, and the observer binds the bean, loads
 * its wrapped HTML into the WebView as base64 and builds the top image banner. While a page loads,
 * injected JavaScript first moves each img source into a data-src attribute and shows a
 * placeholder, then on finish puts the saved sources back and adds click handlers that report to
 * the bridge made from this activity. Pull-to-refresh reloads by the same id. initWebView must run
 * before the first load so the client and bridge are in place.
 */
package com.talvenex.tong.modules.main.channel2.record

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.ActivityUtils
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BannerImageAdapter
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ActivityRecordArticleNewsBinding
import com.talvenex.tong.dialogs.ProcessImageDialog
import com.talvenex.tong.modules.news.ImageActivity
import com.talvenex.tong.modules.news.HtmlImageListener
import com.talvenex.tong.modules.news.ImageJsBridge
import com.talvenex.tong.utils.HtmlUtils
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.JvmStatic

class RecordArticleNewsActivity  : BaseModelActivity<ChannelRecordViewModel, ActivityRecordArticleNewsBinding>(),
    HtmlImageListener, RefreshListener
{
    private var mNewsBean: NewsBean? = null
    private var mNewsId: String? = null
    // Set once the lifecycle observer and page-change listener are on the banner, so a later load
    // such as a refresh does not add them again; the adapter and click listener are simply
    // replaced each time.
    private var mBannerListenersAdded = false

    // JavaScript must be on, or the injected image scripts and the bridge do nothing.
    private fun initWebView() {
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.defaultTextEncodingName = "utf-8"
        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        viewBinding.webView.webViewClient = mWebViewClient

        //网页图片点击的JS回调接口
        val image = ImageJsBridge(this)
        // The name "image" matches the window.image object that the script in loadImageJs calls.
        viewBinding.webView?.addJavascriptInterface(image, "image")
    }

    private val mWebViewClient = object : WebViewClient() {

        /**
         * 更改图片占位、原图、展开加载
         */
        override fun onPageFinished(webView: WebView, url: String?) {
            // The sources are restored before the click script runs, so the list that script
            // collects holds the restored sources and not the placeholder.
            showOriginalImages()
            loadImageJs()
            viewBinding.refreshLayout.finishRefresh()
            super.onPageFinished(webView, url)
        }

        /**
         * 先替换图片地址，占位
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            replacePlaceholder()
        }

        /**
         * 证书错误时按默认方式取消加载
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?,
                                        error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.eTag(TAG,url)
            // Any URL that contains "http" anywhere is opened outside this WebView. Every other
            // URL is swallowed and never opened.
            return if (!url.contains("http")) {
                true
            } else {
                ActivityUtils.startActivity(view.context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }
        }
    }

    private fun showTopBanner(b: NewsBean?) {
        // Builds the banner only for a non-empty image list; otherwise the index label keeps the
        // "0/0" set in onCreate.
        if(b!=null && b.imgList!=null && b.imgList.isNotEmpty()){
            // With 3 images the label starts as "1/3".
            viewBinding.tvImageIndex.text="1/"+b.imgList.size

            val adapter= BannerImageAdapter(b.imgList,R.layout.banner_record_news)
            if (!mBannerListenersAdded) viewBinding.banner.addBannerLifecycleObserver(this)
            viewBinding.banner.setAdapter(adapter)
            // The listener captures this call's bean, so a click opens the image viewer on the
            // current list at the tapped position.
            viewBinding.banner.setOnBannerListener { data, position ->
                ImageActivity.start(this, position, b.imgList)
            }
            //显示当前图片序号
            if (!mBannerListenersAdded) viewBinding.banner.addOnPageChangeListener(object:com.youth.banner.listener.OnPageChangeListener{
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Position is zero-based, so position 1 of 5 images shows "2/5"; the count
                    // comes from mNewsBean, so it follows the latest loaded article.
                    viewBinding.tvImageIndex.text="" + (position + 1) + "/" + (mNewsBean?.imgList?.size ?: 0)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            mBannerListenersAdded = true
        }
    }
    override fun hideLoading() {
        super.hideLoading()
        // Also stops the pull-to-refresh spinner whenever the base class hides its loading state.
        viewBinding.refreshLayout.finishRefresh()
    }

    /**
     * 点击网页中的图片事件回调
     *
     * @param index
     * @param curImageUrl
     * @param imageList
     */
    override fun showHtmlImage(index: Int, curImageUrl: String, imageList: MutableList<String>){
        // Opens the image viewer on the list collected from the page, starting at the clicked
        // index.
        ImageActivity.start(this, index, imageList)
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        // Without an id there is nothing to load, so the refresh just ends.
        mNewsId?.let { viewModel.loadNews(it) } ?: viewBinding.refreshLayout.finishRefresh()
    }

    override fun initViewBinding(): ActivityRecordArticleNewsBinding {
        return ActivityRecordArticleNewsBinding.inflate(layoutInflater)
    }

    override fun onClickRightIcon() {
        // Before an article has loaded, all three values passed are null.
        ProcessImageDialog.newInstance(mNewsBean?.getsYS_TOPIC(),
            mNewsBean?.a_abstract,mNewsBean?.a_url).showDefault(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in start.
        mNewsId = intent.getStringExtra("newsId")
        viewBinding.refreshLayout.setRefreshListener(this)
        initWebView()
        viewBinding.tvImageIndex.text="0/0"
        // With no id nothing is loaded and the page stays empty until a refresh, which then just
        // ends.
        mNewsId?.let { viewModel.loadNews(it) }
        viewModel.newsDetailLiveData.observe(this) {
            mNewsBean = it
            viewBinding.setNewsBean(mNewsBean)

            val content = HtmlUtils.wrap(it.a_content)

            // The HTML is sent as base64, matching the "base64" argument of loadData; toByteArray
            // encodes it as UTF-8.
            val encode = Base64.encodeToString(content.toByteArray(), Base64.NO_PADDING)
            viewBinding.webView!!.loadData(encode, "text/html", "base64")

            //头部轮播图模式切换
            showTopBanner(it)
        }

        initTitleBar(viewBinding.titleBar)
    }

    /**
     * 加载图片JS代码
     */
    private fun loadImageJs() {
        // The script gathers every img source into one list, then makes each image call
        // window.image.clickImage with its own source and that list as JSON.
        viewBinding.webView!!
            .loadUrl(
                "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var list=[];for(var i=0;i<objs.length;i++) {list=list.concat(objs[i].src);};for(var i=0;i<objs.length;i++) { objs[i].onclick=function()  {  window.image.clickImage(this.src,JSON.stringify(list));  } }})()"
            )
    }

    /**
     * 替换图片地址为占位地址
     */
    private fun replacePlaceholder() {
        // Each original source is kept in a data-src attribute before src is replaced, so
        // showOriginalImages can restore it.
        viewBinding.webView!!.loadUrl(
            ("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++){var imgSrc=document.createAttribute(\"data-src\");imgSrc.nodeValue=objs[i].src;objs[i].attributes.setNamedItem(imgSrc);" +
                    "objs[i].src=\"" + "https://news.example/images/zwtf2.png" + "\"}" +";})()")
        )
    }

    /**
     * 将图片地址还原为原图地址
     */
    private fun showOriginalImages() {
        // Only images that have a data-src attribute are changed; others keep their current
        // source.
        viewBinding.webView!!.loadUrl(
            ("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++){ var dataSrc=objs[i].getAttribute(\"data-src\");console.log(dataSrc);if(dataSrc!=null)objs[i].src=objs[i].getAttribute(\"data-src\");};})()")
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context, newsId: String?) {
            val intent = Intent(context, RecordArticleNewsActivity::class.java)
                .putExtra("newsId", newsId)
            ActivityUtils.startActivity(context, intent)
        }
    }
}
