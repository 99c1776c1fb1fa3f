package com.syvonix.lib.applet.modules.urlrouter

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.talvenex.tong.R

/**
 * Opens the applet a router URL names (`<scheme>://applet/appid/<appId>?path=<page>`, as the
 * home-screen shortcut holds it), then closes.
 */
class UrlRouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        val appId = appIdOf(uri, getString(R.string.fin_applet_router_url_scheme))
        if (appId == null) {
            FinAppTrace.e(TAG, "not an applet URL: $uri")
        } else {
            try {
                val path = uri?.getQueryParameter("path")?.takeIf { it.isNotBlank() }
                FinAppClient.appletApiManager.startApplet(this, appId, path?.let { FinAppInfo.StartParams(pageURL = it) })
            } catch (e: IllegalStateException) {
                FinAppTrace.e(TAG, "cannot open applet $appId", e)
            }
        }
        finish()
    }

    companion object {
        private const val TAG = "UrlRouterActivity"

        /** The applet id of a router URL of the scheme, or null for any other URL. */
        @JvmStatic
        fun appIdOf(uri: Uri?, scheme: String): String? {
            if (uri == null || uri.scheme != scheme || uri.host != "applet") return null
            val segments = uri.pathSegments
            if (segments.size != 2 || segments[0] != "appid" || segments[1].isBlank()) return null
            return segments[1]
        }
    }
}
