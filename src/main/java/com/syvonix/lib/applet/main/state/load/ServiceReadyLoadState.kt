/*
 * Prepares the activity once the applet's service is ready. onCreate reports on_service_ready,
 * initialises the app config only if the page manager's service state is not yet ready, and
 * notifies the listener. It then gives the web view a transparent background and sets the window's
 * screenshot flag. Last, it adds or removes the watermark and applies WebViewHelper with the
 * config.
 */
package com.syvonix.lib.applet.main.state.load

import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.interfaces.IFinWatermarkFactory
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.load.AppletEventReporter
import com.syvonix.lib.applet.utils.WebViewHelper

internal class ServiceReadyLoadState(activity: FinAppHomeActivity, private val eventListener: OnEventListener, private val startPath: String?) : BaseLoadState(activity) {

    private fun applyScreenshotFlag() {
        // FLAG_SECURE blocks screenshots, so it is set unless the config allows them.
        if (appConfig.enableScreenShot) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun setupWatermark() {

        try {
            if (appConfig.enableWatermark) {
                val watermarkFactoryClass = finAppConfig.watermarkFactoryClass ?: return
                // The factory is created by reflection from the configured class name. A missing
                // class or wrong type throws and is caught below, leaving no watermark. A null
                // class name returns early.
                val factory = Class.forName(watermarkFactoryClass).newInstance() as IFinWatermarkFactory
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                pageManager.setWatermarkView(factory.createWatermarkView(activity, params, appletContext.finAppInfo, appConfig.watermarkExtra))
                pageManager.watermarkView?.let {
                    // A view that already has layout params keeps them; otherwise it gets the
                    // full-size params built above.
                    if (it.layoutParams == null) {
                        rootContainer.addView(it, params)
                    } else {
                        rootContainer.addView(it)
                    }
                }
            } else {
                // With watermarks off, any watermark view held by the page manager is taken out of
                // the root container.
                pageManager.watermarkView?.let {
                    rootContainer.removeView(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    private fun initServiceReady() {
        with(AppletEventReporter) {
            appService.reportEvent(
                "on_service_ready",
                isDebugSync = false
            )
        }

        // Skips initConfig when the service state already reports ready.
        if (!pageManager.webViewState.serviceState.isReady) {
            appConfig.initConfig(activity, startPath)
        }

        eventListener.onServiceReady()

        webView.setWebViewBackgroundColor(
            ContextCompat.getColor(
                activity,
                android.R.color.transparent
            )
        )
        applyScreenshotFlag()
        setupWatermark()
        WebViewHelper.setup(activity, webView, appConfig)
    }

    override fun onCreate() {
        super.onCreate()
        initServiceReady()
    }
}
