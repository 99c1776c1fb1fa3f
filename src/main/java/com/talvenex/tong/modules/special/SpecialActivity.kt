/*
 * Hosts an H5 page in a com.tencent.smtt WebView inside a pull-to-refresh view, with a JavaScript
 * bridge registered as "zgt". onCreate reads the launch extras and seeds the title and share
 * fields, then initWebView attaches the clients and loads the URL. Each finished page gets the
 * user id and dark-mode flag pushed into it, and the page's origin and host are read back. The
 * host picks a stored auth token for the bridge, and tokens later emitted by the view model
 * overwrite it and are passed into the page. Links go through handlerShouldReload, and bridge
 * callbacks (H5Callback) update share data, title, refresh and the auth dialog.
 */
package com.talvenex.tong.modules.special

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.android.base.ui.activity.BaseModelActivity
import com.android.base.utils.ActionGuard
import com.android.base.utils.ClickGuard
import com.android.base.utils.ImagePicker
import com.android.base.utils.isDarkMode
import com.android.base.utils.startActivityThrottled
import com.android.base.widgets.OnRefreshDataListener
import com.talvenex.tong.R
import com.talvenex.tong.bean.UserInfoBean
import com.talvenex.tong.databinding.ActivitySpecialBinding
import com.talvenex.tong.dialogs.AuthDialog
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.dialogs.PhoneBindDialog
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.syvonix.lib.applet.client.FinAppClient
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.File

/**
 * H5专题页
 * */
class SpecialActivity : BaseModelActivity<SpecialViewModel, ActivitySpecialBinding>(),
    H5Callback,
    OnRefreshDataListener {
    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?, targetType: String = "h5") {
            // onCreate reads these extras back by the same keys. targetType defaults to "h5", and
            // only a value that lowercases to "h6" hides the title bar's right view.
            val intent = Intent(context, SpecialActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("targetType", targetType)
            context.startActivityThrottled(intent)
        }
    }


    //html5页面的url
    private val url_test = "https://special.example/app/apps/visa.html"
    /**
     * Created on first use. initWebView binds it to the WebView and refresh view and hands it to
     * the bridge, and it is released in onDestroy.
     */
    private val mWebViewHelper by lazy { NewsNavigator() }
    /**
     * Assigned in initWebView. The token observer and loadRefererHost both use it, so initWebView
     * must run before either of them can fire, as it does in onCreate.
     */
    private lateinit var mSpecialJavaScriptInterface: SpecialJavaScriptInterface
    private var h5title: String? = null
    private var shareUrl: String? = null
    private var shareTitle: String? = null
    private var shareDesc: String? = null
    /**
     * Page origin with its quotes stripped, set asynchronously by loadRefererHost. It stays null
     * until the first page finishes, and handlerShouldReload uses it as the Referer header.
     */
    private var nowRefererOrigin: String? = null
    /**
     * Set asynchronously after each page finishes. showAuthDialog stays inert while it is empty,
     * and it is the key passed to authorize.
     */
    private var mRefererHost: String? = null //当前页面的域名

    override fun initViewBinding(): ActivitySpecialBinding {
        return ActivitySpecialBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lowercased so that "H6" and "h6" both match the check below.
        val targetType = intent.getStringExtra("targetType")?.lowercase()
        if (TextUtils.equals(targetType, "h6")) {
            viewBinding.titleBar.rightView.visibility = View.GONE
        }
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        // The share fields start as the launch URL and title with a default description, and
        // sendH5ExtInfo replaces them once the page reports its own.
        h5title = title
        shareTitle = title
        shareUrl = url
        shareDesc = getString(R.string.app_start_sharetext)
        viewBinding.titleBar.setTitle(h5title)
        viewBinding.refreshView.setRefreshListener(this)
        initWebView(url)
        // Each token the view model emits is stored in the bridge, with its time narrowed to Int.
        // The raw token is then passed to the page's getPermissionSuccss function.
        viewModel.autoTokenLiveData.observe(this) {
            mSpecialJavaScriptInterface.setAuthToken(it.authToken)
            mSpecialJavaScriptInterface.setAuthTime(it.authTime.toInt())
            viewBinding.webView.loadUrl("javascript:getPermissionSuccss('" + it.authToken + "')")
        }

        //设置基础 titlebar
        initTitleBar(viewBinding.titleBar)
    }

    /**
     * Page and size are ignored. The whole cache, disk included, is cleared and the current page
     * is reloaded, and onPageFinished ends the refresh spinner.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        viewBinding.webView.clearCache(true)
        viewBinding.webView.reload()
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(webView: WebView?, i: Int) {
            super.onProgressChanged(webView, i)
            viewBinding.progressBar.progress = i
            // The bar is visible while progress is below 100, for example at 40, and is hidden at
            // exactly 100.
            viewBinding.progressBar.visibility = if (i < 100) View.VISIBLE else View.GONE
        }


        // Picks at most one image. A null or empty result sends null, so the page's chooser is
        // answered, and otherwise the first file's realPath becomes a file URI. Returning true
        // means this activity owns the callback.
        override fun onShowFileChooser(
            webView: WebView?, valueCallback: ValueCallback<Array<Uri>?>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            ImagePicker.pick(this@SpecialActivity, 1) {
                if (it == null || it.isEmpty()) {
                    valueCallback?.onReceiveValue(null)
                } else {
                    val uri = Uri.fromFile(File(it[0].realPath))
                    valueCallback?.onReceiveValue(arrayOf(uri))
                }
            }
            return true
        }

        override fun onGeolocationPermissionsShowPrompt(
            s: String?, geolocationPermissionsCallback: GeolocationPermissionsCallback?,
        ) {
            // OK grants the origin location access, while Cancel or dismissing the dialog denies
            // it. The false third argument asks the WebView not to remember the choice.
            AlertDialog.Builder(this@SpecialActivity)
                .setMessage((s ?: "") + " 请求获取您的位置信息")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    geolocationPermissionsCallback?.invoke(s, true, false)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    geolocationPermissionsCallback?.invoke(s, false, false)
                }
                .setOnCancelListener { geolocationPermissionsCallback?.invoke(s, false, false) }
                .show()
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String,
            result: JsResult?,
        ): Boolean {
            // Returning true suppresses the built-in dialog, and the page's alert stays blocked
            // until result is confirmed or cancelled.
            viewModel.handleJsDialog(this@SpecialActivity, message, result)
            return true
        }

        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String,
            result: JsResult?,
        ): Boolean {
            // Confirms take the same path as alerts, so handleJsDialog receives both kinds of
            // dialog.
            viewModel.handleJsDialog(this@SpecialActivity, message, result)
            return true
        }

    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(webView: WebView?, s: String?) {


            super.onPageFinished(webView, s)
            // The order matters. The spinner stops first, then the user id and theme are injected
            // into the new document, and then the origin and host are re-read for this page.
            viewBinding.refreshView.onRefreshComplete()
            loadJsUserId()
            loadRefererHost()
            LogUtils.eTag(TAG, s)
            // The bind prompt appears only on the single exact URL accepted by needPhone, and only
            // for a logged-in user whose phone is empty.
            if (needPhone(s!!)) {
                val userInfo: UserInfoBean? = UserSession.getCurrentUserInfo()
                if (userInfo != null) {
                    if (TextUtils.isEmpty(userInfo.getUserPhone())) {
                        showPhoneBindDialog()
                    }
                }
            }
        }

        override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
            // A new load brings back the WebView and hides the error layout that onReceivedError
            // may have shown.
            viewBinding.webView.visibility = View.VISIBLE
            viewBinding.toolbarLayout.root.visibility = View.GONE

            // This applies only when the activity was launched with a "domain" extra. A URL
            // containing "pay" then opens the applet named by finclipAppId and closes this page;
            // any exception is swallowed and loading continues.
            if (!TextUtils.isEmpty(intent.getStringExtra("domain"))) {
                if (s!!.contains("pay")) {
                    try {
                        val finclipAppId = intent.getStringExtra("finclipAppId")
                        if (!TextUtils.isEmpty(finclipAppId)) {
                            FinAppClient.appletApiManager.startApplet(curContext, finclipAppId!!, null)
                            finish()
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }

        }

        override fun onReceivedError(
            webView: WebView?,
            webResourceRequest: WebResourceRequest?,
            webResourceError: WebResourceError?,
        ) {
            super.onReceivedError(webView, webResourceRequest, webResourceError)
            // A missing description becomes the text "null", which matches none of the checks
            // below.
            val error: String = webResourceError?.description.toString()
            // -2: 域名解析失败
            if (webResourceRequest?.isForMainFrame == true && (webResourceError?.errorCode == -2 || error.contains("ABORT") || error.contains(
                    "DISCONNECT"
                ) || error.contains("Not Found"))
            ) {
                viewBinding.webView.visibility = View.GONE
                viewBinding.toolbarLayout.root.visibility = View.VISIBLE
            }
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
            LogUtils.eTag(TAG, s)
            // A null or empty URL is consumed, so nothing is loaded.
            if (s == null || TextUtils.isEmpty(s)) return true
            return handlerShouldReload(webView, s)
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            webResourceRequest: WebResourceRequest?
        ): Boolean {
            // This overload only logs the request headers and then defers to the superclass.
            val url = webResourceRequest?.url.toString()
            val lRequestHeaders = webResourceRequest?.requestHeaders
            if (lRequestHeaders != null) {
                for ((key, value) in lRequestHeaders) {
                    Log.d("lRequestHeaders", " $key---$value")
                }
            }
            return super.shouldOverrideUrlLoading(webView, webResourceRequest)
        }

        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler?,
            sslError: SslError?,
        ) {
            // Every certificate error cancels the request, so such pages never load.
            sslErrorHandler?.cancel()
        }
    }

    /**
     * 是否需要绑定手机号
     */
    private fun needPhone(s: String): Boolean {
        // The comparison is exact, so the same address with a query string or a different trailing
        // path does not match.
        return TextUtils.equals(s, "http://portal.example/bao/#/")
    }


    private fun showPhoneBindDialog() {
        // Returns silently when the guard refuses or no user id is available.
        if (!ClickGuard.canProceed()) {
            return
        }
        val userInfo: UserInfoBean? = UserSession.getCurrentUserInfo()
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return
        }
        // Without a phone, a successful bind passes getId to the page. With a phone already set,
        // the phone number itself is passed to the same JavaScript function.
        if (TextUtils.isEmpty(userInfo.userPhone)) {
            val phoneBindDialog = PhoneBindDialog.newInstance()
            phoneBindDialog.setOnBindSuccessListener(object : PhoneBindDialog.OnBindSuccessListener {
                override fun onSuccess() {
                    ToastUtils.showShort("绑定成功")
                    // Posted to the main thread so that loadUrl runs there, whichever thread the
                    // listener fires on.
                    ThreadUtils.runOnUiThread {
                        viewBinding.webView
                            .loadUrl("javascript:getPermissionPhoneUserId('" + userInfo.getId() + "')")
                    }
                }
            })
            phoneBindDialog.showDefault(supportFragmentManager)
        } else {
            viewBinding.webView
                .loadUrl("javascript:getPermissionPhoneUserId('" + userInfo.getUserPhone() + "')")
        }
    }

    /**
     * Returns true when the URL was handled here, checking three cases in order. App schemes go to
     * the system. The two payment hosts load in place, one with a Referer. An http URL whose host
     * differs from the launch URL's host opens externally, while a same-host URL returns false and
     * loads normally.
     */
    private fun handlerShouldReload(webView: WebView?, s: String): Boolean {
        Log.d(TAG, "handlerShouldReload: " + s)
        if (s.contains("weixin://") || s.contains("alipays://")) {
            handleUrlWithPay(s)
            return true
        }

        if (s.contains("wx.tenpay.com") || s.contains("client.alipay.com")) {
            if (s.contains("wx.tenpay.com")) {
                // The Referer is added only after loadRefererHost has read an origin; before that,
                // the map is sent empty.
                val header: MutableMap<String?, String?>? = HashMap<String?, String?>()
                nowRefererOrigin?.let { header!!["Referer"] = it }
                webView?.loadUrl(s, header)
            } else {
                webView?.loadUrl(s)
            }
            return true

        }
        // For example, with a launch URL on a.example, a link to b.example/page leaves the app,
        // while a.example/next stays in the WebView.
        if (s.contains("http") && Uri.parse(s).host != Uri.parse(intent.getStringExtra("url")).host) {
            startActivityThrottled(Intent(Intent.ACTION_VIEW, Uri.parse(s)))
            return true
        }
        return false
    }

    // 微信支付或者支付宝支付
    fun handleUrlWithPay(zhifu_url: String?) {
        // If no app can handle the URL, the failure is only logged and the current page stays
        // open.
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        val content_url = Uri.parse(zhifu_url)
        intent.setData(content_url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "handleUrlWithPay: no activity for " + zhifu_url)
        }
    }

    override fun onClickRightIcon() {
        // Uses whatever the share fields hold now: the launch values, or the latest values sent by
        // the page.
        val shareDialog = DialogHelper.builder.build(shareTitle, shareDesc, shareUrl)
        shareDialog.showDefault(supportFragmentManager)
    }

    private fun initWebView(url: String?) {
        // The helper is bound first, then the clients and JavaScript, and the bridge is registered
        // before loadUrl so that the first page can already reach "zgt".
        mWebViewHelper.bind(viewBinding.webView, viewBinding.refreshView)
        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        viewBinding.webView.webViewClient = mWebViewClient
        viewBinding.webView.webChromeClient = mWebChromeClient
        viewBinding.webView.settings.javaScriptEnabled = true
        mSpecialJavaScriptInterface = SpecialJavaScriptInterface(this, this@SpecialActivity, mWebViewHelper)
        viewBinding.webView.addJavascriptInterface(mSpecialJavaScriptInterface, "zgt")
        viewBinding.webView.loadUrl(url)
        loadJsUserId()
    }

    private fun loadJsUserId() {
        val info: UserInfoBean? = UserSession.getCurrentUserInfo()
        // A logged-out user sends an empty id, and the dark-mode flag is inserted as an unquoted
        // boolean literal.
        val userId =  info?.userId ?: ""
        viewBinding.webView.loadUrl("javascript:ZgtApp('" + userId + "')")
        viewBinding.webView.loadUrl("javascript:DarkApp(" + isDarkMode() + ")")

    }

    override fun onBackPressed() {
        // Back steps through the page's history first and leaves the activity only when no history
        // remains.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun loadRefererHost() {
        viewBinding.webView.evaluateJavascript(
            "window.location.origin"
        ) { s ->
            nowRefererOrigin = s.replace("\"", "")
        }
        viewBinding.webView.evaluateJavascript("window.location.host") { s ->
            mRefererHost = s.replace("\"", "")
            mSpecialJavaScriptInterface.setRefererHost(mRefererHost)

            val authHostList = AppDataStore.getAuthList()
            // The loop never breaks, so if several stored entries match the host, the last one's
            // token and time win.
            for (lAuthHost in authHostList) {
                if (TextUtils.equals(lAuthHost.linkUrl, mRefererHost)) {
                    mSpecialJavaScriptInterface.setAuthToken(lAuthHost.authToken)
                    mSpecialJavaScriptInterface.setAuthTime(lAuthHost.authTime.toInt())
                }
            }
        }
    }

    override fun sendH5ExtInfo(shareUrl: String?, shareTitle: String?, shareDesc: String?) {
        this.shareUrl = shareUrl
        this.shareTitle = shareTitle
        this.shareDesc = shareDesc
    }

    override fun setH5Title(h5title: String?) {
        this.h5title = h5title
        viewBinding.titleBar.title = this.h5title
    }

    override fun setRefreshEnable(enabled: Boolean) {
        // Both the SDK flag and the view's enabled state are set, so the pull gesture and the view
        // stay in step.
        viewBinding.refreshView.setEnableRefresh(enabled)
        viewBinding.refreshView.isEnabled = enabled
    }

    override fun showAuthDialog() {
        val userInfo: UserInfoBean? = UserSession.getCurrentUserInfo()
        // A host must already be known and a user logged in. Confirming calls authorize, whose
        // token comes back through the autoTokenLiveData observer in onCreate.
        if (TextUtils.isEmpty(mRefererHost) || userInfo == null) {
            return
        }
        if (!ActionGuard.canProceed()) {
            return
        }

        var newInstance = AuthDialog.newInstance(h5title)
            newInstance.listener = object : AuthDialog.OnAuthConfirmListener {
                override fun onConfirm() {
                    viewModel.authorize(mRefererHost!!)
                }
            }
        newInstance.showDefault(supportFragmentManager)
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the binding still holds the WebView.
        NewsNavigator.release(viewBinding.webView)
        super.onDestroy()
    }

}
