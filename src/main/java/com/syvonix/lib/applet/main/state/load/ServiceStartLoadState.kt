/*
 * Handles the start of the applet's service. onCreate reports on_service_start, initialises the
 * app config from the start path and notifies the listener. It then creates the configured app
 * JSON handler by reflection and passes it the app info and start path.
 */
package com.syvonix.lib.applet.main.state.load

import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.load.AppletEventReporter
import com.syvonix.lib.applet.sdk.api.IAppJsonHandler

internal class ServiceStartLoadState(activity: FinAppHomeActivity, private val eventListener: OnEventListener, private val startPath: String?) : BaseLoadState(activity) {

    private fun startService() {
        with(AppletEventReporter) {
            appService.reportEvent(
                "on_service_start",
                isDebugSync = false
            )
        }
        appConfig.initConfig(activity, startPath)
        eventListener.onServiceStart()
    }

    override fun onCreate() {
        super.onCreate()
        startService()
        try {
            val cls = activity.appContext.finAppConfig.appJsonHandlerClass
            val appJsonHandler =
                Class.forName(cls).newInstance() as IAppJsonHandler
            // The handler class is instantiated even when the start path is null or empty, but
            // then it is not called. Any failure to load or cast the class is caught and printed.
            if (!startPath.isNullOrEmpty()) {
                appJsonHandler.onAppJsonInit(activity.mFinAppInfo, startPath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
