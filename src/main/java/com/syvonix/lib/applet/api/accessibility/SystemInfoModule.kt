/*
 * Answers applet requests for system information in two forms: getSystemInfo delivers the JSON
 * from a lazily created SystemInfoHandler through a callback, and getSystemInfoSync returns that
 * JSON as a string.
 */
package com.syvonix.lib.applet.api.accessibility

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class SystemInfoModule(activity: FinAppHomeActivity) : SyncApi(activity) {

    private val systemInfoHandlerDelegate = lazy {
        SystemInfoHandler(activity)
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "getSystemInfo",
            "getSystemInfoSync"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getSystemInfo" -> getSystemInfo(callback)
        }
    }

    /**
     * Any event other than getSystemInfoSync returns null.
     */
    override fun invoke(event: String, param: JSONObject): String? {
        return when (event) {
            "getSystemInfoSync" -> getSystemInfoSync()
            else -> null
        }
    }

    private fun getSystemInfo(callback: ICallback) {
        val systemInfo = systemInfoHandler.getSystemInfo()
        // Missing information is reported as a cancellation rather than a failure.
        if (systemInfo == null) {
            callback.onCancel()
            return
        }

        callback.onSuccess(systemInfo)
    }


    /**
     * Adds errMsg "getSystemInfoSync:ok" before the info is turned into a string; a null info or
     * any exception gives null.
     */
    private fun getSystemInfoSync(): String? {
        var result: String? = null

        try {
            val systemInfo = systemInfoHandler.getSystemInfo()
            result = systemInfo?.put("errMsg", "getSystemInfoSync:ok")?.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    private val systemInfoHandler: SystemInfoHandler by systemInfoHandlerDelegate
}
