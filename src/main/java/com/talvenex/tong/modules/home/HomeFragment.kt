/*
 * Hosts the home page in an X5 WebView that loads a configured URL, and shows a native header bar
 * in its place when loading fails. The page calls back through the JavaScript object "zgt", whose
 * callbacks arrive in handleClickItem and handleH5ClickArgs and are routed through
 * NewsNavigator.navigate. Pull-to-refresh asks the view model for news flash data and reloads the
 * page. Each result from resultLiveData re-checks AppDataStore to show or hide the scan icon that
 * opens NewsFlashDialog.
 */
package com.talvenex.tong.modules.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.utils.ActivityUtils
import com.android.base.utils.StatusBarUtils
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.MainConfig
import com.talvenex.tong.databinding.HomeFragmentBinding
import com.talvenex.tong.dialogs.NewsFlashDialog
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.modules.video.VideoLiveListActivity
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.YOffsetCallback
import com.blankj.utilcode.util.LogUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class HomeFragment : BaseMvvmFragment<HomeViewModel, HomeFragmentBinding>(), RefreshListener, HomeCallback, YOffsetCallback {
    companion object {
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val webViewHelperLazy = lazy { NewsNavigator() }

    private val webViewHelper: NewsNavigator
        get() = webViewHelperLazy.value

    /**
     * Read once on first use and then cached, so the first load and the host check in
     * shouldOverrideUrlLoading use the same address.
     */
    private val loadUrlLazy = lazy { MainConfig.ConfigStore.loadUrl() }
    private val loadUrl: String
        get() = loadUrlLazy.value

    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.eTag(TAG, url)
            if (url.contains("http") && Uri.parse(url).host == Uri.parse(loadUrl).host) {
                view.loadUrl(url)
            } else if (url.contains("http")) {
                ActivityUtils.startActivity(view.context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                return true
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // A new page load assumes success: the web view is shown and the fallback header
            // hidden until an error handler reverses it.
            viewBinding.homeWebView.visibility = View.VISIBLE
            viewBinding.headerBar.root.visibility = View.GONE
        }

        override fun onPageFinished(webView: WebView?, s: String?) {
            LogUtils.eTag(TAG, s)
            LogUtils.eTag("webview", "onPageFinished。。。")
            super.onPageFinished(webView, s)
        }

        override fun onReceivedError(webView: WebView?, i: Int, s: String?, s1: String?) {
            super.onReceivedError(webView, i, s, s1)
            viewBinding.homeWebView.visibility = View.GONE
            viewBinding.headerBar.root.visibility = View.VISIBLE
        }

        override fun onReceivedError(webView: WebView?, resourceRequest: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(webView, resourceRequest, error)
            // Only main-frame failures switch to the header, so subresource errors are ignored.
            // Because && binds tighter than ||, error code -2 qualifies on its own, as does a
            // description containing ABORT, DISCONNECT or Not Found.
            if (resourceRequest?.isForMainFrame == true && (error != null && error.errorCode == -2
                || error?.description.toString().contains("ABORT")
                || error?.description.toString().contains("DISCONNECT")
                || error?.description.toString().contains("Not Found"))
            ) {
                viewBinding.homeWebView.visibility = View.GONE
                viewBinding.headerBar.root.visibility = View.VISIBLE
            }
        }

        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler?,
            sslError: SslError?
        ) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError)
            // Cancelling the handler stops loading a page that has a certificate error.
            if (sslErrorHandler != null) {
                sslErrorHandler.cancel()
            }
        }
    }

    override fun createViewBinding(): HomeFragmentBinding = HomeFragmentBinding.inflate(layoutInflater)

    //首页H5跳转
    override fun handleClickItem(pushStyle: String?, url: String?, title: String?) {
        // Without a push style there is nothing to route, so the call is logged and ignored.
        if (TextUtils.isEmpty(pushStyle)) {
            LogUtils.eTag("handleH5CallClickItem", "pushStyle = null")
            return
        }
        NewsNavigator.navigate(requireContext(), pushStyle!!, url, title)
    }

    override fun handleH5ClickArgs(info: String?) {
        if (TextUtils.isEmpty(info)) {
            return
        }
        val args = info?.split(",")!!
        NewsNavigator.navigate(requireContext(), args[0], args.getOrNull(1), args.getOrNull(2))
    }

    override fun onYOffsetChanged(yOffset: Int) {
        // The divider appears only once the offset passes 1500, and tapping it scrolls the page to
        // the top.
        viewBinding.statusDivider.visibility = if (yOffset > 1500) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setFragmentStatusBarAuto(this)
    }

    /**
     * The paging arguments are unused. The refresh indicator is finished right after the reload is
     * requested, not when the page completes.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        viewModel.loadNewsFlash()
        viewBinding.homeWebView.clearCache(true)
        viewBinding.homeWebView.reload()
        viewBinding.homeRefreshView.finishRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.homeRefreshView.setRefreshListener(this)
        updateEmptyView()

        LogUtils.eTag(TAG, loadUrl)
        webViewHelper.attach(viewBinding.homeWebView, viewBinding.homeRefreshView, this)
        // The interface is registered before loadUrl so that the first page can already call into
        // "zgt".
        viewBinding.homeWebView.addJavascriptInterface(HomeJavaScriptInterface(requireContext(), this), "zgt")
        viewBinding.homeWebView.setWebViewClient(webViewClient)
        viewBinding.homeWebView.loadUrl(loadUrl)
        viewBinding.statusDivider.setOnClickListener(::scrollToTop)
        viewBinding.moreIcon.setOnClickListener(::openVideoLiveList)
        viewBinding.categoryRow.setOnClickListener(::openSearch)
        viewModel.resultLiveData.observe(viewLifecycleOwner) { news ->
            onDataChanged(news)
        }
    }

    private fun scrollToTop(view: View) {
        viewBinding.homeWebView.loadUrl("javascript:window.scrollTo(0, 0)")
    }

    private fun openVideoLiveList(view: View) {
        VideoLiveListActivity.launch(requireContext())
    }

    private fun openSearch(view: View) {
        SearchActivity.start(requireContext())
    }

    /**
     * The emitted list itself is not read; each emission only re-evaluates the scan icon.
     */
    private fun onDataChanged(list: List<*>?) {
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // The icon is visible only when AppDataStore holds a non-empty list, and the click
        // listener is attached again on every call either way.
        val adData = AppDataStore.getList()
        if (adData.isNullOrEmpty()) {
            viewBinding.scanIcon.visibility = View.GONE
        } else {
            viewBinding.scanIcon.visibility = View.VISIBLE
        }
        viewBinding.scanIcon.setOnClickListener(::showDialog)
    }

    private fun showDialog(view: View) {
        NewsFlashDialog.newInstance().showDefault(childFragmentManager)
    }

}
