package com.syvonix.lib.applet.client

import android.app.Activity

import com.syvonix.lib.applet.interfaces.FinCallback

/**
 * Hooks the host sets for the applet process: the handler of the applet's calls into the main
 * process.
 */
object FinAppProcessClient {

    interface IMainProcessCallHandler {
        fun onMainProcessCall(service: String, params: String?, callback: FinCallback<String>)
    }

    private var mainProcessCallHandler: IMainProcessCallHandler? = null

    @JvmStatic
    fun setMainProcessCallHandler(handler: IMainProcessCallHandler?) {
        mainProcessCallHandler = handler
    }

    @JvmStatic
    fun getMainProcessCallHandler(): IMainProcessCallHandler? = mainProcessCallHandler

    /** Host hook: told when an applet screen has started an applet from cold. */
    interface IAppletOpenCallback {
        fun onAppletOpen(activity: Activity, appId: String, finAppInfo: FinAppInfo)
    }

    private var appletOpenCallback: IAppletOpenCallback? = null

    @JvmStatic
    fun setAppletOpenCallback(callback: IAppletOpenCallback?) {
        appletOpenCallback = callback
    }

    @JvmStatic
    fun getAppletOpenCallback(): IAppletOpenCallback? = appletOpenCallback
}
