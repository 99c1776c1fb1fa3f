/*
 * Builds the key/value configs used to pick an applet's gray version: device model, OS release, a
 * fixed runtime version string and the current network type, followed by any configs the applet
 * handler supplies for that applet. addSystemInfo fills the shared map. getGrayVersionConfigs
 * refreshes only the network type, so without an earlier addSystemInfo call its list carries just
 * netType and the handler's entries.
 */
package com.syvonix.lib.applet.gray

import android.os.Build
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig

object GrayVersionManager {
    private val systemInfo = mutableMapOf<String, Any>()

    /**
     * A null or "unknown" type removes the key, so a stale network type is not reported.
     */
    private fun putNetType() {
        NetworkUtils.getNetworkType(FinAppClient.application!!)
            ?.takeIf { it != "unknown" }
            ?.let {
                systemInfo["netType"] = it
            }
            ?: systemInfo.remove("netType")
    }

    fun addSystemInfo() {
        systemInfo["phoneModels"] = Build.MODEL
        systemInfo["aSysVer"] = Build.VERSION.RELEASE
        systemInfo["aRunTimeVer"] = "2.40.1"
        putNetType()
    }

    fun getGrayVersionConfigs(appId: String): List<GrayAppletVersionConfig> {
        putNetType()
        val grayAppletVersionConfigs = systemInfo.map {
            GrayAppletVersionConfig(it.key, it.value)
        }.toMutableList()
        grayAppletVersionConfigs.addAll(FinAppClient.appletHandler.getGrayAppletVersionConfigs(appId) ?: emptyList())
        FinAppTrace.d("GrayVersionManager", "grayAppletVersionConfigs : $grayAppletVersionConfigs")
        return grayAppletVersionConfigs
    }
}
