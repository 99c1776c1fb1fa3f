package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.check.domain.DomainCrtRepository
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import okhttp3.OkHttpClient

/**
 * What the runtime knows of the applet a screen runs: its id, info and configuration, its HTTP
 * client, its domain certificates and its performance entries.
 */
interface FinAppContext {
    val appId: String?
    val finAppInfo: FinAppInfo
    val finAppConfig: FinAppConfig
    val performanceManager: IAppletPerformanceManager

    /** The applet's HTTP client (cookies kept per applet, certificates checked per domain). */
    val okHttpUtil: OkHttpClient

    /** Whether the applet was started from a package on the device rather than from the store. */
    val isLocalApplet: Boolean

    /** The certificates of the applet's domains, where its group needs them; else null. */
    val domainCrtChecker: DomainCrtRepository?

    /** The applet's own configuration (its app.json), as the applet's open screen holds it. */
    val appConfig: AppConfig
        get() = ActivityRegistry.getActivity(appId.orEmpty())!!.finAppletContainer.appConfig

    /** Whether a request to the host must match a known certificate. */
    fun isStrongVerify(hostname: String?): Boolean
}
