/*
 * Loads the url passed under the "url" extra into an smtt web view with JavaScript on. Links stay
 * inside the view, the title bar follows the page title, and Back walks the page history before it
 * closes the screen.
 */
package com.talvenex.tong.modules.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.base.ui.activity.BaseBindingActivity
import com.android.base.utils.startActivityThrottled
import com.talvenex.tong.databinding.ActivitySimpleWebBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Shows one page (agreements, privacy policy) in a plain web view; the title bar takes the page
 * title.
 */
class SimpleWebActivity : BaseBindingActivity<ActivitySimpleWebBinding>() {

    override fun initViewBinding(): ActivitySimpleWebBinding = ActivitySimpleWebBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar(viewBinding.titleBar)
        viewBinding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this view instead of handing them to
        // another app.
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                viewBinding.titleBar.title = title
            }
        }
        // Reads the same "url" key that start() writes.
        viewBinding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        // Back goes back one page while the history has one; only then does the screen close.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity, which frees its resources.
        viewBinding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, SimpleWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivityThrottled(intent)
        }

        @JvmStatic
        fun launch(context: Context, url: String?) {
            start(context, url)
        }
    }
}
