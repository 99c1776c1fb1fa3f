/*
 * Gives each start step of an applet its screen and that screen's parts. A subclass puts its work
 * in onCreate. Apart from activity, every property is a getter that reads the activity or its
 * finAppletContainer on each access, so nothing is cached and each value follows the container as
 * it changes. Several properties are second names for the same value.
 */
package com.syvonix.lib.applet.main.state

import android.view.ViewGroup
import com.syvonix.lib.applet.appservice.AppServiceView
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.main.FinAppletEventReporter
import com.syvonix.lib.applet.main.FinAppletLoader
import com.syvonix.lib.applet.main.FinAppletPageManager
import com.syvonix.lib.applet.main.LoadingCallback
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage

/**
 * One step of an applet's start on its screen. A state does its work in [onCreate]; it reaches
 * the screen's parts through these members.
 */
abstract class FinAppletState(val activity: FinAppHomeActivity) {

    /**
     * Does nothing here; FailureState calls it through super before doing its own work.
     */
    open fun onCreate() {
    }

    fun activity(): FinAppHomeActivity = activity

    private val container: FinAppletContainer
        get() = activity.finAppletContainer

    val appletContext: FinAppContextInner
        get() = activity.appContext

    val eventReporter: FinAppletEventReporter
        get() = appletContext.eventReporter

    /**
     * Open, so a subclass can supply another app info; appInfo reads through this getter and so
     * follows any override.
     */
    open val finAppInfo: FinAppInfo
        get() = activity.mFinAppInfo

    val appInfo: FinAppInfo
        get() = finAppInfo

    val finAppConfig: FinAppConfig
        get() = activity.finAppConfig

    val appConfig: AppConfig
        get() = container.appConfig

    val loader: FinAppletLoader
        get() = container.loader

    /**
     * Null when the container has no loading callback, so callers go through ?. as FailureState
     * does.
     */
    val loadingCallback: LoadingCallback?
        get() = container.getLoadingCallback()

    fun loadingCallback(): LoadingCallback? = loadingCallback

    val loadingView: FinAppletContainer.LoadingView
        get() = container.loadingView

    val launchOptions: FinAppletContainer.LaunchOptions
        get() = container.launchOptions

    val reporter: FinAppletContainer.FailureReporter
        get() = container.reporter

    val layout: IFinAppletLoadingPage
        get() = container.getLoadingPage()

    val rootView: ViewGroup
        get() = container.rootView

    /**
     * The same view as rootView.
     */
    val rootContainer: ViewGroup
        get() = container.rootView

    val pageManager: FinAppletPageManager
        get() = container.pageManager

    /** The applet's JS service; there is one once the service has been loaded. */
    val appService: AppServiceView
        get() = container.appService ?: throw IllegalStateException("The applet service is not loaded")

    /**
     * The same object as appService, and throws the same IllegalStateException while no service is
     * loaded.
     */
    val webView: AppServiceView
        get() = appService
}
