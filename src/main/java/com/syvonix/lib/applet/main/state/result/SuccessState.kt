/*
 * Runs the success steps of an applet launch as soon as the object is built: it prepares the
 * loader, logs a local "success" event, notifies the host that init is complete, records the start
 * metrics and removes the loading container view.
 */
package com.syvonix.lib.applet.main.state.result

import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.FinAppletState
import com.syvonix.lib.applet.modules.common.eventRecorder

internal class SuccessState(activity: FinAppHomeActivity, private val startType: String, private val pagePath: String) : FinAppletState(activity) {

    /**
     * The init block calls onCreate, so every success step runs in the constructor; building a
     * second instance would repeat all of them.
     */
    init {
        onCreate()
    }

    override fun onCreate() {
        super.onCreate()
        loader.prepare()

        eventReporter.report("success", upload = false)

        notifyAppInitComplete()
        recordAppletStartEvent()
        removeLoadingPage()
    }

    private fun notifyAppInitComplete() {
        // Only a cold start fires the host's applet-open callback; the AIDL onAppInitComplete call
        // below runs for every start type.
        if (startType == COLD_START) {
            FinAppProcessClient.getAppletOpenCallback()?.onAppletOpen(activity, finAppInfo.appId, finAppInfo)
        }

        activity.invokeAidlServerApi("onAppInitComplete") {
            onAppInitComplete(finAppInfo.appId)
        }
    }

    private fun recordAppletStartEvent() {
        with(finAppInfo) {
            // Null text fields are sent as empty strings, and the launch duration is read from the
            // loader that onCreate prepared.
            eventRecorder.recordAppletStartEvent(appId.orEmpty(),
                appVersion.orEmpty(),
                sequence,
                isGrayVersion,
                frameworkVersion.orEmpty(),
                groupId.orEmpty(),
                finStoreConfig.apiServer,
                loader.launchDuration(),
                "",
                System.currentTimeMillis(),
                startType,
                pagePath)
        }
    }

    private fun removeLoadingPage() {
        rootView.removeView(activity.finAppletContainer.view)
    }

    companion object {
        private const val COLD_START = "cold_start"
    }
}
