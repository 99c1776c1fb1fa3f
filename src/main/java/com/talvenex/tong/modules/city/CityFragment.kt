/*
 * Shows the city web page from Constants.cityUrl() in a WebView inside a pull-to-refresh view,
 * with header icons that open live video, search and a news-flash dialog. mWebViewClient steers
 * page loads, and swaps the WebView for the header bar when the main frame fails. Page scripts get
 * the object registered as "zgt", which is given this fragment as its listener, so their calls
 * reach handleH5CallClickItem and openFromArgs. A refresh clears the cache, reloads the page and
 * checks again whether the scan icon should show.
 */
package com.talvenex.tong.modules.city

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.utils.ActivityUtils
import com.android.base.utils.StatusBarUtils
import com.android.base.widgets.OnRefreshListener
import com.talvenex.tong.Constants
import com.talvenex.tong.databinding.HomeFragmentBinding
import com.talvenex.tong.dialogs.NewsFlashDialog
import com.talvenex.tong.modules.search.SearchActivity
import com.talvenex.tong.modules.video.VideoLiveListActivity
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.NewsNavigator
import com.blankj.utilcode.util.LogUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import eventbus.EventBusUtils
import events.WebScrollEvent

class CityFragment : BaseMvvmFragment<CitySpecialRouter, HomeFragmentBinding>(), OnRefreshListener, H5CallListener {

    /**
     * Computed once on first use, then reused as the page to load and as the host that links are
     * compared against.
     */
    private val loadUrl: String by lazy {
        Constants.cityUrl()
    }

    override fun createViewBinding(): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setFragmentStatusBarAuto(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.homeRefreshView. setRefreshListener(this)
        LogUtils.eTag(TAG, loadUrl)
        NewsNavigator().setupWebView(viewBinding.homeWebView, viewBinding.homeRefreshView)
        viewBinding.homeWebView.settings.setGeolocationEnabled(true)
        viewBinding.homeWebView.setWebViewClient(mWebViewClient)
        // The client and script interface are set before loadUrl below so that the first load
        // already goes through them.
        viewBinding.homeWebView.addJavascriptInterface(CityJavaScriptInterface(requireContext(), this), "zgt")
        viewBinding.homeWebView.loadUrl(loadUrl)
        viewBinding.homeWebView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        // Every horizontal scroll posts a new WebScrollEvent(true) on the event bus.
        viewBinding.homeWebView.setOnScrollXListener { onHorizontalScroll() }
        viewBinding.moreIcon.setOnClickListener { onLiveClick(it) }
        viewBinding.categoryRow.setOnClickListener { onSearchClick(it) }
        refreshSpecialButton()
    }

    private fun onHorizontalScroll() {
        WebScrollEvent(true).also {
            EventBusUtils.post(it)
        }
    }

    private fun onSearchClick(view: View) {
        SearchActivity.start(requireContext())
    }

    private fun onLiveClick(view: View) {
        VideoLiveListActivity.launch(requireContext())
    }

    private fun refreshSpecialButton() {
        // A null or empty list from AppDataStore hides the scan icon, and any entry shows it; the
        // click listener is set again on each call.
        AppDataStore.instance.getList()?.let {
            if (it.isEmpty()) {
                viewBinding.scanIcon.visibility = View.GONE
            } else {
                viewBinding.scanIcon.visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            viewBinding.scanIcon.visibility = View.GONE
        }
        viewBinding.scanIcon.setOnClickListener { onDialogClick(it) }
    }

    private fun onDialogClick(it: View) {
        NewsFlashDialog.newInstance().showDefault(childFragmentManager)
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {

        // Only "http" links on the page's own host are loaded in place; other "http" links open
        // outside, and every other link is swallowed.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // A link loads in this WebView only if it contains "http" and its host equals the host
            // of loadUrl; for example, a link to another host goes to the ACTION_VIEW branch
            // below.
            if (url.contains("http") && Uri.parse(url).host == Uri.parse(loadUrl).host) {
                view.loadUrl(url)
                return true
            }
            if (url.contains("http")) {
                ActivityUtils.startActivity(view.context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // Returning true for every URL means the WebView never navigates on its own; links
            // without "http" are dropped.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            LogUtils.eTag(TAG, url)
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each page start shows the WebView and hides the header bar again, undoing the swap
            // made in onReceivedError.
            viewBinding.homeWebView.visibility = View.VISIBLE
            viewBinding.headerBar.root.visibility = View.GONE
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only main-frame errors switch views, and only for error code -2 or a description
            // containing one of these words. A null description becomes the string "null" and
            // matches none of them.
            if (request?.isForMainFrame == true && (error?.errorCode == -2 ||
                error?.description.toString().contains("ABORT") ||
                error?.description.toString().contains("DISCONNECT") ||
                error?.description.toString().contains("Not Found"))
            ) {
                viewBinding.homeWebView.visibility = View.GONE
                viewBinding.headerBar.root.visibility = View.VISIBLE
            }
        }

        override fun onReceivedSslError(view: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
            super.onReceivedSslError(view, sslErrorHandler, sslError)
            if (sslErrorHandler != null) {
                // Cancelling the handler stops the load of any page with a certificate error.
                sslErrorHandler.cancel()
            }
        }
    }

    override fun handleH5CallClickItem(pushStyle: String?, url: String?, title: String?) {
        // A null or empty pushStyle is logged and dropped, so the !! below cannot throw.
        if (TextUtils.isEmpty(pushStyle)) {
            LogUtils.eTag("handleH5CallClickItem", "pushStyle = null")
            return
        }
        NewsNavigator.navigate(requireContext(), pushStyle!!, url, title)
    }

    companion object {

        /**
         * Creates a new instance of the [CityFragment]
         */
        fun createInstance(): CityFragment {
            return CityFragment().apply {
                // The arguments bundle is always empty.
                arguments = Bundle().apply {

                }
            }
        }
    }

    override fun onRefreshData(page: Int, pageSize: Int) {
        viewBinding.homeWebView.clearCache(true)
        viewBinding.homeWebView.reload()
        // finishRefresh runs right after reload is requested, not when the page has finished
        // loading.
        viewBinding.homeRefreshView.finishRefresh()
        refreshSpecialButton()
    }

    override fun openFromArgs(info: String?) {
        if (TextUtils.isEmpty(info)) return
        // For example, "a,b,c" becomes navigate(a, b, c) and "a" becomes navigate(a, null, null);
        // any parts after the third are ignored.
        val split = info!!.split(",").toTypedArray()
        NewsNavigator.navigate(requireContext(), split[0], split.getOrNull(1), split.getOrNull(2))
    }

}
