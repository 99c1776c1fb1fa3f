/*
 * Decides whether an applet may reach a URL in a given category (business, download, request,
 * socket or upload), and whether a WebView navigation should be taken over by launching an
 * external intent instead. Each category check first records the URL per category, then runs a
 * fixed chain: temporary mode allows all, a local applet without domain config allows all, a blank
 * URL fails, then blacklist substrings, then the whitelist wildcard, then host matching. Host
 * matching uses the category's list merged with the whitelist.
 */
package com.syvonix.lib.applet.check.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.talvenex.tong.R
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.rest.model.AppRuntimeDomain

class DomainChecker(
    private val appContext: FinAppContext,
    private val appRuntimeDomain: AppRuntimeDomain?,
    private val isTemp: Boolean
) {
    /**
     * Keyed by category name; holds the last URL passed for that category, including null, whether
     * or not it passed; read back by getCachedUrl.
     */
    private val cachedUrls: MutableMap<String, String?> = LinkedHashMap()

    fun checkBusinessDomain(url: String?): DomainCheckResult {
        // Only http and https URLs are checked for business; any other scheme is legal here.
        return if (URLUtil.isNetworkUrl(url)) {
            return checkDomain("business", appRuntimeDomain?.business?.domains, url)
        } else {
            DomainCheckResult.LEGAL
        }
    }

    fun checkDownloadDomain(url: String?): DomainCheckResult {
        return checkDomain("download", appRuntimeDomain?.service?.download, url)
    }

    fun checkRequestDomain(url: String?): DomainCheckResult {
        return checkDomain("request", appRuntimeDomain?.service?.request, url)
    }

    fun checkSocketDomain(url: String?): DomainCheckResult {
        return checkDomain("socket", appRuntimeDomain?.service?.socket, url)
    }

    fun checkUploadDomain(url: String?): DomainCheckResult {
        return checkDomain("upload", appRuntimeDomain?.service?.upload, url)
    }

    /**
     * Null when that category was never checked, or when it was last checked with a null URL.
     */
    fun getCachedUrl(type: String): String? {
        return cachedUrls[type]
    }

    private fun checkDomain(type: String, list: List<String>?, url: String?): DomainCheckResult {
        FinAppTrace.d("DomainChecker", "checkDomain : $type $list $url")

        // Recorded before any early return, so temporary-mode and failing calls still update the
        // cache.
        cachedUrls[type] = url

        if (isTemp) {
            return DomainCheckResult.LEGAL
        }

        // A local applet that does have a domain config falls through to the normal checks.
        if (appContext.isLocalApplet) {
            // 本地小程序未配置运行时域名时，允许任意请求
            if (appRuntimeDomain == null) {
                return DomainCheckResult.LEGAL
            }
        }

        // The literal text "null" is treated like a missing URL.
        if (url.isNullOrBlank() || url == "null") {
            return DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST
        }

        // 黑名单
        val blackList = appRuntimeDomain?.blacklist?.domains
        if (blackList != null && blackList.find { it.isNotBlank() && url.contains(it) } != null) {
            FinAppTrace.d("DomainChecker", "url in blacklist")
            return DomainCheckResult.ILLEGAL_IN_BLACKLIST
        }

        // Whitelist entries apply to every category. A literal ".*" entry allows anything not
        // blacklisted.
        val whiteList = appRuntimeDomain?.whitelist?.domains

        // 白名单通配
        if (whiteList?.find { it == ".*" } != null) {
            FinAppTrace.d("DomainChecker", "url is legal")
            return DomainCheckResult.LEGAL
        }

        // A null category list or a null whitelist counts as empty.
        val allList = list.orEmpty().plus(whiteList.orEmpty())
        if (allList.isEmpty()) {
            FinAppTrace.d("DomainChecker", "url not in domain list")
            return DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST
        }

        if (allList.find { it.isNotBlank() && matchesDomain(url, it) } == null) {
            FinAppTrace.d("DomainChecker", "url not in domain list")
            return DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST
        }

        FinAppTrace.d("DomainChecker", "url is legal")
        return DomainCheckResult.LEGAL
    }

    private fun matchesDomain(url: String, domain: String): Boolean {
        val host = try {
            Uri.parse(url.trim()).host
        } catch (e: Exception) {
            null
        }
        // An unparseable or hostless URL never matches.
        if (host.isNullOrBlank()) {
            return false
        }
        // Strips scheme, path, query, fragment and port, including a port after a full-width
        // colon. If "://" is absent, substringAfter keeps the whole string.
        val domainHost = domain.trim()
            .substringAfter("://")
            .substringBefore("/")
            .substringBefore("?")
            .substringBefore("#")
            .substringBefore(":")
            .substringBefore("：")
        if (domainHost.isBlank()) {
            return false
        }
        return host.equals(domainHost, ignoreCase = true) || host.endsWith(".$domainHost", ignoreCase = true)
    }

    /**
     * 判断是否直接拦截处理该url
     * true:直接处理该url
     * false:不处理该url
     */
    fun overrideUrlLoading(context: Context, url: String): Boolean {

        // Matches "tel:" anywhere in the string, even inside an http URL, and opens the dialer.
        if (url.contains("tel:")) {
            try {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
                FinAppTrace.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            // Reports the URL as handled even when the activity could not be started.
            return true
        }

        // Non-network URLs containing the router scheme resource, "alipay" or "weixin" open via
        // ACTION_VIEW, without the new-task flag.
        if (!URLUtil.isNetworkUrl(url) && (url.contains(context.getString(R.string.fin_applet_router_url_scheme))
            || url.contains("alipay")
            || url.contains("weixin"))
        ) {
            try {
                val intent = Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                FinAppTrace.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }

        // 拉起第三方app的白名单
        if (appContext.finAppInfo.schemes != null) {
            // When the app info carries a scheme list, only that list is used, even if nothing in
            // it matches. Matching is by substring.
            if (!URLUtil.isNetworkUrl(url) && appContext.finAppInfo.schemes!!.find { scheme -> return@find url.contains(scheme) } != null) {
                try {
                    val intent = Intent().setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FinAppTrace.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
                }

                return true
            }
        } else {
            // The config schemes are consulted only when the app info has no scheme list.
            if (!URLUtil.isNetworkUrl(url) && appContext.finAppConfig.schemes?.find { scheme -> return@find url.contains(scheme) } != null) {
                try {
                    val intent = Intent().setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FinAppTrace.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
                }
                return true
            }
        }

        // 非http链接且不是about:blank时直接拦截
        return !URLUtil.isNetworkUrl(url) && url != "about:blank"
    }

    companion object
}
