/*
 * Watches the applet loading page of a home activity and turns its lifecycle into start, error and
 * success hooks that subclasses can override. initAdaptive gets the AppConfig, asking the
 * container for it when none is stored, and hooks the loading page's attach state. On attach it
 * records the failure layout's visibility as a baseline and starts watching layout passes. On
 * detach it treats loading as successful and stops watching.
 */
package com.syvonix.lib.applet.orientation

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.talvenex.tong.R
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.AppConfigRequest
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.LoadingCallback
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.page.AlertController
import com.syvonix.lib.applet.utils.MainThread

open class HomeLoadingAdaptive(activity: FinAppHomeActivity) :
    Adaptive(activity), LoadingCallback.Callback, AlertController.OnTabSwitchCallback {

    private var loadingViewVisibility = View.VISIBLE
    private var failureViewVisibility = View.VISIBLE
    lateinit var appConfig: AppConfig

    /**
     * The cast throws ClassCastException if the base class's activity is not a FinAppHomeActivity.
     */
    private val appHomeActivity: FinAppHomeActivity = super.activity as FinAppHomeActivity

    // Reports a loading error once the failure layout turns visible
    private val loadingStateListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visibility = getLoadingPage().getFailureLayout().visibility
        // The stored value is set only when the layout turns VISIBLE and then stays VISIBLE. So if
        // the layout hides and shows again, no second error is reported until a reattach resets
        // the baseline.
        if (visibility != failureViewVisibility && visibility == View.VISIBLE) {
            onAppletLoadingError()
            failureViewVisibility = visibility
        }
    }

    private val loadingPageAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            loadingViewVisibility = getLoadingPage().getLoadingLayout().visibility
            // The baseline is taken at attach, so a failure layout that is already visible at that
            // moment is not reported as an error.
            failureViewVisibility = getLoadingPage().getFailureLayout().visibility
            onAppletLoadingStart()
            v?.viewTreeObserver?.addOnGlobalLayoutListener(loadingStateListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // A detach counts as success, whatever the failure layout showed before it.
            onAppletLoadingSuccess()
            v?.viewTreeObserver?.removeOnGlobalLayoutListener(loadingStateListener)
        }
    }

    fun getAppHomeActivity(): FinAppHomeActivity {
        return appHomeActivity
    }

    fun getLoadingPage(): IFinAppletLoadingPage {
        return appHomeActivity.getFinAppletContainer().getLoadingPage()
    }

    fun getRoot(): ViewGroup {
        // The !! throws if the activity's layout has no view with this id.
        return appHomeActivity.findViewById<RelativeLayout>(R.id.root)!!
    }

    override fun initAdaptive() {
        // appConfig is assigned only inside the initialize callbacks below, so the first call
        // always goes through requestAppConfig.
        if (!::appConfig.isInitialized) {
            appHomeActivity.getFinAppletContainer().requestAppConfig(object : AppConfigRequest.Callback {
                override fun onAppConfigReady(appConfig: AppConfig) {
                    // Registration as a loading callback is posted to the main thread's handler,
                    // so it runs on a later loop pass. It happens only on this first-time path.
                    MainThread.getHandler().post(object : Runnable {
                        override fun run() {
                            appHomeActivity.getFinAppletContainer().getLoadingCallback()?.addCallback(this@HomeLoadingAdaptive)
                        }
                    })
                    // Subclasses get onAppConfigReady only once the config reports that it is
                    // initialized, not when the request returns.
                    appConfig.addOnInitializeCallback(object :
                        AppConfig.OnInitializeCallback {
                        override fun onInitialize(appConfig: AppConfig) {
                            this@HomeLoadingAdaptive.appConfig = appConfig
                            this@HomeLoadingAdaptive.onAppConfigReady(appConfig)
                        }
                    })
                }
            })
        } else {
            // When a config is already stored, only the initialize callback is added. No new
            // request is made and no loading-callback registration happens.
            appConfig.addOnInitializeCallback(object : AppConfig.OnInitializeCallback {
                override fun onInitialize(appConfig: AppConfig) {
                    this@HomeLoadingAdaptive.appConfig = appConfig
                    onAppConfigReady(appConfig)
                }
            })
        }
        // This is registered right away in both branches, without waiting for the config request.
        getLoadingPage().addOnAttachStateChangeListener(loadingPageAttachStateChangeListener)
    }

    override fun onPagePush(page: AlertController) {
    }

    override fun onPagePop(page: AlertController, topPage: AlertController) {
    }

    override fun onTabSwitch(page: AlertController, toUrl: String, fromUrl: String) {
    }

    override fun onReady() {
    }

    /**
     * Called from the attach listener. These open hooks only log under the tag MainAdaptive unless
     * a subclass overrides them.
     */
    open fun onAppletLoadingStart() {
        FinAppTrace.d("MainAdaptive", "onAppletLoadingStart")
    }

    open fun onAppletLoadingError() {
        FinAppTrace.d("MainAdaptive", "onAppletLoadingError")
    }

    open fun onAppletLoadingSuccess() {
        FinAppTrace.d("MainAdaptive", "onAppletLoadingSuccess")
    }

    open fun onAppConfigReady(appConfig: AppConfig) {
    }

    companion object
}
