/*
 * Starts an applet page as soon as the state is created. onCreate hides the loading and failure
 * layouts, then sends the app's start params down a cold-start or hot-start path chosen by the
 * constructor flag. Both paths store a deep copy of the params in the applet context. Both build a
 * launch JSON in buildLaunchJson, which also announces appLaunch or reLaunch to the service. A
 * cold start hands that JSON to appService.loadPage, while a hot start sends it as
 * onServiceReadyDone.
 */
package com.syvonix.lib.applet.main.state.load

import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.ext.isNullOrEmpty
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONObject

internal class PageLoadState(activity: FinAppHomeActivity, private val hotStart: Boolean) :
    BaseLoadState(activity) {

    companion object


    private fun loadPageOnHotStart(params: FinAppInfo.StartParams?) {
        val pageURL = params?.pageURL
        val launchParams = params?.launchParams
        val referrerInfo = params?.referrerInfo
        // Shared by both branches below. It sends nothing when the JSON is empty, which happens
        // when pageURL is blank, launchParams is blank and referrerInfo is null, though
        // buildLaunchJson has still announced reLaunch.
        val handle = {
            appletContext.startParams = params?.deepCopy()
            val json = buildLaunchJson(pageURL, launchParams, referrerInfo, true)
            if (json.entrySet().size > 0) {
                appService.notifyServiceSubscribeHandler("onServiceReadyDone", json.toString(), 0)
            }
        }

        // Without an alert controller the start params are applied directly;
        // otherwise missing or empty start params end the hot start
        if (pageManager.loadingCallback?.alertController == null) {
            handle()
        } else {
            if (params == null) {
                handleHotStartError(null)
                return
            }

            if ((pageURL.isNullOrBlank()) && (launchParams.isNullOrBlank()) && referrerInfo.isNullOrEmpty()) {
                handleHotStartError(null)
                return
            }

            handle()
        }
    }

    //隐藏loading 和 failure
    private fun hideFailureLayout() {
        layout.failureLayout.visibility = View.GONE
    }

    private fun hideLoadingLayout() {
        layout.loadingLayout.visibility = View.GONE
    }

    /**
     * The layouts are hidden first so that neither stays on screen while the page loads.
     */
    private fun startLoading() {
        hideLoadingLayout()
        hideFailureLayout()
        val startParams = appInfo.startParams
        if (hotStart) {
            loadPageOnHotStart(startParams)
        } else {
            loadPageOnColdStart(startParams)
        }
    }

    override fun onCreate() {
        super.onCreate()
        startLoading()
    }

    private fun loadPageOnColdStart(params: FinAppInfo.StartParams?) {
        appletContext.startParams = params?.deepCopy()
        // With no params, the service is told appLaunch at the root path and loadPage receives
        // null. buildLaunchJson is skipped, so the launch is announced once.
        val launchJson = if (params == null) {
            notifyServiceLaunch("appLaunch", appConfig.rootPath)
            null
        } else {
            buildLaunchJson(params.pageURL, params.launchParams, params.referrerInfo, false)
        }
        appService.loadPage(launchJson?.toString(), false)
    }

    private fun buildLaunchJson(
        pageUrl: String?, launchParams: String?,
        referrerInfo: JsonElement?, reLaunch: Boolean
    ): JsonObject {
        val json = JsonObject()
        // Example: pageUrl "/pages/index" becomes "pages/index.html", and "pages/index" is stored
        // as the path property. A blank pageUrl uses the root path, adds no path property and
        // leaves showBackToHomePage unchanged.
        val path = if (pageUrl.isNullOrBlank()) {
            appConfig.rootPath
        } else {
            var p = pageUrl
            if (p.startsWith("/")) {
                p = p.substring(1)
            }

            if (!p.endsWith(".html")) {
                p += ".html"
            }
            json.addProperty("path", p.removeSuffix(".html"))
            appConfig.showBackToHomePage = !appConfig.isRootPath(p)
            p
        }

        // Example: launchParams "a=1&b=2" gives "pages/index.html?a=1&b=2". Only null drops the
        // suffix, so an empty string still adds "?".
        val url = path + if (launchParams == null) "" else "?$launchParams"

        if (reLaunch)
            notifyServiceLaunch("reLaunch", url)
        else
            notifyServiceLaunch("appLaunch", url)

        if (!launchParams.isNullOrBlank()) {
            val queryJson = JsonObject()
            launchParams.split(Regex("&")).forEach {
                val index = it.indexOf("=")
                // Pairs with no "=", an empty key or an empty value are dropped. Only the first
                // "=" splits, so "a=b=c" gives key "a" and value "b=c". For a repeated key, the
                // later value replaces the earlier one.
                if (index > 0 && index < it.length - 1) {
                    val key = it.substring(0, index)
                    val value = it.substring(index + 1)
                    queryJson.addProperty(key, value)
                }
            }
            json.add("query", queryJson)
        }
        if (referrerInfo != null) {
            json.add("referrerInfo", referrerInfo)
        }
        return json
    }

    /**
     * Reports the current page core's error when the alert controller has one. Otherwise it
     * reports hot_start with the code, or an empty string for null, which is what both callers
     * pass.
     */
    private fun handleHotStartError(errorCode: String?) {
        loadingCallback()?.setLoadingVisible(false)
        val pageCore = pageManager.loadingCallback?.alertController?.currentPageCore
        val error = pageCore?.error
        if (error == null) {
            reporter.report(
                "hot_start",
                errorCode ?: ""
            )
        } else {
            reporter.report(pageCore, error)
        }
    }

    /**
     * The URL is sent to the service as the JSON string {"url": url}.
     */
    private fun notifyServiceLaunch(action: String, url: String) {
        pageManager.callService(
            action,
            JSONObject().put("url", url).toString(), true, null
        )
    }
}
