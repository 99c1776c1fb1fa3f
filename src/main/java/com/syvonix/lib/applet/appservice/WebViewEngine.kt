/*
 * Runs a mini-app's service layer inside a hidden ServiceWebView and loads the app's package
 * scripts into it. init sets up page callbacks that re-inject window globals and serve finfile
 * resources, and then preLoadService or loadService loads the service page. Package scripts are
 * added by calling window.injectHtml with script tags and a UUID. That id keys a record in
 * injectHtmlRecords, which completes when the page sends an injectHtmlCallback event through
 * invoke, or after a 200 ms delay when the evaluation returns a blank result. Callers whose
 * scripts another request already started wait in pendingInjectPackageJsRecords until
 * packageManager reports all of them loaded.
 */
package com.syvonix.lib.applet.appservice

import android.graphics.Bitmap
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.syvonix.lib.applet.appservice.view.ServiceWebView
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.JsonParamUtils
import com.syvonix.lib.applet.packages.PackageManager
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.xlog.FLog
import org.json.JSONObject
import java.io.File
import java.util.UUID

internal open class WebViewEngine(appService: AppServiceView) : BaseJsEngine(appService) {

    companion object {
        private const val JS_TAG: String = "WebViewEngine"
    }

    private val serviceWebView: ServiceWebView by lazy {
        ServiceWebView(appService.getContext())
    }
    /**
     * Injections still waiting for the page's injectHtmlCallback, keyed by the UUID passed to
     * window.injectHtml; checkInjectHtmlRecords removes an entry once it is answered.
     */
    private val injectHtmlRecords: HashMap<String, PackageJsRecord> by lazy {
        hashMapOf<String, PackageJsRecord>()
    }
    /**
     * Callers whose scripts were all injected by earlier requests but were not yet loaded, keyed
     * by a fresh UUID; checkPendingInjectPackageJsRecords answers them later.
     */
    private val pendingInjectPackageJsRecords: HashMap<String, PackageJsRecord> by lazy {
        hashMapOf<String, PackageJsRecord>()
    }

    private fun checkPendingInjectPackageJsRecords() {
        FLog.d(JS_TAG, "checkPendingInjectPackageJsRecords start: $pendingInjectPackageJsRecords")
        if (pendingInjectPackageJsRecords.isNotEmpty()) {
            // An explicit iterator lets finished records be removed during the loop without a
            // ConcurrentModificationException; records that are still incomplete stay for a later
            // check.
            val it = pendingInjectPackageJsRecords.iterator()
            while (it.hasNext()) {
                val pendingInjectPackageJsRecord = it.next().value
                val all = packageManager.isAllJsLoaded(pendingInjectPackageJsRecord.packageJss)
                if (all) {
                    // Parked callers always receive null, unlike injectHtmlCallback completions,
                    // which receive the callback id.
                    pendingInjectPackageJsRecord.valueCallback.onReceiveValue(null)
                    it.remove()
                }
            }
        }
        FLog.d(JS_TAG, "checkPendingInjectPackageJsRecords end: $pendingInjectPackageJsRecords")
    }

    private fun isSubpackagesLoad(): Boolean {
        return packageManager.isSubpackagesLoaded()
    }

    override fun getEngineId() = serviceWebView.viewId.toString()

    override fun invoke(event: String?, params: String?, callbackId: String?) {
        // injectHtmlCallback is handled here and is not passed to the base engine; every other
        // event goes to super.invoke unchanged.
        if (event == "injectHtmlCallback") {
            onInjectHtmlCallback(params)
        } else {
            super.invoke(event, params, callbackId)
        }
    }

    override fun onDestroy() {
        serviceWebView.destroy()
    }

    /**
     * Any page load replaces the window object, so the page callbacks in init call this again to
     * restore the user data path, websocket flag, page limit, launch options and debug flag.
     */
    fun injectJsIntoWindow() {
        val builder = StringBuilder()
        builder.append("javascript:window.__fcjs_user_data_path ='")
        builder.append("finfile://usr")
        builder.append("';")
        builder.append(" javascript:window.isSupportFinclipWebsocket='true';")
        builder.append(" javascript:window.__pageCountLimit=")
        builder.append(appConfig.pageCountLimit)
        val js = builder.toString()
        FinAppTrace.d(JS_TAG, "injectJsIntoWindow,$js")
        loadJavaScript(js)
        injectLaunchParams(appController.getStartParams())
        loadJavaScript("javascript:window.__enableDebug = " + isDebugEnabled() + ";")
    }

    override fun init() {
        // The title set here is the engine id, but onReceivedTitle below resets it to the view's
        // hashCode whenever the two differ.
        serviceWebView.let { webView ->
            webView.clearHistory()
            webView.clearFormData()
            webView.clearCache(true)
            webView.evaluateJavascript("document.title = ${getEngineId()}", null)
            webView.setJsHandler(this)
            injectJsIntoWindow()
            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    val messageLevel: ConsoleMessage.MessageLevel? = consoleMessage?.messageLevel()
                    if (messageLevel == ConsoleMessage.MessageLevel.ERROR
                    ) {
                        FinAppTrace.d(
                                JS_TAG, "onConsoleMessage " + consoleMessage?.lineNumber() + ", "
                                + messageLevel + ", " + consoleMessage?.message() + ", " + consoleMessage?.sourceId()
                        )
                    }
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Runs on every progress tick, so the globals are written many times during a
                    // single load.
                    injectJsIntoWindow()
                    serviceEventListener.onServiceLoading()
                    FinAppTrace.d(JS_TAG, "onProgressChanged $newProgress")
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    val viewHashCode = view?.hashCode() ?: 0
                    // Only rewrites the title when it differs, so the title set here does not
                    // trigger another rewrite.
                    if (title != viewHashCode.toString() && view != null) {
                        view.evaluateJavascript("document.title = $viewHashCode", null)
                    }
                }
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    serviceEventListener.onServiceLoading()
                    injectJsIntoWindow()
                    FinAppTrace.d(JS_TAG, "onPageFinished")
                    // Subpackages are loaded only after the service page has finished and the
                    // package manager reports them ready.
                    if (isSubpackagesLoad()) {
                        loadSubpackages()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    serviceEventListener.onServiceLoading()
                    injectJsIntoWindow()
                    FinAppTrace.d(JS_TAG, "onPageStarted")
                }

                override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
                    FinAppTrace.d(JS_TAG, "shouldInterceptRequest $url")
                    // Requests that FinFileResourceUtil resolves for this app are answered from
                    // its resources; for any other URL it returns null and the default WebView
                    // handling applies.
                    return FinFileResourceUtil.getFinFileResource(appId(), url) ?: super.shouldInterceptRequest(view, url)
                }
            }
            // -1 for both width and height is MATCH_PARENT, so the service view fills the
            // container.
            webViewContainer.addView(serviceWebView, LinearLayout.LayoutParams(-1, -1))
        }
    }

    private fun injectPackagesJs(packageJss: List<String>, js: String, callback: ValueCallback<String?>) {
        FLog.d(JS_TAG, "injectPackagesJs $js")
        serviceWebView.evaluateJavascript(js) {
            FLog.d(JS_TAG, "injectPackagesJs $js, $it")
            // evaluateJavascript reports a JSON-encoded value, so a string result arrives wrapped
            // in quotes; these are stripped before the blank test.
            val result = it?.removePrefix("\"")?.removeSuffix("\"")
            // Only a blank result continues with the delayed completion
            if (!result.isNullOrBlank()) {
                // With a non-blank result nothing is scheduled, and completion depends only on the
                // page sending injectHtmlCallback for the record's id.
                return@evaluateJavascript
            }
            // After 200 ms the scripts are marked loaded, parked callers are rechecked, and the
            // callback receives null.
            serviceWebView.postDelayed({
                packageManager.markJsLoaded(packageJss)
                checkPendingInjectPackageJsRecords()
                callback.onReceiveValue(null)
            }, 200)
        }
    }

    override fun loadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String?>) {
        val packageManager = packageManager
        val packageDir = packageManager.packageDir()
        val packageFileUrl = FileUtils.fileUrl(packageDir)

        // Each package's config file lists its scripts under "links". A missing file, bad JSON or
        // absent array contributes an empty list, so one broken package does not stop the others.
        val allPackageJss = packages.map { pkg ->
            var pageJsConfig = listOf<String>()
            try {
                val packageFileName = PackageManager.PackageFileNames.fileNameOf(pkg)
                val packageJssJs = File("$packageDir/$packageFileName").readText()
                val jsConfigObj = JSONObject(packageJssJs)
                val linksJs = jsConfigObj.optJSONArray("links")
                val links = linksJs?.let { JsonParamUtils.parseLinks(it) }
                FLog.d(JS_TAG, "loadPackageJs links : $links")
                pageJsConfig = links ?: listOf<String>()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            pageJsConfig
        }.flatten()

        FLog.d(JS_TAG, "loadPackageJs allPackageJss: $allPackageJss")

        // No scripts listed means there is nothing to wait for, so the caller is answered at once.
        if (allPackageJss.isEmpty()) {
            FLog.d(JS_TAG, "loadPackageJs allPackageJss is empty")
            valueCallback.onReceiveValue(null)
            return
        }

        // Keeps only scripts that no earlier request has injected. For example, with A linking
        // a.js and b.js, B linking b.js and c.js, and b.js already injected, tags are built for
        // a.js and c.js while allPackageJss still holds all four entries.
        val packageJss = mutableListOf<String>()
        allPackageJss.forEach {
            if (!packageManager.isJsInjected(it)) {
                packageJss.add(it)
            }
        }
        Log.d(JS_TAG, "loadPackageJs packageJss: $packageJss")

        // Every script was already requested elsewhere: answer now if all have finished loading,
        // otherwise park the caller until a later injectHtmlCallback completes them.
        if (packageJss.isEmpty()) {
            FLog.d(JS_TAG, "loadPackageJs packageJss is empty")
            if (packageManager.isAllJsLoaded(allPackageJss)) {
                FLog.d(JS_TAG, "loadPackageJs all packages js is load completed")
                valueCallback.onReceiveValue(null)
            } else {
                createPendingInjectPackageJsRecord(allPackageJss, valueCallback)
            }
            return
        }

        packageManager.markJsLoading(packageJss)
        // Script URLs are resolved against the package directory's file URL, one tag per new
        // script.
        val content = packageJss.joinToString("\n") { packageJs ->
            "<script charset=\"utf-8\" src=\"${packageFileUrl}/$packageJs\" type=\"text/javascript\"></script>\n"
        }
        FLog.d(JS_TAG, "loadPackageJs content: $content")
        // Wrapping the tags in a JSONObject escapes their quotes and newlines, so the string drops
        // into the injectHtml call as a valid object literal.
        val contentJson = JSONObject().put("content", content).toString()
        // The record is stored before the script runs, so an injectHtmlCallback carrying this id
        // always finds it.
        // Scripts injected by an earlier call may still be loading, so the caller is only answered
        // once every script of this request is loaded; otherwise the callback is parked.
        val injectCallback = ValueCallback<String?> { value ->
            if (packageManager.isAllJsLoaded(allPackageJss)) {
                valueCallback.onReceiveValue(value)
            } else {
                createPendingInjectPackageJsRecord(allPackageJss, valueCallback)
            }
        }
        // The third argument is the record id that the page returns in its injectHtmlCallback
        // params.
        val injectJs = "javascript:window.injectHtml(document.head, $contentJson, \"${createInjectHtmlRecord(packageJss, injectCallback)}\")"
        injectPackagesJs(packageJss, injectJs, injectCallback)
    }

    override fun loadService() {
        val url = FileUtils.fileUrl(
            File(
                appInfo.getMiniAppSourcePath(appId()),
                "service.html"
            )
        )
        serviceWebView.loadUrl(url)
        injectJsIntoWindow()
    }

    /**
     * Stores the caller under a new UUID so checkPendingInjectPackageJsRecords can answer it once
     * isAllJsLoaded holds for its scripts.
     */
    private fun createPendingInjectPackageJsRecord(packageJss: List<String>, valueCallback: ValueCallback<String?>) {
        val callbackId = UUID.randomUUID().toString()
        val packageJsRecord = PackageJsRecord(callbackId, packageJss, valueCallback)
        pendingInjectPackageJsRecords[callbackId] = packageJsRecord
        FLog.d(JS_TAG, "createPendingInjectPackageJsRecord: $packageJsRecord")
    }

    private fun onInjectHtmlCallback(paramsString: String?) {
        FLog.d(JS_TAG, "onInjectHtmlCallback $paramsString")
        // The matching record is resolved first because that marks its scripts loaded, which lets
        // the pending check that follows release callers waiting on those same scripts.
        checkInjectHtmlRecords(paramsString)
        checkPendingInjectPackageJsRecords()
    }

    /**
     * pageframe.js is requested first, then "<name>.js" for each package. Each script is marked
     * injected right away, so repeat calls skip it, and a package with a null name maps to ".js".
     */
    override fun injectPageFrameAndPackageJs(result: List<Package>) {
        val pageDir = packageManager.packageDir()
        val packageFileUrl = FileUtils.fileUrl(pageDir)
        val packageJss = mutableListOf<String>()
        var content = ""

        if (!packageManager.isJsInjected("pageframe.js")) {
            packageManager.markJsInjected("pageframe.js")
            packageJss.add("pageframe.js")
            content += "<script charset=\"utf-8\" src=\"${packageFileUrl}/pageframe.js\" type=\"text/javascript\"></script>\n"
        }

        for ((_, pkg) in result.withIndex()) {
            val packageJs = "${pkg.name ?: ""}.js"
            if (!packageManager.isJsInjected(packageJs)) {
                packageManager.markJsInjected(packageJs)
                packageJss.add(packageJs)
                content += "<script charset=\"utf-8\" src=\"${packageFileUrl}/${pkg.name ?: ""}.js\" type=\"text/javascript\"></script>\n"
            }
        }

        FinAppTrace.d(JS_TAG, "injectPageFrameAndPackageJs content: $content")
        // Blank content means every script was injected earlier, so no injectHtml call is made.
        if (content.isBlank()) {
            return
        }

        val contentJson = JSONObject().put("content", content).toString()
        // This callback only logs the outcome; nothing is reported back to the caller.
        val valueCallback = ValueCallback<String?> {
            FLog.d(JS_TAG, "injectPageFrameAndPackageJs value: $it")
        }
        val injectJs = "javascript:window.injectHtml(document.head, $contentJson, \"${createInjectHtmlRecord(packageJss, valueCallback)}\")"
        injectPackagesJs(packageJss, injectJs, valueCallback)
    }

    override fun preLoadService() {
        val serviceFIle = StorageUtil.getServiceHtmlFile(
            appId(),
            frameworkInfo.finStoreConfig.storeName,
            frameworkInfo.frameworkVersion
        )
        val serviceFilePath = serviceFIle.getAbsolutePath()
        // The html file is rewritten before loading so it always points at the current service.js.
        generateServiceHtmlByServiceJs(serviceFilePath)
        serviceWebView.loadUrl(FileUtils.fileUrl(serviceFIle))
    }

    private fun generateServiceHtmlByServiceJs(path: String) {
        // Overwrites any existing file. The script src is relative, so service.js is looked up in
        // the script folder beside the html file's parent folder.
        File(path).writeText(
            "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "  <meta name=\"content-type\" content=\"text/html; charset=utf-8\">\n" +
                    "  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
                    "  <script charset=\"utf-8\" src=\"../script/service.js\" type=\"text/javascript\"></script>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "</body>\n" +
                    "</html>"
        )
    }

    /**
     * Registers the scripts and callback under a new UUID and returns that id so it can be
     * embedded in the injectHtml call.
     */
    private fun createInjectHtmlRecord(packageJss: List<String>, valueCallback: ValueCallback<String?>): String {
        val callbackId = UUID.randomUUID().toString()
        val packageJsRecord = PackageJsRecord(callbackId, packageJss, valueCallback)
        injectHtmlRecords[callbackId] = packageJsRecord
        FLog.d(JS_TAG, "createInjectHtmlRecord: $packageJsRecord")
        return callbackId
    }

    private fun checkInjectHtmlRecords(paramsString: String?) {
        FLog.d(JS_TAG, "checkInjectHtmlRecords paramsString: $paramsString")
        // Blank params, unparsable JSON, a missing callbackId or an unknown id all end quietly
        // without touching any record.
        if (paramsString.isNullOrBlank()) {
            return
        }
        val params = try {
            JSONObject(paramsString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        val callbackId = params.optString("callbackId")
        if (callbackId.isBlank()) {
            return
        }
        FLog.d(JS_TAG, "checkInjectHtmlRecords injectHtmlCallbacks: $injectHtmlRecords")
        val serviceInjectPackageJsRecord = injectHtmlRecords[callbackId]
        FLog.d(JS_TAG, "checkInjectHtmlRecords serviceInjectPackageJsRecord: $serviceInjectPackageJsRecord")
        if (serviceInjectPackageJsRecord == null) {
            return
        }
        packageManager.markJsLoaded(serviceInjectPackageJsRecord.packageJss)
        // The callback gets the id as its value. Removing the record afterwards means a repeated
        // callback for the same id is ignored.
        serviceInjectPackageJsRecord.valueCallback.onReceiveValue(callbackId)
        injectHtmlRecords.remove(callbackId)
    }

    override fun injectLaunchParams(params: FinAppInfo.StartParams?) {
        val customStartParams = launchOption(params)
        // Without custom launch options the page still gets an empty object instead of an
        // undefined value.
        loadJavaScript("javascript:window._launchOption=" + (customStartParams ?: "{}"))
    }

    override fun evaluateJavascript(script: String?, result: ValueCallback<String?>?) {
        super.evaluateJavascript(script, result)
        // A null script becomes an empty string because the WebView call needs a non-null script.
        serviceWebView.evaluateJavascript(script.orEmpty(), result)
    }

    override fun loadJavaScript(js: String, log: Boolean) {
        super.loadJavaScript(js, log)
        serviceWebView.loadJavaScript(js)
    }

    override fun setWebViewBackgroundColor(color: Int) {
        serviceWebView.setBackgroundColor(color)
    }
}
